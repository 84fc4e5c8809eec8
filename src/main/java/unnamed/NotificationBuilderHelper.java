/*
 * Fills a platform Notification.Builder from a NotificationBuilder, all in the constructor. Fields
 * of the builder's base Notification and the builder's own fields go through one setter chain.
 * Each action is added, and its extras are kept at the matching index of actionExtrasList. Extras
 * are merged into this object's Bundle. Custom views and the group alert behaviour are only kept
 * in fields. getBuilder exposes the platform builder through the accessor interface, and
 * suppressAlerts edits a Notification that has already been built.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilder;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

/** Copies a NotificationBuilder's settings into a platform Notification.Builder for build(). */
public class NotificationBuilderHelper implements NotificationBuilderWithBuilderAccessor {
    public final NotificationBuilder compatBuilder;
    public final Notification.Builder platformBuilder;
    public final Bundle extras = new Bundle();
    public final List<Bundle> actionExtrasList = new ArrayList<>();
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;
    public int groupAlertBehavior;

    @SuppressWarnings("deprecation")
    public NotificationBuilderHelper(NotificationBuilder b) {
        compatBuilder = b;
        // From Android O the builder needs a channel id. Older versions use the context-only
        // constructor, which is deprecated, hence the warning suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            platformBuilder = new Notification.Builder(b.context, b.channelId);
        } else {
            platformBuilder = new Notification.Builder(b.context);
        }
        Notification n = b.notification;
        // Booleans are read back bit by bit from n.flags. For example, FLAG_ONGOING_EVENT |
        // FLAG_AUTO_CANCEL gives setOngoing(true), setAutoCancel(true) and
        // setOnlyAlertOnce(false).
        platformBuilder.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText)
                .setDefaults(n.defaults)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDeleteIntent(n.deleteIntent)
                .setContentTitle(b.contentTitle)
                .setContentText(b.contentText)
                .setContentInfo(b.contentInfo)
                .setContentIntent(b.contentIntent)
                .setFullScreenIntent(b.fullScreenIntent, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(b.largeIcon)
                .setNumber(b.number)
                .setProgress(b.progressMax, b.progress, b.progressIndeterminate)
                .setSubText(b.subText)
                .setUsesChronometer(b.useChronometer)
                .setPriority(b.priority)
                .setShowWhen(b.showWhen)
                .setLocalOnly(b.localOnly)
                .setGroup(b.groupKey)
                .setGroupSummary(b.groupSummary)
                .setSortKey(b.sortKey)
                .setCategory(b.category)
                .setColor(b.color)
                .setVisibility(b.visibility)
                .setPublicVersion(b.publicNotification);
        // An action and its extras are added in the same iteration, so actionExtrasList.get(i)
        // belongs to the i-th action added.
        for (NotificationCompat.Action action : b.actions) {
            platformBuilder.addAction(action.getIcon(), action.getTitle(), action.getActionIntent());
            actionExtrasList.add(action.getExtras());
        }
        // Copying into this object's own Bundle means later puts on extras leave b.extras as it
        // was. A null b.extras leaves extras empty.
        if (b.extras != null) {
            extras.putAll(b.extras);
        }
        // Below Android N this constructor does not hand the merged extras to platformBuilder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            platformBuilder.setExtras(extras);
        }
        // These custom views are only stored. The chain above passed just n.contentView to
        // setContent.
        contentView = b.customContentView;
        bigContentView = b.customBigContentView;
        headsUpContentView = b.customHeadsUpContentView;
        groupAlertBehavior = b.groupAlertBehavior;
    }

    @Override
    public Notification.Builder getBuilder() {
        return platformBuilder;
    }

    /** Silences the notification: no sound, no vibration, no lights. */
    public void suppressAlerts(Notification notification) {
        // Both the explicit fields and the default bits are cleared, since either one alone would
        // still make the system play sound or vibrate. Other bits stay, so defaults of
        // DEFAULT_SOUND | DEFAULT_LIGHTS becomes DEFAULT_LIGHTS.
        notification.sound = null;
        notification.vibrate = null;
        notification.defaults &= ~Notification.DEFAULT_SOUND;
        notification.defaults &= ~Notification.DEFAULT_VIBRATE;
    }
}
