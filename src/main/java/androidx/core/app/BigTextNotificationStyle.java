package androidx.core.app;

import android.app.Notification;

public class BigTextNotificationStyle extends NotificationStyle {

    public CharSequence bigText;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor b) {
        // The summary line reuses the plain text and is set only when hasSummary is true.
        Notification.BigTextStyle style = new Notification.BigTextStyle(
                b.getBuilder())
                .setBigContentTitle(this.title).bigText(this.bigText);
        if (hasSummary) {
            style.setSummaryText(this.text);
        }
    }
}
