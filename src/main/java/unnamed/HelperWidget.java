package unnamed;

/** A widget that groups others (e.g. a barrier); ConstraintSolver walks into them. */
public class HelperWidget extends LayoutWidget {
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetsCount;
}
