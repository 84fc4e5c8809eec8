// Stand-in for GSYVideoPlayer: the standard player with its title, back, start, lock and fullscreen buttons; it
// decodes and draws nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Builds a title and four icon buttons in code over a black frame, and keeps the start and lock
 * icons in step with the base class's playing and locked flags, showing the lock button only in
 * full screen when needLockFull is set; unlike GSYVideoPlayer, which inflates its controls from a
 * layout and plays the video, this player loads and draws nothing.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public ImageView backButton;
    public ImageView fullscreenButton;
    public ImageView startButton;
    public ImageView lockButton;
    public TextView titleTextView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        backButton = addButton(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        fullscreenButton = addButton(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        startButton = addButton(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        lockButton = addButton(context, android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setVisibility(View.GONE);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Start pauses a playing video (reported as a stop click) and resumes a paused one.
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    onVideoPause();
                    if (videoAllCallBack != null) {
                        videoAllCallBack.onClickStop(url, title, StandardGSYVideoPlayer.this);
                    }
                } else {
                    onVideoResume(false);
                }
                updateStartButton();
            }
        });
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                lockButton.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
    }

    private ImageView addButton(Context context, int icon, int gravity) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    private void updateStartButton() {
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        titleTextView.setText(title);
        return super.setUp(url, cacheWithPlay, title);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        post(new Runnable() {
            @Override
            public void run() {
                updateStartButton();
            }
        });
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        updateStartButton();
    }

    @Override
    public void onVideoResume(boolean seek) {
        super.onVideoResume(seek);
        updateStartButton();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        lockButton.setVisibility(needLockFull ? View.VISIBLE : View.GONE);
        return player;
    }

    @Override
    public void clearFullscreen() {
        super.clearFullscreen();
        lockButton.setVisibility(View.GONE);
    }
}
