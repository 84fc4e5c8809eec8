package unnamed;

import android.content.Context;
import android.view.View;

import q.rorbin.badgeview.Badge;

/** The drag-state listener the main screen hands to its badge; a drag changes nothing else. */
public class BadgeDragListener implements Badge.OnDragStateChangedListener {
    public final Context context;

    public BadgeDragListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
    }
}
