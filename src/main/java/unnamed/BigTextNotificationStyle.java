package unnamed;

import android.app.Notification;

public class BigTextNotificationStyle extends NotificationStyle {

    public CharSequence bigText;

    @Override
    public void apply(NotificationBuilderBase b) {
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
