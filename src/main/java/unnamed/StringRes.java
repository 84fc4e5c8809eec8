package unnamed;

import androidx.core.R;

public final class StringRes {
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
}
