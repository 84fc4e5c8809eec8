package unnamed;

import androidx.core.R;

public final class IntegerRes {
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
}
