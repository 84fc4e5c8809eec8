/*
 * Declares an empty interface that FloatingStateHandler extends with a position callback.
 */
package unnamed;

public interface FloatingStateListener {
}
