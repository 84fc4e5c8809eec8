/*
 * Holds twelve int constants that match the notification_ and notify_ constants in DrawableIds
 * name for name and value for value. Because they are compile-time constants copied into callers,
 * a change here needs those callers recompiled and DrawableIds updated to match.
 */
package unnamed;

public final class NotificationDrawableIds {


    public static final int notification_action_background = 0x7f0700f3;

    public static final int notification_bg = 0x7f0700f4;

    public static final int notification_bg_low = 0x7f0700f5;

    public static final int notification_bg_low_normal = 0x7f0700f6;

    public static final int notification_bg_low_pressed = 0x7f0700f7;

    public static final int notification_bg_normal = 0x7f0700f8;

    public static final int notification_bg_normal_pressed = 0x7f0700f9;

    public static final int notification_icon_background = 0x7f0700fa;

    public static final int notification_template_icon_bg = 0x7f0700fb;

    public static final int notification_template_icon_low_bg = 0x7f0700fc;

    public static final int notification_tile_bg = 0x7f0700fd;

    public static final int notify_panel_notification_icon_bg = 0x7f0700fe;

}
