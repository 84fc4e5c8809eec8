package unnamed;

import android.os.Build;

/**
 * Version flag for devices running Android API 27 or later.
 */
public interface AndroidVersionFlags {
  /**
   * Computed once, when the interface is first loaded, from the device's SDK level.
   */
  boolean IS_API_27_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
