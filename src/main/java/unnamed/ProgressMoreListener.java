package unnamed;

import android.view.View;

import com.xm.mission.videodownloader.ui.fragment.ProgressFragment;

/**
 * Speed-up chosen in MoreDialog: shows the loading dialog and displays the "progress_upspeed" ad;
 * the fragment closes the loading when that ad reports back.
 */
public class ProgressMoreListener implements View.OnClickListener {
    public final ProgressFragment fragment;

    public ProgressMoreListener(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listHelper != null) {
            fragment.showDialog();
            fragment.listHelper.displayAd("progress_upspeed");
        }
    }
}
