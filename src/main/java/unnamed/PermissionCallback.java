package unnamed;

import java.util.List;

/** Receives the outcome of a runtime permission request. */
public interface PermissionCallback {
    void onPermissionResult(boolean granted, int requestCode, List<String> perms);
}
