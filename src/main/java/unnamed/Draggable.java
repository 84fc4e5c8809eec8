/*
 * Marker subtype of BaseCallback that adds no methods.
 */
package unnamed;

public interface Draggable extends BaseCallback {
}
