// Stand-in for QBadgeView (q.rorbin.badgeview), written from its callers.
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

/** The drag-state listener the host screen hands to its badge; a drag changes nothing else. */
public class BadgeDragListener implements Badge.OnDragStateChangedListener {
    public final Context context;

    public BadgeDragListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
    }
}
