package unnamed;

import android.content.DialogInterface;

import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;

/** The app dialog is offered once per page, so once dismissed the page lets it go. */
public class AppDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BrowserFragment fragment;

    public AppDialogDismissListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.appDialog = null;
    }
}
