package unnamed;

import androidx.core.R;

/** The notification dimensions of androidx.core that NotificationStyle reads. */
public final class DimenRes {
    public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;
    public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;
    public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
    public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;
    public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;
    public static final int notification_subtext_size = R.dimen.notification_subtext_size;
}
