/*
 * Shows a dialog 80% wide whose inflated layout holds one view that closes the dialog when
 * clicked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CloseableDialog extends BaseDialog<CloseableDialog>
        implements View.OnClickListener {
    public CloseableDialog(Context context) {
        super(context);
        this.widthScale = 0.8F;
    }

    @Override
    public View onCreateView() {
        View dialogView = LayoutInflater.from(this.context)
                .inflate(2131427414, null);
        dialogView.findViewById(2131231036)
                .setOnClickListener(this);
        return dialogView;
    }

    @Override
    public void setUiBeforeShow() {
    }

    /**
     * Clicking the close view is the dialog's only action.
     */
    @Override
    public void onClick(View clicked) {
        dismiss();
    }
}
