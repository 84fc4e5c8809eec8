/*
 * Declares an abstract fragment manager API whose transactions, back stack listeners, lookups and
 * state queries are left to subclasses. The only concrete logic is the FragmentFactory held in
 * state, which getState fills lazily from a shared default.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentTransaction;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public abstract class FragmentManager {
    /**
     * A single factory shared by every manager whose state is still null.
     */
    public static final FragmentFactory defaultState = new FragmentFactory();
    public FragmentFactory state = null;

    public FragmentManager() {
    }

    public abstract void addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener listener);

    public abstract FragmentTransaction beginTransaction();

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract boolean executePendingTransactions();

    public abstract Fragment findFragmentByTag(String tag);

    public abstract List<Fragment> getFragments();

    /**
     * Returns the assigned factory or installs defaultState on first access; after setState(null)
     * the next call falls back to the default again.
     */
    public FragmentFactory getState() {
        if (this.state == null) {
            this.state = defaultState;
        }
        return this.state;
    }

    public abstract boolean isDestroyed();

    public abstract boolean isStateSaved();

    public abstract void popBackStack(int id, int flags);

    public abstract void removeOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener listener);


    public void setState(FragmentFactory state) {
        this.state = state;
    }

    public abstract static class BackStackState {
    }

    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    public interface BackStackEntry {
    }
}
