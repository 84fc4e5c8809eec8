/*
 * Collects notification settings in public fields and turns them into an android.app.Notification
 * in build(). Setters store values: titles and text are truncated, and large icons are scaled down
 * on older platforms. setStyle links a NotificationStyle back to this builder. build() hands the
 * whole builder to NotificationBuilderHelper, lets the style apply itself, has the helper's
 * platform builder produce the notification, and then patches content views and group alert
 * handling according to the running SDK level.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.core.R;

import unnamed.NotificationBuilderHelper;

import java.util.ArrayList;

public class NotificationBuilder {

    public Context context;
    /**
     * Created along with the builder so the constructor and setFlag can write the post time, audio
     * stream type and flags into it before build() runs.
     */
    public Notification notification = new Notification();
    @Deprecated
    public ArrayList<String> people;
    public ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
    public CharSequence contentInfo;
    public PendingIntent contentIntent;
    public CharSequence contentText;
    public int color = 0;
    public CharSequence contentTitle;
    public boolean groupSummary;
    public String groupKey;
    public int priority;
    /**
     * Defaults to true; once false, getWhen reports 0 instead of the notification's post time.
     */
    public boolean showWhen = true;
    /**
     * Written together by setProgress; the three values are stored exactly as given.
     */
    public int progress;
    public int progressMax;
    public boolean progressIndeterminate;
    public NotificationStyle style;
    public CharSequence[] remoteInputHistory;
    public CharSequence subText;
    public Notification publicNotification;
    public String shortcutId;
    public boolean localOnly = false;
    public ArrayList<NotificationCompat.Action> wearableActions = new ArrayList<>();
    public Bitmap largeIcon;
    public boolean colorized;
    public boolean colorizedSet;
    public boolean useChronometer;
    public String channelId;
    public int groupAlertBehavior = 0;
    public String sortKey;
    public Bundle extras;
    public String category;
    public RemoteViews headsUpContentView;
    public int visibility = 0;
    public int badgeIcon = 0;
    public int number;
    public long timeout;
    /**
     * build() uses customContentView only when the style supplies no content view of its own.
     */
    public RemoteViews customContentView;
    public RemoteViews customBigContentView;
    public RemoteViews customHeadsUpContentView;
    public PendingIntent fullScreenIntent;

	/**
	 * Stamps the notification with the current time in milliseconds and the default audio stream,
	 * starts priority at 0 and gives people an empty list; channelId is stored as given, even when
	 * null.
	 */
	public NotificationBuilder(Context context, String channelId) {
		this.context = context;
		this.channelId = channelId;

		this.notification.when = System.currentTimeMillis();
		this.notification.audioStreamType = Notification.STREAM_DEFAULT;
		this.priority = 0;
		this.people = new ArrayList<>();
	}

    /**
     * Links the style and this builder both ways. this.style is assigned first, so the nested
     * setStyle call sees the same style, skips the outer branch and returns at once. Passing the
     * current style does nothing, and passing null only clears the field.
     */
    public NotificationBuilder setStyle(NotificationStyle style) {
        if (this.style != style) {
            this.style = style;
            if (this.style != null && this.style.builder != this) {
                NotificationStyle tmp = this.style;
                tmp.builder = this;
                if (tmp.builder != null) {
                    tmp.builder.setStyle(tmp);
                }
            }
        }
        return this;
    }

    /**
     * Sets the mask bits in notification.flags when value is true and clears them otherwise,
     * leaving other bits alone; e.g. flags 0b0110 with mask 0b0010 and false gives 0b0100.
     */
    public final void setFlag(int mask, boolean value) {
        if (value) {
            this.notification.flags |= mask;
        } else {
            this.notification.flags &= ~mask;
        }
    }

    /**
     * Caps text at 5120 characters: a 6000-character string comes back as its first 5120, while
     * null and shorter text are returned as the same object.
     */
    public static CharSequence truncateText(CharSequence text) {
        if (text == null) return text;
        return text.length() > 5120
            ? text.subSequence(0, 5120) : text;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = truncateText(text);
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence text) {
        this.contentTitle = truncateText(text);
        return this;
    }

    public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
        this.progressMax = max;
        this.progress = progress;
        this.progressIndeterminate = indeterminate;
        return this;
    }

    public long getWhen() {
        return this.showWhen ? this.notification.when : 0L;
    }

    /**
     * Below API 27, an icon larger than the compat max width or height is scaled down by the
     * smaller of the two fit ratios, keeping its aspect, with sizes rounded up. With limits of 100
     * by 100, a 300 by 200 bitmap gets ratio min(0.333, 0.5) and becomes 100 by 67. Icons within
     * both limits, null, and any icon on API 27 and up are stored unchanged.
     */
    public NotificationBuilder setLargeIcon(Bitmap icon) {
        if (icon != null && Build.VERSION.SDK_INT < 27) {
            final Resources res = this.context.getResources();
            int maxWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
                // Math.max(1, ...) keeps a zero width or height from dividing by zero.
                double ratio = Math.min(maxWidth / (double) Math.max(1, icon.getWidth()),
                        maxHeight / (double) Math.max(1, icon.getHeight()));
                icon = Bitmap.createScaledBitmap(icon,
                        (int) Math.ceil(icon.getWidth() * ratio),
                        (int) Math.ceil(icon.getHeight() * ratio), true);
            }
        }
        this.largeIcon = icon;
        return this;
    }

    public Notification build() {
        // The helper is built from this builder's fields; style.apply and makeContentView then run
        // against it before the platform notification is built.
        NotificationBuilderHelper helper = new NotificationBuilderHelper(this);
        NotificationStyle style = helper.compatBuilder.style;
        if (style != null) {
            style.apply(helper);
        }
        RemoteViews styleContentView;
        if (style != null) {
            // Obtained before building so it can replace the platform content view afterwards.
            styleContentView = style.makeContentView();
        } else {
            styleContentView = null;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Notification notification;
        // From API 26 the platform result is used as is; lower levels need the extras, views and
        // group alert rules applied by hand in the branches below.
        if (sdkInt >= 26) {
            notification = helper.platformBuilder.build();
        } else if (sdkInt >= 24) {
            notification = helper.platformBuilder.build();
            // Only grouped notifications are affected: with GROUP_ALERT_CHILDREN a group summary
            // is passed to suppressAlerts, with GROUP_ALERT_SUMMARY a non-summary group member is,
            // and ungrouped notifications keep their alerts.
            if (helper.groupAlertBehavior != NotificationCompat.GROUP_ALERT_ALL) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && helper.groupAlertBehavior == NotificationCompat.GROUP_ALERT_CHILDREN) {
                    helper.suppressAlerts(notification);
                }
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && helper.groupAlertBehavior == NotificationCompat.GROUP_ALERT_SUMMARY) {
                    helper.suppressAlerts(notification);
                }
            }
        } else if (sdkInt >= 21) {
            // Extras go onto the platform builder before build() so the built notification carries
            // them.
            helper.platformBuilder.setExtras(helper.extras);
            notification = helper.platformBuilder.build();
            // Views held by the helper overwrite whatever the platform builder generated; null
            // ones leave the generated views in place.
            RemoteViews contentView = helper.contentView;
            if (contentView != null) {
                notification.contentView = contentView;
            }
            RemoteViews bigContentView = helper.bigContentView;
            if (bigContentView != null) {
                notification.bigContentView = bigContentView;
            }
            RemoteViews headsUpView = helper.headsUpContentView;
            if (headsUpView != null) {
                notification.headsUpContentView = headsUpView;
            }
            if (helper.groupAlertBehavior != NotificationCompat.GROUP_ALERT_ALL) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && helper.groupAlertBehavior == NotificationCompat.GROUP_ALERT_CHILDREN) {
                    helper.suppressAlerts(notification);
                }
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && helper.groupAlertBehavior == NotificationCompat.GROUP_ALERT_SUMMARY) {
                    helper.suppressAlerts(notification);
                }
            }
        } else if (sdkInt >= 20) {
            helper.platformBuilder.setExtras(helper.extras);
            notification = helper.platformBuilder.build();
            RemoteViews contentView = helper.contentView;
            if (contentView != null) {
                notification.contentView = contentView;
            }
            RemoteViews bigContentView = helper.bigContentView;
            if (bigContentView != null) {
                notification.bigContentView = bigContentView;
            }
            if (helper.groupAlertBehavior != NotificationCompat.GROUP_ALERT_ALL) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && helper.groupAlertBehavior == NotificationCompat.GROUP_ALERT_CHILDREN) {
                    helper.suppressAlerts(notification);
                }
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && helper.groupAlertBehavior == NotificationCompat.GROUP_ALERT_SUMMARY) {
                    helper.suppressAlerts(notification);
                }
            }
        } else {
            // Below API 20, per-action extras are packed into a SparseArray under
            // android.support.actionExtras before the extras reach the platform builder; a null
            // map adds nothing.
            SparseArray<Bundle> actionExtras = NotificationCompatJellybean.buildActionExtrasMap(helper.actionExtrasList);
            if (actionExtras != null) {
                helper.extras.putSparseParcelableArray("android.support.actionExtras", actionExtras);
            }
            helper.platformBuilder.setExtras(helper.extras);
            notification = helper.platformBuilder.build();
            RemoteViews contentView = helper.contentView;
            if (contentView != null) {
                notification.contentView = contentView;
            }
            RemoteViews bigContentView = helper.bigContentView;
            if (bigContentView != null) {
                notification.bigContentView = bigContentView;
            }
        }
        // A style content view wins over customContentView; with neither, the view left by the SDK
        // branch stays.
        if (styleContentView != null) {
            notification.contentView = styleContentView;
        } else {
            RemoteViews customView = helper.compatBuilder.customContentView;
            if (customView != null) {
                notification.contentView = customView;
            }
        }
        // The style's big and heads-up views likewise replace earlier ones only when non-null, and
        // heads-up views are applied only from API 21.
        if (style != null) {
            RemoteViews styleBigContentView = style.makeBigContentView(helper);
            if (styleBigContentView != null) {
                notification.bigContentView = styleBigContentView;
            }
        }
        if (Build.VERSION.SDK_INT >= 21 && style != null) {
            RemoteViews styleHeadsUpContentView = style.makeHeadsUpContentView(helper);
            if (styleHeadsUpContentView != null) {
                notification.headsUpContentView = styleHeadsUpContentView;
            }
        }
        return notification;
    }
}
