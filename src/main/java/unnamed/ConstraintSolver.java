/*
 * Holds a list of LayoutWidgets plus per-orientation chain lists, visited sets and solved lists,
 * chosen by orientation 0 for horizontal or 1 for vertical. collectConnected gathers, depth first,
 * every widget reachable through helper members and anchor targets, and marks inGroup so that each
 * widget is added once. applyConstraints places one widget from its anchors, recursing to place
 * any unmeasured target owner first, and then marks the widget optimizerMeasured.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A group of layout widgets with per-orientation bookkeeping.
 */
public class ConstraintSolver {
    public int horizontalIndex = -1;
    public int verticalIndex = -1;
    public boolean optimizeEnabled = false;
    /**
     * Captures -1 and -1 at construction; later writes to horizontalIndex or verticalIndex do not
     * reach this array.
     */
    public final int[] indices = {horizontalIndex, verticalIndex};
    public List<LayoutWidget> widgets = null;
    public List<LayoutWidget> horizontalChains = new ArrayList<>();
    public List<LayoutWidget> verticalChains = new ArrayList<>();
    public HashSet<LayoutWidget> horizontalVisited = new HashSet<>();
    public HashSet<LayoutWidget> verticalVisited = new HashSet<>();
    public List<LayoutWidget> horizontalSolved = new ArrayList<>();
    public List<LayoutWidget> verticalSolved = new ArrayList<>();


    public ConstraintSolver(List<LayoutWidget> widgets) {
        this.widgets = widgets;
    }

    public ConstraintSolver(List<LayoutWidget> widgets, boolean optimizeEnabled) {
        this.widgets = widgets;
        this.optimizeEnabled = optimizeEnabled;
    }

    /**
     * A widget already flagged inGroup, even from an earlier call, is skipped, so res gets each
     * widget at most once.
     */
    public final void collectConnected(ArrayList<LayoutWidget> res, LayoutWidget widget) {
        if (widget.inGroup)
            return;
        res.add(widget);
        widget.inGroup = true;
        // A resolved widget joins the group, but its connections are not followed.
        if (widget.isResolved())
            return;
        if (widget instanceof HelperWidget) {
            final HelperWidget barrier = (HelperWidget) widget;
            final int count = barrier.widgetsCount;
            for (int j = 0; j < count; j++) {
                LayoutWidget target = barrier.widgets[j];
                collectConnected(res, target);
            }
        }
        int count = widget.anchors.length;

        for (int i = 0; i < count; i++) {
            LayoutAnchor connected = widget.anchors[i].target;
            if (connected != null) {
                LayoutWidget target = connected.owner;
                // Anchors that point at the parent are not followed, so the parent stays out of
                // the group.
                if (target != widget.parent) {
                    collectConnected(res, target);
                }
            }
        }
    }

    /**
     * Returns the list for the given orientation.
     *
     * @param orientation 0 for horizontal, 1 for vertical
     */
    public List<LayoutWidget> getChains(int orientation) {
        if (orientation == 0) return horizontalChains;
        else if (orientation == 1) return verticalChains;
        // Any orientation other than 0 or 1 yields null, here and in getVisited.
        return null;
    }

    public Set<LayoutWidget> getVisited(int orientation) {
        if (orientation == 0)
            return horizontalVisited;
        else if (orientation == 1)
            return verticalVisited;
        return null;
    }

    /**
     * Orientation values other than 0 or 1 are silently ignored.
     */
    public void addVisited(LayoutWidget widget, int orientation) {
        if (orientation == 0) {
            horizontalVisited.add(widget);
        } else if (orientation == 1) {
            verticalVisited.add(widget);
        }
    }

    /**
     * Simple recursive method
     */
    public final void applyConstraints(LayoutWidget widget) {
        // Widgets that are not optimizerMeasurable, and resolved ones, are left untouched and not
        // marked measured.
        if (!widget.optimizerMeasurable) return;

        if(widget.isResolved()){
            return;
        }


        /**
         * 1. horizontal measure and solve
         */
        int strategy = 0;
        LayoutAnchor target;

        //determine the alignment strategy: right anchor first, else left anchor
        if (widget.right.target != null) {
            strategy = 1;
            target = widget.right.target;
        } else {
            target = widget.left.target;
        }


        int leftBound = 0;
        if (target != null) {
            LayoutWidget parent = target.owner;

            //define the bound of current widget
            if (!parent.optimizerMeasured) {
                // The target's owner is placed first, because its position is read just below.
                applyConstraints(parent);
            }

            // A RIGHT target gives the owner's right edge and a LEFT target its left edge; any
            // other type falls back to 0.
            if (target.type == LayoutAnchor.Type.RIGHT) {
                leftBound = parent.x + parent.getWidth();
            } else if (target.type == LayoutAnchor.Type.LEFT) {
                leftBound = parent.x;
            } else {
                leftBound = 0;
            }
        }

        /**
         * Calculate the right edge of the current widget
         */
        int rightBound;
        if (strategy == 1) { // right edge sits at the target minus the right margin
            rightBound = leftBound - widget.right.getMargin();
        } else {  // right edge follows the left target, left margin and width
            leftBound = leftBound + widget.left.getMargin() + widget.getWidth();
            rightBound = leftBound;
        }
        // Example: a left target at x 100 with left margin 8 and width 50 gives leftBound 158, so
        // the span is 108 to 158. A right target at 300 with right margin 8 gives 242 to 292.
        widget.setHorizontalDimension(rightBound - widget.getWidth(), rightBound);

        /**
         * 2. vertical measure and solve
         */
        LayoutAnchor baselineTarget = widget.baseline.target;
        // A baseline target takes priority and skips the top and bottom anchors.
        if (baselineTarget != null) {
            LayoutWidget parent = baselineTarget.owner;
            if (!parent.optimizerMeasured) {
                applyConstraints(parent);
            }
            parent = baselineTarget.owner;
            // Aligns both baselines: parent y 20, parent baselineDistance 30 and widget
            // baselineDistance 12 put the top at 38.
            int topOfBound = parent.y + parent.baselineDistance - widget.baselineDistance;
            widget.setVerticalDimension(topOfBound, widget.height + topOfBound);
            widget.optimizerMeasured = true;
            return;
        }

        strategy = 0;
        if (widget.bottom.target != null) {
            strategy = 1;
            target = widget.bottom.target;
        } else {
            target = widget.top.target;
        }
        // without a matching vertical target the top is 0, as the left is without a horizontal one
        int topOfBound = 0;
        if (target != null) {
            LayoutWidget parent = target.owner;
            if (!parent.optimizerMeasured) {
                applyConstraints(parent);
            }
            if (target.type == LayoutAnchor.Type.BOTTOM) {
                topOfBound = parent.y + parent.getHeight();
            } else if (target.type == LayoutAnchor.Type.TOP) {
                topOfBound = parent.y;
            }
        }

        int bottomOfBound;
        if (strategy == 1) {
            bottomOfBound = topOfBound - widget.bottom.getMargin();
        } else {
            // As in the horizontal case, the bottom is the top target plus the top margin plus the
            // height.
            bottomOfBound = topOfBound + widget.top.getMargin() + widget.getHeight();
        }

        widget.setVerticalDimension(bottomOfBound - widget.getHeight(), bottomOfBound);
        // Set only after both axes are placed, so callers that check it before recursing see a
        // fully placed widget.
        widget.optimizerMeasured = true;
    }
}
