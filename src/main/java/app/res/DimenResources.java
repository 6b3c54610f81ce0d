/*
 * Holds integer identifiers, one per named dimension entry, as static final int fields of a class
 * that cannot be subclassed and has no methods or instance state. Most fields get their literal in
 * the declaration. Twelve are left blank and receive their value in the static initializer at the
 * end. Values rise strictly in declaration order from 2131034112 to 2131034331, so no two fields
 * share an identifier. Callers only read the fields, so the class serves as a lookup table keyed
 * by field name.
 */
package app.res;

/**
 * <p>
 * Class contains resource IDs for dimen values.
 * </p>
 */
public final class DimenResources {
    /**
     * A field initialised here with a literal is a compile-time constant, so javac copies the
     * number into every class that reads it. If one of these values changes, those readers keep
     * the old number until they are recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131034112;
    public static final int abc_action_bar_content_inset_with_nav = 2131034113;
    public static final int abc_action_bar_default_height_material = 2131034114;
    public static final int abc_action_bar_default_padding_end_material = 2131034115;
    public static final int abc_action_bar_default_padding_start_material = 2131034116;
    public static final int abc_action_bar_elevation_material = 2131034117;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131034118;
    public static final int abc_action_bar_overflow_padding_end_material = 2131034119;
    public static final int abc_action_bar_overflow_padding_start_material = 2131034120;
    /**
     * Blank final with no initializer: it must be assigned exactly once in the static block below,
     * or the class fails to compile. Because it is not a constant variable, readers load it at run
     * time after class initialisation, and it cannot be used as a switch case label, unlike its
     * literal neighbours.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * The two blank fields above get 2131034122 and 2131034123 in the static block. These fall
     * between the preceding literal 2131034120 and this field's 2131034124, which keeps the order
     * ascending. No field in the class holds 2131034121.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131034124;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131034125;
    public static final int abc_action_button_min_height_material = 2131034126;
    public static final int abc_action_button_min_width_material = 2131034127;
    public static final int abc_action_button_min_width_overflow_material = 2131034128;
    public static final int abc_alert_dialog_button_bar_height = 2131034129;
    public static final int abc_alert_dialog_button_dimen = 2131034130;
    public static final int abc_button_inset_horizontal_material = 2131034131;
    public static final int abc_button_inset_vertical_material = 2131034132;
    public static final int abc_button_padding_horizontal_material = 2131034133;
    public static final int abc_button_padding_vertical_material = 2131034134;
    /**
     * Same blank-final pattern: the static block assigns 2131034135 and 2131034136. These directly
     * follow the literal 2131034134 above and precede 2131034137 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131034137;
    public static final int abc_control_inset_material = 2131034138;
    public static final int abc_control_padding_material = 2131034139;
    public static final int abc_dialog_corner_radius_material = 2131034140;
    public static final int abc_dialog_fixed_height_major = 2131034141;
    public static final int abc_dialog_fixed_height_minor = 2131034142;
    public static final int abc_dialog_fixed_width_major = 2131034143;
    public static final int abc_dialog_fixed_width_minor = 2131034144;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131034145;
    public static final int abc_dialog_list_padding_top_no_title = 2131034146;
    public static final int abc_dialog_min_width_major = 2131034147;
    public static final int abc_dialog_min_width_minor = 2131034148;
    public static final int abc_dialog_padding_material = 2131034149;
    public static final int abc_dialog_padding_top_material = 2131034150;
    public static final int abc_dialog_title_divider_material = 2131034151;
    public static final int abc_disabled_alpha_material_dark = 2131034152;
    public static final int abc_disabled_alpha_material_light = 2131034153;
    /**
     * These two blank fields receive 2131034154 and 2131034155 from the static block, between the
     * literals 2131034153 and 2131034156.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131034156;
    public static final int abc_edit_text_inset_bottom_material = 2131034157;
    public static final int abc_edit_text_inset_horizontal_material = 2131034158;
    public static final int abc_edit_text_inset_top_material = 2131034159;
    public static final int abc_floating_window_z = 2131034160;
    public static final int abc_list_item_height_large_material = 2131034161;
    public static final int abc_list_item_height_material = 2131034162;
    public static final int abc_list_item_height_small_material = 2131034163;
    public static final int abc_list_item_padding_horizontal_material = 2131034164;
    public static final int abc_panel_menu_list_width = 2131034165;
    public static final int abc_progress_bar_height_material = 2131034166;
    /**
     * Assigned 2131034167 and 2131034168 in the static block, filling the step from 2131034166
     * above to 2131034169 below.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131034169;
    public static final int abc_seekbar_track_progress_height_material = 2131034170;
    public static final int abc_select_dialog_padding_start_material = 2131034171;
    public static final int abc_switch_padding = 2131034172;
    public static final int abc_text_size_body_1_material = 2131034173;
    public static final int abc_text_size_body_2_material = 2131034174;
    public static final int abc_text_size_button_material = 2131034175;
    public static final int abc_text_size_caption_material = 2131034176;
    public static final int abc_text_size_display_1_material = 2131034177;
    public static final int abc_text_size_display_2_material = 2131034178;
    public static final int abc_text_size_display_3_material = 2131034179;
    public static final int abc_text_size_display_4_material = 2131034180;
    public static final int abc_text_size_headline_material = 2131034181;
    public static final int abc_text_size_large_material = 2131034182;
    public static final int abc_text_size_medium_material = 2131034183;
    public static final int abc_text_size_menu_header_material = 2131034184;
    public static final int abc_text_size_menu_material = 2131034185;
    public static final int abc_text_size_small_material = 2131034186;
    public static final int abc_text_size_subhead_material = 2131034187;
    public static final int abc_text_size_subtitle_material_toolbar = 2131034188;
    public static final int abc_text_size_title_material = 2131034189;
    public static final int abc_text_size_title_material_toolbar = 2131034190;
    /**
     * Numbering jumps here from 2131034190 to 2131034229, and no field in this class holds the
     * values in between. Code must therefore not assume that adjacent fields differ by one, or
     * compute one identifier from another by arithmetic.
     */
    public static final int compat_button_inset_horizontal_material = 2131034229;
    public static final int compat_button_inset_vertical_material = 2131034230;
    public static final int compat_button_padding_horizontal_material = 2131034231;
    public static final int compat_button_padding_vertical_material = 2131034232;
    public static final int compat_control_corner_material = 2131034233;
    public static final int compat_notification_large_icon_max_height = 2131034234;
    public static final int compat_notification_large_icon_max_width = 2131034235;
    /**
     * Another jump, from 2131034235 to 2131034275. Each dark/light pair that follows takes two
     * consecutive values, for example 2131034275 and 2131034276 here.
     */
    public static final int disabled_alpha_material_dark = 2131034275;
    public static final int disabled_alpha_material_light = 2131034276;
    public static final int highlight_alpha_material_colored = 2131034280;
    public static final int highlight_alpha_material_dark = 2131034281;
    public static final int highlight_alpha_material_light = 2131034282;
    public static final int hint_alpha_material_dark = 2131034283;
    public static final int hint_alpha_material_light = 2131034284;
    public static final int hint_pressed_alpha_material_dark = 2131034285;
    public static final int hint_pressed_alpha_material_light = 2131034286;
    /**
     * The notification_ fields take every value from 2131034296 through 2131034310, fifteen in
     * all, in the same order as they are declared.
     */
    public static final int notification_action_icon_size = 2131034296;
    public static final int notification_action_text_size = 2131034297;
    public static final int notification_big_circle_margin = 2131034298;
    public static final int notification_content_margin_start = 2131034299;
    public static final int notification_large_icon_height = 2131034300;
    public static final int notification_large_icon_width = 2131034301;
    public static final int notification_main_column_padding_top = 2131034302;
    public static final int notification_media_narrow_margin = 2131034303;
    public static final int notification_right_icon_size = 2131034304;
    public static final int notification_right_side_padding_top = 2131034305;
    public static final int notification_small_icon_background_padding = 2131034306;
    public static final int notification_small_icon_size_as_large = 2131034307;
    public static final int notification_subtext_size = 2131034308;
    public static final int notification_top_pad = 2131034309;
    public static final int notification_top_pad_large_text = 2131034310;
    /**
     * The eight tooltip_ fields span 2131034324 to 2131034331. Four of them are assigned in the
     * static block rather than in their declarations.
     */
    public static final int tooltip_corner_radius = 2131034324;
    public static final int tooltip_horizontal_padding = 2131034325;
    public static final int tooltip_margin = 2131034326;
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131034329;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // The JVM runs this block once when the class is first initialised. A read of any field in
        // the class triggers that initialisation, so the read sees the number assigned here. Each
        // assignment must match exactly one blank field above: dropping one leaves a field
        // unassigned, and adding a second assignment to the same field is also a compile error.
        abc_action_bar_stacked_max_height = 2131034122;
        abc_action_bar_stacked_tab_max_width = 2131034123;
        abc_cascading_menus_min_smallest_width = 2131034135;
        abc_config_prefDialogWidth = 2131034136;
        abc_dropdownitem_icon_width = 2131034154;
        abc_dropdownitem_text_padding_left = 2131034155;
        abc_search_view_preferred_height = 2131034167;
        abc_search_view_preferred_width = 2131034168;
        // The first two tooltip values, 2131034327 and 2131034328, fall between tooltip_margin and
        // tooltip_vertical_padding. The last two, 2131034330 and 2131034331, come after
        // tooltip_vertical_padding and are the highest identifiers in the class.
        tooltip_precise_anchor_extra_offset = 2131034327;
        tooltip_precise_anchor_threshold = 2131034328;
        tooltip_y_offset_non_touch = 2131034330;
        tooltip_y_offset_touch = 2131034331;
    }
}
