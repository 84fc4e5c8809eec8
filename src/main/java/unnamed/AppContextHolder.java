/*
 * Wraps an Android Context as a ContextProvider, kept in a final field.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder implements ContextProvider {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
