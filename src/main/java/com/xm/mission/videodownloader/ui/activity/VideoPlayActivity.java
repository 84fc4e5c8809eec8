/*
 * Plays one video, local or remote, in a GSYVideoPlayer with the ExoPlayer core, and shows ads
 * around playback. start() puts the name, URL and cover into the intent, initParams reads the name
 * and URL back, and initViews builds and starts the player from them. Pause, resume and stop are
 * forwarded to both the ad manager and the player, and isPaused and isPlayerReady decide whether
 * rotation changes reach the player. The back key shows a loading dialog and requests the
 * "videoplay_start" ad; the dialog is hidden when that position reports failure or dismissal.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import com.gyf.immersionbar.BarHide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.DefaultPlayerFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.base.BaseActivity;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import unnamed.AdConfigManager;
import unnamed.AdManager;
import unnamed.AdStatusListener;
import unnamed.BackClickListener;
import unnamed.FullscreenClickListener;
import unnamed.VideoPlayAdListener;
import unnamed.VideoLockListener;
import unnamed.VideoPlayCallback;

/**
 * Implements AdStatusListener so that ad events for each named position arrive here; only
 * "videoplay_start" events have an effect.
 */
public class VideoPlayActivity extends BaseActivity implements AdStatusListener {

    /**
     * Null-checked in the lifecycle methods, but onKeyDown and restartPlayback use it directly, so
     * it must be set before the back key or restartPlayback is used.
     */
    public AdManager eventManager;

    public StandardGSYVideoPlayer videoPlayer;

    public AdCloseContainer adcontainer;
    public String videoName;
    public String videoUrl;

    public OrientationUtils orientationUtils;
    /**
     * isPlayerReady controls whether onDestroy releases the current player and whether
     * onConfigurationChanged forwards to the player; isPaused is set true in onPause and false in
     * onResume.
     */
    public boolean isPlayerReady = false;
    public boolean isPaused = false;

    /**
     * Cancelled and cleared through cancelTimer in onDestroy.
     */
    public CountDownTimer countDownTimer;
    public int currentCount;
    public int maxCount = 30;

    /**
     * The extra keys must match the ones initParams reads; coverImageUrl is read there into a
     * local only.
     */
    public static void start(Context context, String videoName, String videoUrl, String coverImageUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoName", videoName);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("coverImageUrl", coverImageUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427391;
    }

    /**
     * Nulling the field after cancel makes later calls no-ops, so calling this more than once is
     * harmless.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The orientation is reset before GSYVideoManager decides. When backFromWindowFull returns true, the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation changes are passed on only while a ready player is in the foreground, so the
        // player can redo its full-screen layout.
        if (isPlayerReady && !isPaused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        if (isPlayerReady) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            videoPlayer.release();
        }
        // The listener is removed before the three ad positions are torn down, so no ad callback
        // reaches a destroyed activity.
        if (eventManager != null) {
            eventManager.removeListener(this);
            eventManager.removeAd("videoplay_bottom");
            eventManager.removeAd("videoplay_start");
            eventManager.removeAd("videoplay_pause");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Any dialog dismissal delivered here closes the whole screen.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true keeps the default back handling from running; the
        // loading dialog stays until onAdFailed or onAdDismissed for "videoplay_start".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLoadingDialog();
            eventManager.displayAd("videoplay_start");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so initParams reads the new extras; only the fields are refreshed
        // here and initViews is not called.
        setIntent(intent);
        initParams();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (eventManager != null) {
            eventManager.onActivityPause(this);
        }
        videoPlayer.getCurrentPlayer().onVideoPause();
        isPaused = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventManager != null) {
            eventManager.onActivityResume(this);
        }
        // Passing false to onVideoResume is the player's choice of resume mode; isPaused is
        // cleared after the call.
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        isPaused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventManager != null) {
            eventManager.onActivityStop(this);
        }
    }

    @Override
    public void initViews() {
        AdConfigManager.getInstance().loadConfig(this, new VideoPlayAdListener(this));
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColorInt(Color.BLACK);
        immersionBar.init();

        // Created before the options are built so onBackPressed and onConfigurationChanged can use
        // it; with setEnable(false) the player is not rotated automatically.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置旋转
        orientationUtils.setEnable(false);
        //本地文件路径补上 file:// 前缀
        if (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")) {
            videoUrl = "file://" + videoUrl;
        }
        PlayerFactory.setPlayManager(DefaultPlayerFactory.class);

        // The second setPlayManager call replaces the first, so the Exo2 manager is what the
        // player uses.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXOPlayer内核
        GSYVideoOptionBuilder videoOptionBuilder = new GSYVideoOptionBuilder();
        videoOptionBuilder.setUrl(videoUrl)
                .setVideoTitle(videoName)
                .setFullHideStatusBar(true)
                .setNeedShowWifiTip(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new VideoPlayCallback(this))
                .setLockClickListener(new VideoLockListener(this)).build(videoPlayer);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new BackClickListener(this));

        // Playback starts only after build has applied the URL and callbacks to videoPlayer.
        videoPlayer.startPlayLogic();

    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        videoName = intent.getStringExtra("videoName");
        videoUrl = intent.getStringExtra("videoUrl");
        String coverImageUrl = intent.getStringExtra("coverImageUrl");
    }

    /**
     * Takes the same path as the back key: loading dialog first, then the start ad request.
     */
    public static void restartPlayback(final VideoPlayActivity context) {
        context.showLoadingDialog();
        context.eventManager.displayAd("videoplay_start");
    }

    @Override
    public void onAdFailed(String position, String cause) {
        // Failures at other positions are ignored, so the dialog only closes for the start ad.
        if (position.equals("videoplay_start")) {
            //开始
            hideDialog();
        }
    }

    @Override
    public void onAdDismissed(String position) {
        if (position.equals("videoplay_start")) {
            //开始
            hideDialog();
        }
    }

    @Override
    public void onAdLoaded(String position) {

    }

    @Override
    public void onAdImpression(String position) {

    }

    @Override
    public void onAdClicked(String position) {

    }

    @Override
    public void loadData() {

    }
}
