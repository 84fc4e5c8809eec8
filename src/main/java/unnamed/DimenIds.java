/*
 * Holds 28 public static final int constants, grouped by name prefix and listed in ascending value
 * order with no repeats. As compile-time constants, their values are copied into each class that
 * reads them, so a changed value reaches callers only after those callers are recompiled.
 */
package unnamed;

public final class DimenIds {


    /**
     * The seven compat_ constants are consecutive, from 0x7f060054 to 0x7f06005a.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f060054;

    public static final int compat_button_inset_vertical_material = 0x7f060055;

    public static final int compat_button_padding_horizontal_material = 0x7f060056;

    public static final int compat_button_padding_vertical_material = 0x7f060057;

    public static final int compat_control_corner_material = 0x7f060058;

    public static final int compat_notification_large_icon_max_height = 0x7f060059;

    public static final int compat_notification_large_icon_max_width = 0x7f06005a;

    /**
     * fastscroll_ takes 0x7f060091 to 0x7f060093; the jump after the compat_ group means the
     * groups do not form one numeric range.
     */
    public static final int fastscroll_default_thickness = 0x7f060091;

    public static final int fastscroll_margin = 0x7f060092;

    public static final int fastscroll_minimum_range = 0x7f060093;

    /**
     * The three item_touch_helper_ constants are consecutive, from 0x7f06009b to 0x7f06009d.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009b;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06009c;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f06009d;

    /**
     * The fifteen notification_ constants run without a gap from 0x7f0600ce to 0x7f0600dc, the
     * highest value here.
     */
    public static final int notification_action_icon_size = 0x7f0600ce;

    public static final int notification_action_text_size = 0x7f0600cf;

    public static final int notification_big_circle_margin = 0x7f0600d0;

    public static final int notification_content_margin_start = 0x7f0600d1;

    public static final int notification_large_icon_height = 0x7f0600d2;

    public static final int notification_large_icon_width = 0x7f0600d3;

    public static final int notification_main_column_padding_top = 0x7f0600d4;

    public static final int notification_media_narrow_margin = 0x7f0600d5;

    public static final int notification_right_icon_size = 0x7f0600d6;

    public static final int notification_right_side_padding_top = 0x7f0600d7;

    public static final int notification_small_icon_background_padding = 0x7f0600d8;

    public static final int notification_small_icon_size_as_large = 0x7f0600d9;

    public static final int notification_subtext_size = 0x7f0600da;

    public static final int notification_top_pad = 0x7f0600db;

    public static final int notification_top_pad_large_text = 0x7f0600dc;

}
