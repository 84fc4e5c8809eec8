/*
 * Drives a SwipeRefreshLayout from an Animation by forwarding each frame's interpolated time to
 * the layout, which alone decides what that progress changes.
 */
package androidx.swiperefreshlayout.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeRefreshAnimation extends Animation
{

    /**
     * Fixed at construction; every frame updates only this layout, and the Transformation passed
     * to each frame is left untouched.
     */
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout refreshLayout)
    {
        super();
        this.refreshLayout = refreshLayout;
    }

    /**
     * Passes each frame's interpolated time straight to the layout's setAnimationProgress.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        refreshLayout.setAnimationProgress(interpolatedTime);
    }

}
