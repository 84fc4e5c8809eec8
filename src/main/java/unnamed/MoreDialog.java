package unnamed;

import android.content.Context;

import com.xm.mission.videodownloader.R;

/**
 * The speed-up offer of an in-progress row: confirm closes it and runs the listener; cancel only
 * closes it.
 */
public class MoreDialog extends ContinueDownloadDialog {

    public MoreDialog(Context context) {
        super(context);
        message = context.getString(R.string.str_upspeed_message);
    }
}
