package unnamed;

import com.xm.mission.videodownloader.ui.activity.HistoryActivity;

/**
 * Clear-all dialog of the history screen: confirm deletes the browsing history and empties the list.
 */
public class HistoryDialogListener implements TwoButtonDialog.ConfirmListener {
    public final HistoryActivity activity;

    public HistoryDialogListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        WebHistoryManager.getInstance().clear();
        activity.adapter.getData().clear();
        activity.adapter.notifyDataSetChanged();
        activity.adapter.hasDatas();
        activity.clearDialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.clearDialog.dismiss();
    }
}
