package unnamed;

/** Holds the manager whose resources PresenterHolder.release frees. */
public class Presenter<T> {
    public Manager manager;

    public interface Manager {
        void releaseAll();
    }
}
