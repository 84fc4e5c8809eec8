/*
 * Wraps one presenter and, on release, releases everything its manager holds.
 */
package unnamed;

public class PresenterHolder {

    public final Presenter<?> presenter;

    public PresenterHolder(Presenter<?> presenter) {
        this.presenter = presenter;
    }

    public void release() {
        presenter.manager.releaseAll();
    }

}
