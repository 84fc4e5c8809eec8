package unnamed;

/** The FloatingStateListener told where the floating view moved. */
public interface FloatingStateHandler extends FloatingStateListener {
    void onPositionChanged(int x, int y);
}
