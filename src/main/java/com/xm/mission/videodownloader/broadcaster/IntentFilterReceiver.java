/*
 * Routes a broadcast to a screen. When the "type" extra equals "browser", it opens BrowserActivity
 * with the "path" extra; otherwise it passes both extras to MainActivity.launchWithData.
 */
package com.xm.mission.videodownloader.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xm.mission.videodownloader.MainActivity;
import com.xm.mission.videodownloader.ui.activity.BrowserActivity;

public class IntentFilterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String type = intent.getStringExtra("type");
            String path = intent.getStringExtra("path");
            // A missing type falls to the else branch, so MainActivity gets the path with a null
            // type. Any exception is caught and dropped.
            if (type != null && type.equals("browser")) {
                BrowserActivity.start(context, path);
            } else {
                MainActivity.launchWithData(context, path, type);
            }
        } catch (Exception e) {
        }
    }
}
