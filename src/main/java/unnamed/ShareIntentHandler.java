/*
 * Turns an incoming share or view intent into a path and a type. It broadcasts them to the app's
 * own package with the action My.IntentFilter.ACTION and then finishes the activity. Local content
 * is resolved to an existing file path, and web links are forwarded as text. The broadcast goes
 * out for any non-null action, with the path left empty when nothing resolves.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;

public class ShareIntentHandler implements IntentHandler
{

    public static ShareIntentHandler sInstance;

    public ShareIntentHandler() {
        new ArrayList<>();
    }

    public void handleIntent(Activity activity, Intent intent) {
        final String action = intent.getAction();
        if (action == null)
        {
            return;
        }

        // The path stays empty unless a URI resolves to an existing file or a web link is found.
        // The type starts as the intent's MIME type and may stay null.
        String sharedFilePath = "";
        String sharedFileType = intent.getType();
        if (action.equals(Intent.ACTION_SEND))
        {
            // Only the first ClipData item is used; a SEND without clip data keeps the empty path.
            ClipData clipData = intent.getClipData();
            if (clipData != null)
            {
                int count = clipData.getItemCount();
                if (count > 0)
                {
                    ClipData.Item item = clipData.getItemAt(0);
                    Uri uri = item.getUri();
                    if (uri != null)
                    {
                        File file = UriUtils.uri2File(uri);
                        if (file != null && file.exists())
                        {
                            sharedFilePath = file.getPath();
                        }
                    }
                }
            }
        }
        else if (action.equals(Intent.ACTION_VIEW))
        {
            String scheme = intent.getScheme();
            // Web links are passed on whole, port, query and fragment included. Type becomes
            // "browser" unless it mentions video.
            if (scheme != null && (scheme.equals("http") || scheme.equals("https")))
            {
                if (sharedFileType != null && sharedFileType.contains("video"))
                {
                    sharedFilePath = intent.getDataString();
                }
                else
                {
                    sharedFilePath = intent.getDataString();
                    sharedFileType = "browser";
                }
            }
            else
            {
                // Other schemes, such as content or file URIs, go through UriUtils.uri2File and
                // count only if the resulting file exists.
                Uri uri = intent.getData();
                if (uri != null)
                {
                    File file = UriUtils.uri2File(uri);
                    if (file != null && file.exists())
                    {
                        sharedFilePath = file.getPath();
                    }
                }
            }
        }

        // Any type containing video collapses to video, e.g. video/mp4 becomes video; browser and
        // other types pass through unchanged.
        if (sharedFileType != null && sharedFileType.contains("video"))
        {
            sharedFileType = "video";
        }

        Intent itWebview = new Intent();
        itWebview.setAction("My.IntentFilter.ACTION");
        itWebview.putExtra("type", sharedFileType);
        itWebview.putExtra("path", sharedFilePath);
        itWebview.setPackage("com.xm.mission.videodownloader");
        activity.sendBroadcast(itWebview);
        // The activity is finished right after the broadcast, whether or not a path was found.
        activity.finish();
    }

}
