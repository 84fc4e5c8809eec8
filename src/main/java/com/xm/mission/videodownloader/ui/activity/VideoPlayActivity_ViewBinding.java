/*
 * Looks up the player and the ad container in the given root view and assigns them to the
 * activity's public fields; a missing view or a view of the wrong type makes the lookup fail at
 * once. unbind does nothing, so the activity keeps both references.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.R;

import butterknife.internal.Utils;

public class VideoPlayActivity_ViewBinding implements Unbinder {

    public VideoPlayActivity_ViewBinding(VideoPlayActivity activity, View view) {
        activity.videoPlayer = Utils.findRequiredViewAsType(view, R.id.videoPlayer, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        activity.adcontainer = Utils.findRequiredViewAsType(view, R.id.adcontainer, "field 'adcontainer'", AdCloseContainer.class);
    }

    @Override
    public void unbind() {
    }

}
