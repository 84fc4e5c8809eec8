package unnamed;

import androidx.core.R;

/** The large-icon bounds of androidx.core that NotificationBuilder.setLargeIcon reads. */
public final class Dimens {
    public static final int compat_notification_large_icon_max_width = R.dimen.compat_notification_large_icon_max_width;
    public static final int compat_notification_large_icon_max_height = R.dimen.compat_notification_large_icon_max_height;
}
