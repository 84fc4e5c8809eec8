/*
 * Holds the ad notice's listener and dialog. The dialog is an inner class so its OK button can
 * reach the helper's current listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the user that playback comes with ads; confirming the notice runs the listener.
 */
public class AdNoticeHelper {
    public static AdNoticeHelper instance;

    public NoticeListener listener;
    public NoticeDialog dialog;

    public interface NoticeListener {
        void onNoticeConfirmed();
    }

    public class NoticeDialog extends AlertDialog {
        public NoticeDialog(Context context, String message) {
            super(context);
            setMessage(message);
            setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // The listener is read at click time, not when the dialog is built, so setting
                    // it later still takes effect; when it is null, OK only closes the dialog.
                    if (listener != null) {
                        listener.onNoticeConfirmed();
                    }
                }
            });
            // A null click listener makes Cancel only close the dialog without running the notice
            // listener.
            setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
        }
    }
}
