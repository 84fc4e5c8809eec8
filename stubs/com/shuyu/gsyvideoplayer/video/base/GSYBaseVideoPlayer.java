// Stand-in for GSYVideoPlayer: keeps the URL and options it is given and reports the playback callbacks; it
// decodes and draws nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Keeps the URL, title and options in public fields and fakes playback with its prepared, playing,
 * released and fullscreen flags, reporting to the callback; unlike GSYVideoPlayer, it hands
 * nothing to a player kernel, so prepared follows one posted runnable, not loaded media.
 */
public class GSYBaseVideoPlayer extends FrameLayout {
    /** The player shown in full screen, if any; GSYVideoManager.backFromWindowFull takes it back. */
    public static GSYBaseVideoPlayer fullscreenPlayer;

    public String url;
    public String title;
    public boolean cacheWithPlay;
    public boolean fullHideStatusBar;
    public boolean needShowWifiTip;
    public boolean isTouchWiget;
    public boolean rotateViewAuto;
    public boolean lockLand;
    public boolean autoFullWithSize;
    public boolean showFullAnimation;
    public boolean needLockFull;
    public GSYSampleCallBack videoAllCallBack;
    public LockClickListener lockClickListener;

    public boolean prepared;
    public boolean playing;
    public boolean released;
    public boolean fullscreen;
    public boolean locked;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        return true;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Reports start-prepared at once and prepared on the next message loop turn, then counts as playing. */
    public void startPlayLogic() {
        released = false;
        prepared = false;
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title, this);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                prepared = true;
                playing = true;
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url, title, GSYBaseVideoPlayer.this);
                }
            }
        });
    }

    public void onVideoPause() {
        playing = false;
    }

    public void onVideoResume(boolean seek) {
        if (prepared && !released) {
            playing = true;
        }
    }

    public void release() {
        released = true;
        playing = false;
        prepared = false;
        if (fullscreenPlayer == this) {
            fullscreenPlayer = null;
        }
    }

    /**
     * The library builds and shows a separate full-screen player and returns that one; here the
     * same view only sets its flags and returns itself.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        fullscreenPlayer = this;
        return this;
    }

    /** Leaves full screen and reports it through onQuitFullscreen. */
    public void clearFullscreen() {
        fullscreen = false;
        locked = false;
        if (fullscreenPlayer == this) {
            fullscreenPlayer = null;
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }

    /** Landscape enters full screen and portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullscreen) {
            clearFullscreen();
        }
    }
}
