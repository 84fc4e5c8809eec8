/*
 * A mutable box for a constraint solver: position, size, baseline distance, five anchors and flags
 * for resolution and measurement.
 */
package unnamed;

/** A box laid out by ConstraintSolver from its anchors. */
public class LayoutWidget {
    public LayoutWidget parent;
    public int x;
    public int y;
    public int width;
    public int height;
    public int baselineDistance;
    public boolean inGroup;
    public boolean resolved;
    public boolean optimizerMeasurable = true;
    public boolean optimizerMeasured;
    public final LayoutAnchor left = new LayoutAnchor(this, LayoutAnchor.Type.LEFT);
    public final LayoutAnchor top = new LayoutAnchor(this, LayoutAnchor.Type.TOP);
    public final LayoutAnchor right = new LayoutAnchor(this, LayoutAnchor.Type.RIGHT);
    public final LayoutAnchor bottom = new LayoutAnchor(this, LayoutAnchor.Type.BOTTOM);
    public final LayoutAnchor baseline = new LayoutAnchor(this, LayoutAnchor.Type.BASELINE);
    /**
     * Holds the same objects as the five anchor fields, in left, top, right, bottom, baseline
     * order, for loops over every side.
     */
    public final LayoutAnchor[] anchors = {left, top, right, bottom, baseline};

    public boolean isResolved() {
        return resolved;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Takes edge coordinates, not a size: left 10 and right 50 give x 10 and width 40.
     */
    public void setHorizontalDimension(int left, int right) {
        x = left;
        width = right - left;
    }

    /**
     * Same on the vertical axis: top 0 and bottom 24 give y 0 and height 24.
     */
    public void setVerticalDimension(int top, int bottom) {
        y = top;
        height = bottom - top;
    }
}
