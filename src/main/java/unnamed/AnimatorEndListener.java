/*
 * Tears down an AnimationController's animator when it ends, then notifies the target's finish
 * listener if one is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    public final AnimationController owner;

    public AnimatorEndListener(AnimationController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Listeners are stripped before the reference is nulled, so the finished animator keeps no
        // callbacks into the controller.
        owner.animator.removeAllUpdateListeners();
        owner.animator.removeAllListeners();
        owner.animator = null;
        AnimationFinishListener listener = owner.target.finishListener;
        if (listener != null) {
            ((AnimationFinishHandler) listener).onAnimationFinished();
        }
    }

}
