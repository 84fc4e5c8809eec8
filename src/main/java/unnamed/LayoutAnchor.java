package unnamed;

/** One side of a LayoutWidget, connected to a target anchor of another widget. */
public class LayoutAnchor {
    public final LayoutWidget owner;
    public final Type type;
    public LayoutAnchor target;
    public int margin;

    public LayoutAnchor(LayoutWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    public int getMargin() {
        return margin;
    }

    public enum Type {
        LEFT, TOP, RIGHT, BOTTOM, BASELINE
    }
}
