package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers which activity is in the foreground. */
public class ActivityTracker {
    private static ActivityTracker instance;
    private WeakReference<Activity> current;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public void onActivityPaused(Activity activity) {
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }

    /** The resumed activity, or null when none is in the foreground. */
    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }
}
