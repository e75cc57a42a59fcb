/*
 * Maps each listed name to one fixed int so callers can use the field in place of a bare number;
 * the class holds only these values, has no methods, and nothing in it changes them. Values climb
 * down the list from 2131230762 to 2131231327 without repeats, so each number picks out exactly
 * one field here. The whole range lies above the animator table's 2130837504 to 2130837539, so no
 * number appears in both classes. Runs of consecutive values alternate with skipped stretches, and
 * the comments below mark where each run starts and how far the jumps reach.
 */
package app.res;

/**
 * Being abstract, the class cannot be instantiated with new; all access goes through its static
 * fields, such as DrawableResources.mtrl_ic_error.
 */
public abstract class DrawableResources {
    /**
     * Fields are static but not final, so none is a constant expression: another class reads the
     * current value at run time instead of embedding 2131230762 when compiled, and no field here
     * can serve as a switch case label, which Java requires to be a constant. The abc_ entries
     * form one unbroken run of 79 values, 2131230762 through 2131230840, one per line down to
     * abc_vector_test.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230762;
    public static int abc_action_bar_item_background_material = 2131230763;
    public static int abc_btn_borderless_material = 2131230764;
    public static int abc_btn_check_material = 2131230765;
    public static int abc_btn_check_material_anim = 2131230766;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230767;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230768;
    public static int abc_btn_colored_material = 2131230769;
    public static int abc_btn_default_mtrl_shape = 2131230770;
    public static int abc_btn_radio_material = 2131230771;
    public static int abc_btn_radio_material_anim = 2131230772;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230773;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230774;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
    public static int abc_cab_background_internal_bg = 2131230777;
    public static int abc_cab_background_top_material = 2131230778;
    public static int abc_cab_background_top_mtrl_alpha = 2131230779;
    public static int abc_control_background_material = 2131230780;
    public static int abc_dialog_material_background = 2131230781;
    public static int abc_edit_text_material = 2131230782;
    public static int abc_ic_ab_back_material = 2131230783;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230784;
    public static int abc_ic_clear_material = 2131230785;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
    public static int abc_ic_go_search_api_material = 2131230787;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230789;
    public static int abc_ic_menu_overflow_material = 2131230790;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230793;
    public static int abc_ic_search_api_material = 2131230794;
    public static int abc_ic_voice_search_api_material = 2131230795;
    public static int abc_item_background_holo_dark = 2131230796;
    public static int abc_item_background_holo_light = 2131230797;
    public static int abc_list_divider_material = 2131230798;
    public static int abc_list_divider_mtrl_alpha = 2131230799;
    public static int abc_list_focused_holo = 2131230800;
    public static int abc_list_longpressed_holo = 2131230801;
    public static int abc_list_pressed_holo_dark = 2131230802;
    public static int abc_list_pressed_holo_light = 2131230803;
    public static int abc_list_selector_background_transition_holo_dark = 2131230804;
    public static int abc_list_selector_background_transition_holo_light = 2131230805;
    public static int abc_list_selector_disabled_holo_dark = 2131230806;
    public static int abc_list_selector_disabled_holo_light = 2131230807;
    public static int abc_list_selector_holo_dark = 2131230808;
    public static int abc_list_selector_holo_light = 2131230809;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
    public static int abc_popup_background_mtrl_mult = 2131230811;
    public static int abc_ratingbar_indicator_material = 2131230812;
    public static int abc_ratingbar_material = 2131230813;
    public static int abc_ratingbar_small_material = 2131230814;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public static int abc_scrubber_track_mtrl_alpha = 2131230819;
    public static int abc_seekbar_thumb_material = 2131230820;
    public static int abc_seekbar_tick_mark_material = 2131230821;
    public static int abc_seekbar_track_material = 2131230822;
    public static int abc_spinner_mtrl_am_alpha = 2131230823;
    public static int abc_spinner_textfield_background_material = 2131230824;
    public static int abc_star_black_48dp = 2131230825;
    public static int abc_star_half_black_48dp = 2131230826;
    public static int abc_switch_thumb_material = 2131230827;
    public static int abc_switch_track_mtrl_alpha = 2131230828;
    public static int abc_tab_indicator_material = 2131230829;
    public static int abc_tab_indicator_mtrl_alpha = 2131230830;
    public static int abc_text_cursor_material = 2131230831;
    public static int abc_text_select_handle_left_mtrl = 2131230832;
    public static int abc_text_select_handle_middle_mtrl = 2131230833;
    public static int abc_text_select_handle_right_mtrl = 2131230834;
    public static int abc_textfield_activated_mtrl_alpha = 2131230835;
    public static int abc_textfield_default_mtrl_alpha = 2131230836;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230837;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230838;
    public static int abc_textfield_search_material = 2131230839;
    public static int abc_vector_test = 2131230840;
    /**
     * The sequence jumps from 2131230840 to 2131230860, skipping 19 numbers, so a value cannot be
     * derived by counting fields from the top of the class.
     */
    public static int avd_hide_password = 2131230860;
    public static int avd_show_password = 2131230861;
    /**
     * Consecutive through 2131230897, then 2131230898 is skipped before btn_radio_off_mtrl, so the
     * checkbox and radio fields form two separate runs of four.
     */
    public static int btn_checkbox_checked_mtrl = 2131230894;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230895;
    public static int btn_checkbox_unchecked_mtrl = 2131230896;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230897;
    public static int btn_radio_off_mtrl = 2131230899;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230900;
    public static int btn_radio_on_mtrl = 2131230901;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230902;
    /**
     * The five design_ fields fill 2131230952 through 2131230956 with no gaps.
     */
    public static int design_fab_background = 2131230952;
    public static int design_ic_visibility = 2131230953;
    public static int design_ic_visibility_off = 2131230954;
    public static int design_password_eye = 2131230955;
    public static int design_snackbar_background = 2131230956;
    /**
     * The ic_ values are scattered rather than consecutive: after 2131231031 comes 2131231034, and
     * later neighbours differ by 10, 6 and 9, as from 2131231035 to 2131231045, so adjacency in
     * the list says nothing about numeric distance.
     */
    public static int ic_arrow_back_black_24 = 2131231031;
    public static int ic_clear_black_24 = 2131231034;
    public static int ic_clock_black_24dp = 2131231035;
    public static int ic_keyboard_black_24dp = 2131231045;
    public static int ic_m3_chip_check = 2131231050;
    public static int ic_m3_chip_checked_circle = 2131231051;
    public static int ic_m3_chip_close = 2131231052;
    public static int ic_mtrl_checked_circle = 2131231058;
    public static int ic_mtrl_chip_checked_black = 2131231059;
    public static int ic_mtrl_chip_checked_circle = 2131231060;
    public static int ic_mtrl_chip_close_circle = 2131231061;
    public static int ic_search_black_24 = 2131231070;
    /**
     * The eleven m3_ fields run by one from 2131231122 to 2131231132; they are distinct from the
     * earlier avd_ values even where the names overlap.
     */
    public static int m3_appbar_background = 2131231122;
    public static int m3_avd_hide_password = 2131231123;
    public static int m3_avd_show_password = 2131231124;
    public static int m3_password_eye = 2131231125;
    public static int m3_popupmenu_background_overlay = 2131231126;
    public static int m3_radiobutton_ripple = 2131231127;
    public static int m3_selection_control_ripple = 2131231128;
    public static int m3_tabs_background = 2131231129;
    public static int m3_tabs_line_indicator = 2131231130;
    public static int m3_tabs_rounded_line_indicator = 2131231131;
    public static int m3_tabs_transparent_background = 2131231132;
    /**
     * Three numbers, 2131231133 to 2131231135, are skipped before this run of ten material_ values
     * ending at 2131231145.
     */
    public static int material_cursor_drawable = 2131231136;
    public static int material_ic_calendar_black_24dp = 2131231137;
    public static int material_ic_clear_black_24dp = 2131231138;
    public static int material_ic_edit_black_24dp = 2131231139;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231140;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231141;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231142;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231143;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231144;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231145;
    /**
     * After 20 skipped numbers the mtrl_ fields start the longest run apart from abc_: 37
     * consecutive values, 2131231166 through 2131231202, in the same order as the lines.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231166;
    public static int mtrl_checkbox_button = 2131231167;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231168;
    public static int mtrl_checkbox_button_icon = 2131231169;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231170;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231171;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231172;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231173;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231174;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231175;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231176;
    public static int mtrl_dialog_background = 2131231177;
    public static int mtrl_dropdown_arrow = 2131231178;
    public static int mtrl_ic_arrow_drop_down = 2131231179;
    public static int mtrl_ic_arrow_drop_up = 2131231180;
    public static int mtrl_ic_cancel = 2131231181;
    public static int mtrl_ic_check_mark = 2131231182;
    public static int mtrl_ic_checkbox_checked = 2131231183;
    public static int mtrl_ic_checkbox_unchecked = 2131231184;
    public static int mtrl_ic_error = 2131231185;
    public static int mtrl_ic_indeterminate = 2131231186;
    public static int mtrl_navigation_bar_item_background = 2131231187;
    public static int mtrl_popupmenu_background = 2131231188;
    public static int mtrl_popupmenu_background_overlay = 2131231189;
    public static int mtrl_switch_thumb = 2131231190;
    public static int mtrl_switch_thumb_checked = 2131231191;
    public static int mtrl_switch_thumb_checked_pressed = 2131231192;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231193;
    public static int mtrl_switch_thumb_pressed = 2131231194;
    public static int mtrl_switch_thumb_pressed_checked = 2131231195;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231196;
    public static int mtrl_switch_thumb_unchecked = 2131231197;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231198;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231199;
    public static int mtrl_switch_track = 2131231200;
    public static int mtrl_switch_track_decoration = 2131231201;
    public static int mtrl_tabs_default_indicator = 2131231202;
    /**
     * Stands alone at 2131231212, nine numbers past the end of the mtrl_ run.
     */
    public static int navigation_empty_icon = 2131231212;
    /**
     * The notification_ fields and the single notify_ field share one unbroken run of twelve
     * values, 2131231221 through 2131231232.
     */
    public static int notification_action_background = 2131231221;
    public static int notification_bg = 2131231222;
    public static int notification_bg_low = 2131231223;
    public static int notification_bg_low_normal = 2131231224;
    public static int notification_bg_low_pressed = 2131231225;
    public static int notification_bg_normal = 2131231226;
    public static int notification_bg_normal_pressed = 2131231227;
    public static int notification_icon_background = 2131231228;
    public static int notification_template_icon_bg = 2131231229;
    public static int notification_template_icon_low_bg = 2131231230;
    public static int notification_tile_bg = 2131231231;
    public static int notify_panel_notification_icon_bg = 2131231232;
    /**
     * The widest gap in the class: from 2131231232 to 2131231315, skipping 82 numbers, and 10 more
     * are skipped before the next field.
     */
    public static int test_level_drawable = 2131231315;
    /**
     * The final pair, 2131231326 and 2131231327, is consecutive; the top value stays 16252320
     * below Integer.MAX_VALUE of 2147483647, so every field here holds a positive int.
     */
    public static int tooltip_frame_dark = 2131231326;
    public static int tooltip_frame_light = 2131231327;
}
