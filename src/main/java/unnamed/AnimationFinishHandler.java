/*
 * Adds the one no-argument callback run when an animation finishes.
 */
package unnamed;

public interface AnimationFinishHandler extends AnimationFinishListener {
    void onAnimationFinished();
}
