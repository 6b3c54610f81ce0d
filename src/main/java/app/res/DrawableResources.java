/*
 * Holds integer identifiers for named drawable entries as static final int fields in a final class
 * with no methods or instances. Each field either carries its literal in the declaration or is
 * left blank and filled in by the static initializer at the end, which assigns forty-five fields.
 * Values rise strictly in declaration order from 2131099649 to 2131099855, so each field holds a
 * distinct identifier. Callers share this read-only table and look entries up by field name.
 */
package app.res;

/**
 * <p>
 * Class contains resource IDs for drawable values.
 * </p>
 */
public final class DrawableResources {
    /**
     * This first field is blank and gets 2131099649 in the static block, one below the literal
     * 2131099650 on the next field. The lowest value in the class is therefore set in the
     * initializer rather than in a declaration.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Fields initialised with a literal are constant variables that javac inlines into the classes
     * reading them. Those classes keep the old number after a change here until they are
     * recompiled.
     */
    public static final int abc_action_bar_item_background_material = 2131099650;
    /**
     * These three blank fields get 2131099651, 2131099652 and 2131099653 from the static block.
     * Together with the literals 2131099654 and 2131099655 below, the values from 2131099649 to
     * 2131099663 form an unbroken run.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131099654;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131099655;
    /**
     * Blank final: it must be assigned exactly once in the static block. As a non-constant it is
     * read at run time after class initialisation and cannot serve as a switch case label, unlike
     * the literal fields around it.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131099660;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131099661;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099662;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099663;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131099667;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131099670;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131099671;
    public static final int abc_ic_clear_material = 2131099672;
    /**
     * Blank and literal fields alternate one at a time here. 2131099673 comes from the static
     * block, between the literals 2131099672 and 2131099674, and the same happens for 2131099675
     * and 2131099676 below.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131099674;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131099677;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131099681;
    public static final int abc_ic_star_black_16dp = 2131099682;
    public static final int abc_ic_star_black_36dp = 2131099683;
    public static final int abc_ic_star_black_48dp = 2131099684;
    public static final int abc_ic_star_half_black_16dp = 2131099685;
    public static final int abc_ic_star_half_black_36dp = 2131099686;
    public static final int abc_ic_star_half_black_48dp = 2131099687;
    public static final int abc_ic_voice_search_api_material = 2131099688;
    public static final int abc_item_background_holo_dark = 2131099689;
    public static final int abc_item_background_holo_light = 2131099690;
    public static final int abc_list_divider_material = 2131099691;
    /**
     * Assigned 2131099692 in the static block, between the literals 2131099691 above and
     * 2131099693 below.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131099693;
    public static final int abc_list_longpressed_holo = 2131099694;
    public static final int abc_list_pressed_holo_dark = 2131099695;
    public static final int abc_list_pressed_holo_light = 2131099696;
    public static final int abc_list_selector_background_transition_holo_dark = 2131099697;
    public static final int abc_list_selector_background_transition_holo_light = 2131099698;
    public static final int abc_list_selector_disabled_holo_dark = 2131099699;
    public static final int abc_list_selector_disabled_holo_light = 2131099700;
    public static final int abc_list_selector_holo_dark = 2131099701;
    public static final int abc_list_selector_holo_light = 2131099702;
    /**
     * Five blank fields in a row are given 2131099703 through 2131099707 in the static block. They
     * bridge the literals 2131099702 and 2131099708.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131099708;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099709;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099710;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131099711;
    public static final int abc_scrubber_track_mtrl_alpha = 2131099712;
    /**
     * Eight consecutive blank fields are assigned 2131099713 through 2131099720, ending just
     * before the literal 2131099721 on abc_tab_indicator_mtrl_alpha.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131099721;
    /**
     * Twelve consecutive blank fields receive 2131099722 through 2131099733, the longest run set
     * in the initializer. It is followed by the literal 2131099734.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131099734;
    /**
     * Values jump from 2131099734 to 2131099753, and nothing in between belongs to a field here.
     * Identifiers must be taken by name, never derived by adding an offset to a neighbour.
     */
    public static final int btn_checkbox_checked_mtrl = 2131099753;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099754;
    public static final int btn_checkbox_unchecked_mtrl = 2131099755;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099756;
    /**
     * 2131099757 is skipped between the checkbox and radio entries, so even within a group of
     * similar names the values can have gaps.
     */
    public static final int btn_radio_off_mtrl = 2131099758;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131099759;
    public static final int btn_radio_on_mtrl = 2131099760;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131099761;
    /**
     * The notification and notify_ fields use every value from 2131099803 through 2131099814,
     * twelve in all, in declaration order.
     */
    public static final int notification_action_background = 2131099803;
    public static final int notification_bg = 2131099804;
    public static final int notification_bg_low = 2131099805;
    public static final int notification_bg_low_normal = 2131099806;
    public static final int notification_bg_low_pressed = 2131099807;
    public static final int notification_bg_normal = 2131099808;
    public static final int notification_bg_normal_pressed = 2131099809;
    public static final int notification_icon_background = 2131099810;
    public static final int notification_template_icon_bg = 2131099811;
    public static final int notification_template_icon_low_bg = 2131099812;
    public static final int notification_tile_bg = 2131099813;
    public static final int notify_panel_notification_icon_bg = 2131099814;
    /**
     * These two fields hold 2131099854 and 2131099855, the highest identifiers in the class.
     */
    public static final int tooltip_frame_dark = 2131099854;
    public static final int tooltip_frame_light = 2131099855;

    static {
        // Runs once during class initialisation, and any read of a field in this class triggers it
        // first. The forty-five assignments follow the same order as the blank declarations above.
        // Each must target a distinct blank final: a field left out or assigned twice stops the
        // class from compiling.
        abc_ab_share_pack_mtrl_alpha = 2131099649;
        abc_btn_borderless_material = 2131099651;
        abc_btn_check_material = 2131099652;
        abc_btn_check_material_anim = 2131099653;
        abc_btn_colored_material = 2131099656;
        abc_btn_default_mtrl_shape = 2131099657;
        abc_btn_radio_material = 2131099658;
        abc_btn_radio_material_anim = 2131099659;
        abc_cab_background_internal_bg = 2131099664;
        abc_cab_background_top_material = 2131099665;
        abc_cab_background_top_mtrl_alpha = 2131099666;
        abc_dialog_material_background = 2131099668;
        abc_edit_text_material = 2131099669;
        abc_ic_commit_search_api_mtrl_alpha = 2131099673;
        abc_ic_menu_copy_mtrl_am_alpha = 2131099675;
        abc_ic_menu_cut_mtrl_alpha = 2131099676;
        abc_ic_menu_paste_mtrl_am_alpha = 2131099678;
        abc_ic_menu_selectall_mtrl_alpha = 2131099679;
        abc_ic_menu_share_mtrl_alpha = 2131099680;
        abc_list_divider_mtrl_alpha = 2131099692;
        abc_menu_hardkey_panel_mtrl_mult = 2131099703;
        abc_popup_background_mtrl_mult = 2131099704;
        abc_ratingbar_indicator_material = 2131099705;
        abc_ratingbar_material = 2131099706;
        abc_ratingbar_small_material = 2131099707;
        abc_seekbar_thumb_material = 2131099713;
        abc_seekbar_tick_mark_material = 2131099714;
        abc_seekbar_track_material = 2131099715;
        abc_spinner_mtrl_am_alpha = 2131099716;
        abc_spinner_textfield_background_material = 2131099717;
        abc_switch_thumb_material = 2131099718;
        abc_switch_track_mtrl_alpha = 2131099719;
        abc_tab_indicator_material = 2131099720;
        abc_text_cursor_material = 2131099722;
        abc_text_select_handle_left_mtrl_dark = 2131099723;
        abc_text_select_handle_left_mtrl_light = 2131099724;
        abc_text_select_handle_middle_mtrl_dark = 2131099725;
        abc_text_select_handle_middle_mtrl_light = 2131099726;
        abc_text_select_handle_right_mtrl_dark = 2131099727;
        abc_text_select_handle_right_mtrl_light = 2131099728;
        abc_textfield_activated_mtrl_alpha = 2131099729;
        abc_textfield_default_mtrl_alpha = 2131099730;
        abc_textfield_search_activated_mtrl_alpha = 2131099731;
        abc_textfield_search_default_mtrl_alpha = 2131099732;
        abc_textfield_search_material = 2131099733;
    }
}
