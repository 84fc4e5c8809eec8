// Stand-in for GSYVideoPlayer's video manager: takes a full-screen player back to its window.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    /** Takes the activity's full-screen player back to its window; true when there was one. */
    public static boolean backFromWindowFull(Activity activity) {
        GSYBaseVideoPlayer player = GSYBaseVideoPlayer.fullscreenPlayer;
        if (player != null && player.getContext() == activity) {
            player.clearFullscreen();
            return true;
        }
        return false;
    }
}
