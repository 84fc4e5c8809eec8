package unnamed;

import android.animation.ValueAnimator;

/** Runs one animation on a target; AnimatorEndListener clears it and tells the target's listener. */
public class AnimationController {
    public ValueAnimator animator;
    public Target target;

    public static class Target {
        public AnimationFinishListener finishListener;
    }
}
