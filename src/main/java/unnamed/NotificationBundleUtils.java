package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public final class NotificationBundleUtils {
    /** Each action's non-null extras under its index; null when no action has any. */
    public static SparseArray<Bundle> buildActionExtrasMap(List<Bundle> actionExtrasList) {
        SparseArray<Bundle> map = null;
        for (int i = 0; i < actionExtrasList.size(); i++) {
            Bundle extras = actionExtrasList.get(i);
            if (extras != null) {
                if (map == null) {
                    map = new SparseArray<>();
                }
                map.put(i, extras);
            }
        }
        return map;
    }
}
