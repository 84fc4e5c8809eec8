package com.xm.mission.videodownloader.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import unnamed.LayoutRes;
import unnamed.ShareIntentHandler;

/**
 * Entry for shared (SEND) and viewed (VIEW) links and videos: ShareIntentHandler broadcasts the
 * type and path to IntentFilterReceiver and finishes this activity.
 */
public class IntentFilterActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_intent_filter);
        if (ShareIntentHandler.sInstance == null) {
            ShareIntentHandler.sInstance = new ShareIntentHandler();
        }
        ShareIntentHandler.sInstance.handleIntent(this, getIntent());
    }
}
