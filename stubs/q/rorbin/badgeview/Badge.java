// Stand-in for QBadgeView (q.rorbin.badgeview), written from its callers.
package q.rorbin.badgeview;

import android.view.View;

/** A number badge drawn over a target view. */
public interface Badge {
    Badge setBadgeNumber(int number);

    /** Offset from the target's top-right corner; in dp when isDpValue, else in pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View target);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
