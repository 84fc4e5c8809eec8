package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.xm.mission.videodownloader.R;

/**
 * The speed-up offer of an in-progress row. "Speed up" closes the dialog and runs the listener;
 * "cancel" only closes it.
 */
public class MoreDialog extends BaseDialog<MoreDialog> {
    public View.OnClickListener listener;

    public MoreDialog(Context context) {
        super(context);
        widthScale(0.85f);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_more, null);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_upspeed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    }
}
