/*
 * Re-exports androidx.core's notification template view ids as constants of this package, so its
 * code can name them without importing that R class.
 */
package unnamed;

import androidx.core.R;

/** The notification template view ids of androidx.core that NotificationStyle sets. */
public final class IdRes {
    public static final int notification_background = R.id.notification_background;
    public static final int icon = R.id.icon;
    public static final int right_icon = R.id.right_icon;
    public static final int title = R.id.title;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int info = R.id.info;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int chronometer = R.id.chronometer;
    public static final int time = R.id.time;
    public static final int right_side = R.id.right_side;
}
