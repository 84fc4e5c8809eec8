/*
 * Click handler for the offered app's button. It opens url with an ACTION_VIEW intent when some
 * activity can handle it, then closes the fragment's app dialog either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;

/** Opens the offered app's page (url) and closes the app dialog. */
public class AppDialogListener implements View.OnClickListener {
    public final BrowserFragment fragment;
    public final String url;

    public AppDialogListener(BrowserFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // A null or empty url skips the launch but still dismisses the dialog.
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Checking first avoids starting an intent with no matching activity, which would
            // throw ActivityNotFoundException.
            if (AndroidUtils.canHandleIntent(intent, fragment.getContext())) {
                fragment.startActivity(intent);
            }
        }
        if (fragment.appDialog != null) {
            fragment.appDialog.dismiss();
        }
    }
}
