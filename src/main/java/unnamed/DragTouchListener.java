/*
 * Moves a floating view with the finger and, on release, may animate it to a resting place, all
 * through state kept on the FloatingViewController host. DOWN records the start point and cancels
 * any running animation. MOVE shifts the view by the pointer's travel since the previous event. UP
 * decides whether the gesture was a drag and, for moveType 3 or 4, builds an animator and passes
 * it to FloatingViewController.startAnimator. Every position change is reported to the host's
 * state listener, which must be a FloatingStateHandler or the cast throws.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {
    public final FloatingViewController host;
    /**
     * Last raw pointer position, reset after every MOVE so that each delta covers only the travel
     * since the previous event.
     */
    public float downRawX;
    public float downRawY;
    public float deltaX;
    public float deltaY;
    public int targetX;
    public int targetY;

    public DragTouchListener(FloatingViewController host) {
        this.host = host;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            FloatingViewController controller = this.host;
            controller.downX = event.getRawX();
            this.host.downY = event.getRawY();
            this.downRawX = event.getRawX();
            this.downRawY = event.getRawY();
            // Cancelling lets the finger grab the view mid-animation without the animator pulling
            // it back.
            if (this.host.animator != null && this.host.animator.isRunning()) {
                this.host.animator.cancel();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            FloatingViewController controller = this.host;
            controller.upX = event.getRawX();
            this.host.upY = event.getRawY();
            FloatingViewController controller2 = this.host;
            // A drag is travel beyond touchSlop on either axis between DOWN and UP: with a slop of
            // 8, moving 5 px right and 10 px down counts as a drag.
            controller2.isMoved = Math.abs(controller2.upX - this.host.downX) > ((float) this.host.touchSlop) || Math.abs(this.host.upY - this.host.downY) > ((float) this.host.touchSlop);
            int i = this.host.options.moveType;
            if (i == 3) {
                int startX = this.host.positioner.getX();
                int targetX;
                // Snaps to the nearer side, since width + 2x > screen width means the view's
                // centre lies right of the screen's centre. On a 1080 px screen, a 100 px view at
                // x 600 gives 1300 > 1080 and goes to 1080 - 100 - slideRightMargin; at x 400 the
                // sum is 900, so it goes to slideLeftMargin.
                if (view.getWidth() + startX * 2 > AndroidUtils.getScreenWidth(this.host.options.context)) {
                    int screenWidth = AndroidUtils.getScreenWidth(this.host.options.context);
                    targetX = (screenWidth - view.getWidth()) - this.host.options.slideRightMargin;
                } else {
                    targetX = this.host.options.slideLeftMargin;
                }
                this.host.animator = ObjectAnimator.ofInt(startX, targetX);
                this.host.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = ((Integer) animation.getAnimatedValue()).intValue();
                        DragTouchListener.this.host.positioner.updateX(animatedValue);
                        FloatingViewController controller3 = DragTouchListener.this.host;
                        FloatingStateListener listener = controller3.options.stateListener;
                        if (listener != null) {
                            float upY = controller3.upY;
                            FloatingStateHandler handler = (FloatingStateHandler) listener;
                            // Only x is animated, so the y passed along is the finger's raw Y at
                            // release.
                            handler.onPositionChanged(animatedValue, (int) upY);
                        }
                    }
                });
                FloatingViewController.startAnimator(this.host);
            } else if (i == 4) {
                // Animates both axes from the current position back to originX and originY.
                PropertyValuesHolder holderX = PropertyValuesHolder.ofInt("x", this.host.positioner.getX(), this.host.options.originX);
                PropertyValuesHolder holderY = PropertyValuesHolder.ofInt("y", this.host.positioner.getY(), this.host.options.originY);
                this.host.animator = ObjectAnimator.ofPropertyValuesHolder(holderX, holderY);
                this.host.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int intX = ((Integer) animation.getAnimatedValue("x")).intValue();
                        int intY = ((Integer) animation.getAnimatedValue("y")).intValue();
                        DragTouchListener.this.host.positioner.updateXY(intX, intY);
                        FloatingStateListener listener = DragTouchListener.this.host.options.stateListener;
                        if (listener != null) {
                            ((FloatingStateHandler) listener).onPositionChanged(intX, intY);
                        }
                    }
                });
                FloatingViewController.startAnimator(this.host);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Each step is added to the positioner's current position rather than to the gesture
            // start, so the steps add up to the whole drag.
            this.deltaX = event.getRawX() - this.downRawX;
            this.deltaY = event.getRawY() - this.downRawY;
            this.targetX = (int) (this.host.positioner.getX() + this.deltaX);
            this.targetY = (int) (this.host.positioner.getY() + this.deltaY);
            this.host.positioner.updateXY(this.targetX, this.targetY);
            FloatingStateListener s = this.host.options.stateListener;
            if (s != null) {
                FloatingStateHandler handler = (FloatingStateHandler) s;
                handler.onPositionChanged(this.targetX, this.targetY);
            }
            this.downRawX = event.getRawX();
            this.downRawY = event.getRawY();
        }
        // isMoved is recomputed only on UP; returning true there consumes the release of a drag,
        // so the view's own click handling does not see it.
        return this.host.isMoved;
    }
}
