/*
 * Dialog with cancel and confirm buttons that forward clicks to an optional ConfirmListener; 0.8
 * is passed to the base dialog's widthScale.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xm.mission.videodownloader.R;

public class TwoButtonDialog extends BaseDialog<TwoButtonDialog> implements View.OnClickListener
{

    public ConfirmListener listener;

    public TwoButtonDialog(Context context) {
        super(context);
        widthScale(0.8f);
    }

    @Override
    public View onCreateView() {
        // Both buttons use this dialog as their click handler, so onClick tells them apart by view
        // id.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_twobutton, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforeShow() {}

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, clicks are ignored, and onClick itself never dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

    public interface ConfirmListener
    {

        void onConfirm();

        void onCancel();

    }

}
