// Stand-in for GSYVideoPlayer: back from a full-screen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class AdBackHandler {
    /** Takes the activity's full-screen player back to its window; true when there was one. */
    public static boolean backFromFull(Activity activity) {
        GSYBaseVideoPlayer player = GSYBaseVideoPlayer.fullscreenPlayer;
        if (player != null && player.getContext() == activity) {
            player.clearFullscreen();
            return true;
        }
        return false;
    }
}
