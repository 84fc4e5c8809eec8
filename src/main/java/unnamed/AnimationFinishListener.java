/*
 * Marker type with no methods; AnimationController.Target stores one as finishListener.
 */
package unnamed;

public interface AnimationFinishListener {
}
