/*
 * Runnable that first clears the host's updatePending flag and then calls its performUpdate, in
 * that order.
 */
package unnamed;

public class FlagResetTask implements Runnable {
    public final ScheduledUpdater host;

    public FlagResetTask(ScheduledUpdater host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.updatePending = false;
        host.performUpdate();
    }
}
