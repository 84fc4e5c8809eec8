// Stand-in for GSYVideoPlayer: collects the play options and applies them to a player in build.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoCallbackAdapter;
import com.shuyu.gsyvideoplayer.listener.VideoPlayerCallback;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class VideoPlayerBuilder {
    public String url;
    public String videoTitle;
    public boolean fullHideStatusBar;
    public boolean needShowWifiTip;
    public boolean isTouchWiget;
    public boolean rotateViewAuto;
    public boolean lockLand;
    public boolean autoFullWithSize;
    public boolean showFullAnimation;
    public boolean needLockFull;
    public boolean cacheWithPlay;
    public VideoCallbackAdapter videoAllCallBack;
    public VideoPlayerCallback lockClickListener;

    public VideoPlayerBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public VideoPlayerBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public VideoPlayerBuilder setFullHideStatusBar(boolean fullHideStatusBar) {
        this.fullHideStatusBar = fullHideStatusBar;
        return this;
    }

    public VideoPlayerBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
        return this;
    }

    public VideoPlayerBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public VideoPlayerBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public VideoPlayerBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public VideoPlayerBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
        return this;
    }

    public VideoPlayerBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public VideoPlayerBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public VideoPlayerBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public VideoPlayerBuilder setVideoAllCallBack(VideoCallbackAdapter videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public VideoPlayerBuilder setLockClickListener(VideoPlayerCallback lockClickListener) {
        this.lockClickListener = lockClickListener;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.fullHideStatusBar = fullHideStatusBar;
        player.needShowWifiTip = needShowWifiTip;
        player.isTouchWiget = isTouchWiget;
        player.rotateViewAuto = rotateViewAuto;
        player.lockLand = lockLand;
        player.autoFullWithSize = autoFullWithSize;
        player.showFullAnimation = showFullAnimation;
        player.needLockFull = needLockFull;
        player.setVideoAllCallBack(videoAllCallBack);
        player.setLockClickListener(lockClickListener);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
