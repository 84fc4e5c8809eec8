/*
 * Holds integer IDs for layout resources, one constant per layout, which callers pass to the
 * Android resource APIs to inflate or refer to that layout. Each value is a compile-time constant,
 * so the Java compiler copies it into every class that reads it, and a changed ID reaches those
 * classes only after they are recompiled.
 */
package com.xm.mission.umenglib;

/**
 * Final with only static members, so the class serves purely as a namespace for the constants.
 */
public final class R$layout {
	/**
	 * Values rise by one from here to abc_tooltip at 2131427367, so these 28 layouts form one
	 * consecutive block; each number has to equal the ID the packaged resource table gives the
	 * same-named layout, or lookups reach the wrong resource.
	 */
	public static final int abc_action_bar_title_item = 2131427340;
	public static final int abc_action_bar_up_container = 2131427341;
	public static final int abc_action_menu_item_layout = 2131427342;
	public static final int abc_action_menu_layout = 2131427343;
	public static final int abc_action_mode_bar = 2131427344;
	public static final int abc_action_mode_close_item_material = 2131427345;
	public static final int abc_activity_chooser_view = 2131427346;
	public static final int abc_activity_chooser_view_list_item = 2131427347;
	public static final int abc_alert_dialog_button_bar_material = 2131427348;
	public static final int abc_alert_dialog_material = 2131427349;
	public static final int abc_alert_dialog_title_material = 2131427350;
	public static final int abc_cascading_menu_item_layout = 2131427351;
	public static final int abc_dialog_title_material = 2131427352;
	public static final int abc_expanded_menu_layout = 2131427353;
	public static final int abc_list_menu_item_checkbox = 2131427354;
	public static final int abc_list_menu_item_icon = 2131427355;
	public static final int abc_list_menu_item_layout = 2131427356;
	public static final int abc_list_menu_item_radio = 2131427357;
	public static final int abc_popup_menu_header_item_layout = 2131427358;
	public static final int abc_popup_menu_item_layout = 2131427359;
	public static final int abc_screen_content_include = 2131427360;
	public static final int abc_screen_simple = 2131427361;
	public static final int abc_screen_simple_overlay_action_mode = 2131427362;
	public static final int abc_screen_toolbar = 2131427363;
	public static final int abc_search_dropdown_item_icons_2line = 2131427364;
	public static final int abc_search_view = 2131427365;
	public static final int abc_select_dialog_material = 2131427366;
	public static final int abc_tooltip = 2131427367;
	/**
	 * The jump from 2131427367 to 2131427398 skips 30 numbers, so an ID cannot be worked out by
	 * counting from its neighbor.
	 */
	public static final int custom_dialog = 2131427398;
	public static final int notification_action = 2131427451;
	public static final int notification_action_tombstone = 2131427452;
	public static final int notification_template_custom_big = 2131427459;
	public static final int notification_template_icon_group = 2131427460;
	public static final int notification_template_part_chronometer = 2131427464;
	public static final int notification_template_part_time = 2131427465;
	public static final int select_dialog_item_material = 2131427471;
	public static final int select_dialog_multichoice_material = 2131427472;
	public static final int select_dialog_singlechoice_material = 2131427473;
	public static final int support_simple_spinner_dropdown_item = 2131427475;

	/**
	 * Reading the constants never requires an instance; this constructor does nothing.
	 */
	public R$layout() {
	}
}
