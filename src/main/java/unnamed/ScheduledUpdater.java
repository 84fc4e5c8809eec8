package unnamed;

/** Runs an update once a posted FlagResetTask fires; updatePending marks one is posted. */
public abstract class ScheduledUpdater {
    public boolean updatePending;

    public abstract void performUpdate();
}
