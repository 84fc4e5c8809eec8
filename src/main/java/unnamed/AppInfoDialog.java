/*
 * Builds the app-offer dialog from dialog_app_info at 80% of the screen width. The get button runs
 * whatever listener was set, and the close icon dismisses.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.xm.mission.videodownloader.R;

/** Offers the app the config names; its button goes to the listener, its close view dismisses. */
public class AppInfoDialog extends BaseDialog<AppInfoDialog> {
    /**
     * Read once in onCreateView, so it must be set before the dialog is first created; null leaves
     * the get button without a handler.
     */
    public View.OnClickListener listener;

    public AppInfoDialog(Context context) {
        super(context);
        this.widthScale = 0.8F;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_info, null);
        view.findViewById(R.id.tv_app_get).setOnClickListener(listener);
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Nothing changes before a show; the content is fixed once created.
     */
    @Override
    public void setUiBeforeShow() {
    }
}
