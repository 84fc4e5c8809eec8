/*
 * A cancel/confirm dialog on BaseDialog: onCreateView inflates the layout and wires both buttons,
 * and setUiBeforeShow copies message into its text view. Set message and the listener before the
 * dialog is shown.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xm.mission.videodownloader.R;

/**
 * Asks one question (message) with cancel and confirm buttons. Either button closes the dialog;
 * confirm then runs the listener.
 */
public class ContinueDownloadDialog extends BaseDialog<ContinueDownloadDialog> {
    /**
     * Empty by default, so a dialog shown without a message has blank text.
     */
    public String message = "";
    public View.OnClickListener listener;
    public TextView messageView;

    public ContinueDownloadDialog(Context context) {
        super(context);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_continue_download, null);
        messageView = view.findViewById(R.id.tv_message);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs; with no listener, confirm acts like cancel.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // messageView is the view found in onCreateView.
        messageView.setText(message);
    }
}
