package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions over EasyPermissions: checks and requests, and hands each request's result to
 * the callback (granted ones with true, denied ones with false).
 */
public class PermissionHelper {
    public PermissionCallback callback;

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, perms);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndroidUtils.dispatchPermissionCallbacks(requestCode, permissions, grantResults, this);
    }
}
