package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Handles the intent an activity was started with.
 */
public interface IntentHandler {
    void handleIntent(Activity activity, Intent intent);
}
