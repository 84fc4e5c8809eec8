package unnamed;

public final class FloatUtils {
    /** base plus fraction of the step from start to end, e.g. (10, 0, 0.5, 0) gives 5. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
