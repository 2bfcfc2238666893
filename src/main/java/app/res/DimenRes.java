/*
 * Holds a fixed set of named int constants as static fields, grouped by name prefix, with no
 * methods and no instance state. Most fields are set where they are declared, so they are
 * compile-time constants that the compiler copies into any code reading them. The other twelve are
 * blank finals filled in the static block, so other code reads them from this class at run time,
 * and the first such read runs that block. Taken in declaration order, the values ascend.
 */
package app.res;

/**
 * Final and made only of static fields, so nothing can subclass it and each use is a static read
 * by field name. The values live only in these fields; there is no table or lookup method to keep
 * in step.
 */
public final class DimenRes {

    /**
     * The first run starts here. Counting both kinds of field, each value is one above the one
     * declared before it, so 2131099677 is followed by 2131099678 on the next field.
     */
    public static final int abc_action_bar_content_inset_material = 2131099677;

    public static final int abc_action_bar_content_inset_with_nav = 2131099678;
    public static final int abc_action_bar_default_height_material = 2131099679;
    public static final int abc_action_bar_default_padding_end_material = 2131099680;
    public static final int abc_action_bar_default_padding_start_material = 2131099681;
    public static final int abc_action_bar_elevation_material = 2131099682;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099683;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099684;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099685;
    /**
     * A blank final with no initializer. The static block gives it 2131099686, between 2131099685
     * above and 2131099688 below, so the ascending run stays unbroken. It is not a constant
     * variable, so other classes read it at run time instead of having it copied in, and it cannot
     * be a switch case label.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099688;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099689;
    public static final int abc_action_button_min_height_material = 2131099690;
    public static final int abc_action_button_min_width_material = 2131099691;
    public static final int abc_action_button_min_width_overflow_material = 2131099692;
    public static final int abc_alert_dialog_button_bar_height = 2131099693;
    public static final int abc_alert_dialog_button_dimen = 2131099694;
    public static final int abc_button_inset_horizontal_material = 2131099695;
    public static final int abc_button_inset_vertical_material = 2131099696;
    public static final int abc_button_padding_horizontal_material = 2131099697;
    public static final int abc_button_padding_vertical_material = 2131099698;
    /**
     * The same blank-final pattern. The static block puts 2131099699 and 2131099700 into the slot
     * between 2131099698 and 2131099701.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131099701;
    public static final int abc_control_inset_material = 2131099702;
    public static final int abc_control_padding_material = 2131099703;
    public static final int abc_dialog_corner_radius_material = 2131099704;
    public static final int abc_dialog_fixed_height_major = 2131099705;
    public static final int abc_dialog_fixed_height_minor = 2131099706;
    public static final int abc_dialog_fixed_width_major = 2131099707;
    public static final int abc_dialog_fixed_width_minor = 2131099708;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099709;
    public static final int abc_dialog_list_padding_top_no_title = 2131099710;
    public static final int abc_dialog_min_width_major = 2131099711;
    public static final int abc_dialog_min_width_minor = 2131099712;
    public static final int abc_dialog_padding_material = 2131099713;
    public static final int abc_dialog_padding_top_material = 2131099714;
    public static final int abc_dialog_title_divider_material = 2131099715;
    public static final int abc_disabled_alpha_material_dark = 2131099716;
    public static final int abc_disabled_alpha_material_light = 2131099717;
    /**
     * The static block gives this pair 2131099718 and 2131099719, between 2131099717 and
     * 2131099720.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131099720;
    public static final int abc_edit_text_inset_bottom_material = 2131099721;
    public static final int abc_edit_text_inset_horizontal_material = 2131099722;
    public static final int abc_edit_text_inset_top_material = 2131099723;
    public static final int abc_floating_window_z = 2131099724;
    public static final int abc_list_item_height_large_material = 2131099725;
    public static final int abc_list_item_height_material = 2131099726;
    public static final int abc_list_item_height_small_material = 2131099727;
    public static final int abc_list_item_padding_horizontal_material = 2131099728;
    public static final int abc_panel_menu_list_width = 2131099729;
    public static final int abc_progress_bar_height_material = 2131099730;
    /**
     * The static block gives this pair 2131099731 and 2131099732, between 2131099730 and
     * 2131099733.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131099733;
    public static final int abc_seekbar_track_progress_height_material = 2131099734;
    public static final int abc_select_dialog_padding_start_material = 2131099735;
    public static final int abc_switch_padding = 2131099736;
    public static final int abc_text_size_body_1_material = 2131099737;
    public static final int abc_text_size_body_2_material = 2131099738;
    public static final int abc_text_size_button_material = 2131099739;
    public static final int abc_text_size_caption_material = 2131099740;
    public static final int abc_text_size_display_1_material = 2131099741;
    public static final int abc_text_size_display_2_material = 2131099742;
    public static final int abc_text_size_display_3_material = 2131099743;
    public static final int abc_text_size_display_4_material = 2131099744;
    public static final int abc_text_size_headline_material = 2131099745;
    public static final int abc_text_size_large_material = 2131099746;
    public static final int abc_text_size_medium_material = 2131099747;
    public static final int abc_text_size_menu_header_material = 2131099748;
    public static final int abc_text_size_menu_material = 2131099749;
    public static final int abc_text_size_small_material = 2131099750;
    public static final int abc_text_size_subhead_material = 2131099751;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099752;
    public static final int abc_text_size_title_material = 2131099753;
    public static final int abc_text_size_title_material_toolbar = 2131099754;
    /**
     * The run breaks here. After 2131099754 the next value is 2131099762, so the seven values from
     * 2131099755 to 2131099761 have no field in this class. Values are contiguous only within a
     * name group.
     */
    public static final int compat_button_inset_horizontal_material = 2131099762;
    public static final int compat_button_inset_vertical_material = 2131099763;
    public static final int compat_button_padding_horizontal_material = 2131099764;
    public static final int compat_button_padding_vertical_material = 2131099765;
    public static final int compat_control_corner_material = 2131099766;
    public static final int compat_notification_large_icon_max_height = 2131099767;
    public static final int compat_notification_large_icon_max_width = 2131099768;
    /**
     * Another gap: from 2131099768 above to 2131099824, leaving 55 values with no field here.
     */
    public static final int disabled_alpha_material_dark = 2131099824;
    public static final int disabled_alpha_material_light = 2131099825;
    /**
     * Skips five values, 2131099826 to 2131099830.
     */
    public static final int highlight_alpha_material_colored = 2131099831;
    public static final int highlight_alpha_material_dark = 2131099832;
    public static final int highlight_alpha_material_light = 2131099833;
    public static final int hint_alpha_material_dark = 2131099834;
    public static final int hint_alpha_material_light = 2131099835;
    public static final int hint_pressed_alpha_material_dark = 2131099836;
    public static final int hint_pressed_alpha_material_light = 2131099837;
    /**
     * Jumps from 2131099837 to 2131100009, so 171 values in between have no field here.
     */
    public static final int notification_action_icon_size = 2131100009;
    public static final int notification_action_text_size = 2131100010;
    public static final int notification_big_circle_margin = 2131100011;
    public static final int notification_content_margin_start = 2131100012;
    public static final int notification_large_icon_height = 2131100013;
    public static final int notification_large_icon_width = 2131100014;
    public static final int notification_main_column_padding_top = 2131100015;
    public static final int notification_media_narrow_margin = 2131100016;
    public static final int notification_right_icon_size = 2131100017;
    public static final int notification_right_side_padding_top = 2131100018;
    public static final int notification_small_icon_background_padding = 2131100019;
    public static final int notification_small_icon_size_as_large = 2131100020;
    public static final int notification_subtext_size = 2131100021;
    public static final int notification_top_pad = 2131100022;
    public static final int notification_top_pad_large_text = 2131100023;
    /**
     * Skips the four values 2131100024 to 2131100027.
     */
    public static final int tooltip_corner_radius = 2131100028;
    public static final int tooltip_horizontal_padding = 2131100029;
    public static final int tooltip_margin = 2131100030;
    /**
     * The last four blank finals form two pairs, split by tooltip_vertical_padding at 2131100033.
     * The static block gives 2131100031 and 2131100032 to this pair and 2131100034 and 2131100035
     * to the pair below.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131100033;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Each blank final above must be assigned exactly once in this block: leaving one out or
        // assigning it twice fails to compile. The block runs once, when DimenRes is first
        // initialized, for example when another class first reads one of these twelve fields.
        // Reading a constant-initialized field does not trigger it, because that value was already
        // copied into the reading code.
        abc_action_bar_stacked_max_height = 2131099686;
        abc_action_bar_stacked_tab_max_width = 2131099687;
        abc_cascading_menus_min_smallest_width = 2131099699;
        abc_config_prefDialogWidth = 2131099700;
        abc_dropdownitem_icon_width = 2131099718;
        abc_dropdownitem_text_padding_left = 2131099719;
        abc_search_view_preferred_height = 2131099731;
        abc_search_view_preferred_width = 2131099732;
        tooltip_precise_anchor_extra_offset = 2131100031;
        tooltip_precise_anchor_threshold = 2131100032;
        // These two values end at 2131100035, the largest in the class. Each of the twelve block
        // values fills a gap left by the declared values.
        tooltip_y_offset_non_touch = 2131100034;
        tooltip_y_offset_touch = 2131100035;
    }
}
