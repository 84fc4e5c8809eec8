package androidx.core.app;

import android.app.Notification;

import unnamed.NotificationBuilderHelper;

public class BigTextNotificationStyle extends NotificationStyle {

    public CharSequence bigText;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor b) {
        // The builder must be a NotificationBuilderHelper, or the cast throws. The summary line
        // reuses the plain text and is set only when hasSummary is true.
        Notification.BigTextStyle style = new Notification.BigTextStyle(
                ((NotificationBuilderHelper) b).builder)
                .setBigContentTitle(this.title).bigText(this.bigText);
        if (hasSummary) {
            style.setSummaryText(this.text);
        }
    }
}
