package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.Patterns;

import com.xm.mission.videodownloader.MainActivity;

/**
 * Watches the primary clip. When it holds a web link not yet offered while MainActivity is in the
 * foreground, MainActivity is started again (singleTask: paused and resumed), and its onResume
 * offers the link for download. In the background nothing happens: the next resume offers it.
 */
public class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardManager manager;
    public final Context context;

    public ClipboardListener(ClipboardManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onPrimaryClipChanged() {
        if (!manager.hasPrimaryClip()) {
            return;
        }
        String text = AndroidUtils.getClipboardText(context);
        if (text == null || !Patterns.WEB_URL.matcher(text).find()) {
            return;
        }
        if (ActivityTracker.getInstance().getCurrentActivity() instanceof MainActivity
                && !UrlRecordManager.getInstance().isRecorded(text)) {
            MainActivity.launch(context);
        }
    }
}
