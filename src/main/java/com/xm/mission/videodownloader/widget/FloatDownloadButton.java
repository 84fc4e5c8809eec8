package com.xm.mission.videodownloader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a centred icon over a background and starts disabled. setHasParsed switches the
 * background, enables or disables the button, and shakes it when it becomes enabled.
 */
public class FloatDownloadButton extends FrameLayout {
    public ImageView imageView;

    public FloatDownloadButton(Context context) {
        super(context);
        initView(context);
    }

    public FloatDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors share this, so the icon child, background and disabled state are set the
     * same way whichever constructor builds the view.
     */
    public final void initView(Context context) {

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(2131558406);

        setBackgroundResource(2131558415);
        addView(imageView);
        setEnabled(false);
    }

    public void setHasParsed(boolean hasParsed){
        if (hasParsed){
            setBackgroundResource(2131558416);
            setEnabled(true);
            shakeView(3, this);
        }else {
            setBackgroundResource(2131558415);
            setEnabled(false);
        }
    }
    //设置摇头球幅度
    public void shakeView(int num, View view) {

        // Offsets are absolute pixels, so the view slides horizontally between 6 px left and 6 px
        // right. With REVERSE and repeat count num it makes num + 1 passes of 100 ms each, so
        // setHasParsed's 3 gives 4 passes over about 400 ms.
        TranslateAnimation animation = new TranslateAnimation(-6,6, 0F,0F);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        animation.setInterpolator(interpolator);
        animation.setDuration(100);
        animation.setRepeatCount(num);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

}
