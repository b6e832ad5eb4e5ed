/*
 * Maps drawable resource names to int identifiers under prefix 0x7f08, where 0x7f is the package
 * byte, 0x08 the type byte and the low sixteen bits the entry index. For example,
 * mbridge_arrow_down_white at 0x7f0806d4 is entry 0x06d4, or 1748. The class holds only static
 * final int constants, so it has no state or call order, and the compiler inlines each value into
 * any class that reads it. Values increase down the list, with one jump.
 */
package com.kk.valtara.style;

/**
 * Callers write the full name R$drawable, since the dollar sign is part of the class identifier as
 * written; the final modifier stops subclassing.
 */
public final class R$drawable {
        /**
         * The arrow fields differ by suffix: _blackbg, _black and _white each name a separate
         * drawable identifier rather than a variant picked at run time.
         */
        public static final int mbridge_arrow_down_white = 0x7f0806d4;
        public static final int mbridge_arrow_down_white_blackbg = 0x7f0806d5;
        public static final int mbridge_arrow_up_black = 0x7f0806d6;
        public static final int mbridge_arrow_up_white = 0x7f0806d7;
        public static final int mbridge_banner_close = 0x7f0806d8;
        public static final int mbridge_bottom_media_control = 0x7f0806d9;
        /**
         * A base name such as mbridge_cm_alertview_cancel_bg and its _nor and _pressed forms get
         * three separate identifiers. Code that needs the pressed image must name the _pressed
         * constant, since nothing here links the three.
         */
        public static final int mbridge_cm_alertview_bg = 0x7f0806da;
        public static final int mbridge_cm_alertview_cancel_bg = 0x7f0806db;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f0806dc;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f0806dd;
        public static final int mbridge_cm_alertview_confirm_bg = 0x7f0806de;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0806df;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0806e0;
        /**
         * The backward, exits, forward and refresh groups below follow the same pattern, with some
         * of _disabled, _nor and _selected as independent identifiers next to each base name.
         */
        public static final int mbridge_cm_backward = 0x7f0806e1;
        public static final int mbridge_cm_backward_disabled = 0x7f0806e2;
        public static final int mbridge_cm_backward_nor = 0x7f0806e3;
        public static final int mbridge_cm_backward_selected = 0x7f0806e4;
        public static final int mbridge_cm_browser = 0x7f0806e5;
        public static final int mbridge_cm_btn_shake = 0x7f0806e6;
        public static final int mbridge_cm_circle_50black = 0x7f0806e7;
        public static final int mbridge_cm_end_animation = 0x7f0806e8;
        public static final int mbridge_cm_exits = 0x7f0806e9;
        public static final int mbridge_cm_exits_nor = 0x7f0806ea;
        public static final int mbridge_cm_exits_selected = 0x7f0806eb;
        public static final int mbridge_cm_feedback_btn_bg = 0x7f0806ec;
        public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f0806ed;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f0806ee;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f0806ef;
        public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f0806f0;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f0806f1;
        public static final int mbridge_cm_forward = 0x7f0806f2;
        public static final int mbridge_cm_forward_disabled = 0x7f0806f3;
        public static final int mbridge_cm_forward_nor = 0x7f0806f4;
        public static final int mbridge_cm_forward_selected = 0x7f0806f5;
        public static final int mbridge_cm_head = 0x7f0806f6;
        public static final int mbridge_cm_highlight = 0x7f0806f7;
        /**
         * Progress, progress_drawable and progress_icon share a stem but are three unrelated
         * values, 0x7f0806f8 to 0x7f0806fa.
         */
        public static final int mbridge_cm_progress = 0x7f0806f8;
        public static final int mbridge_cm_progress_drawable = 0x7f0806f9;
        public static final int mbridge_cm_progress_icon = 0x7f0806fa;
        public static final int mbridge_cm_refresh = 0x7f0806fb;
        public static final int mbridge_cm_refresh_nor = 0x7f0806fc;
        public static final int mbridge_cm_refresh_selected = 0x7f0806fd;
        public static final int mbridge_cm_tail = 0x7f0806fe;
        /**
         * The _nor and _sel pair gets two identifiers, 0x7f0806ff and 0x7f080700, rather than one
         * entry with states.
         */
        public static final int mbridge_demo_star_nor = 0x7f0806ff;
        public static final int mbridge_demo_star_sel = 0x7f080700;
        public static final int mbridge_download_message_dialog_star_sel = 0x7f080701;
        public static final int mbridge_download_message_dilaog_star_nor = 0x7f080702;
        public static final int mbridge_finger_media_control = 0x7f080703;
        public static final int mbridge_icon_click_circle = 0x7f080704;
        public static final int mbridge_icon_click_hand = 0x7f080705;
        public static final int mbridge_icon_play_bg = 0x7f080706;
        /**
         * Entries jump here from 0x0706 on the previous field to 0x0709, so neighbouring constants
         * cannot be reached from each other by adding one.
         */
        public static final int mbridge_native_advanced_close_icon = 0x7f080709;
        public static final int mbridge_native_bg_loading_camera = 0x7f08070a;
        public static final int mbridge_nativex_close = 0x7f08070b;
        public static final int mbridge_nativex_cta_land_nor = 0x7f08070c;
        public static final int mbridge_nativex_cta_land_pre = 0x7f08070d;
        public static final int mbridge_nativex_cta_por_nor = 0x7f08070e;
        public static final int mbridge_nativex_cta_por_pre = 0x7f08070f;
        public static final int mbridge_nativex_full_land_close = 0x7f080710;
        public static final int mbridge_nativex_full_protial_close = 0x7f080711;
        public static final int mbridge_nativex_fullview_background = 0x7f080712;
        public static final int mbridge_nativex_pause = 0x7f080713;
        public static final int mbridge_nativex_play = 0x7f080714;
        public static final int mbridge_nativex_play_bg = 0x7f080715;
        public static final int mbridge_nativex_play_progress = 0x7f080716;
        /**
         * The eight numbered sound fields hold consecutive values 0x7f080717 to 0x7f08071e, so
         * mbridge_nativex_sound1 plus 7 equals mbridge_nativex_sound8. That arithmetic holds only
         * while these values stay in this exact run.
         */
        public static final int mbridge_nativex_sound1 = 0x7f080717;
        public static final int mbridge_nativex_sound2 = 0x7f080718;
        public static final int mbridge_nativex_sound3 = 0x7f080719;
        public static final int mbridge_nativex_sound4 = 0x7f08071a;
        public static final int mbridge_nativex_sound5 = 0x7f08071b;
        public static final int mbridge_nativex_sound6 = 0x7f08071c;
        public static final int mbridge_nativex_sound7 = 0x7f08071d;
        public static final int mbridge_nativex_sound8 = 0x7f08071e;
        /**
         * This value follows sound8 directly at 0x7f08071f, so counting one past eight from sound1
         * lands on this identifier, not on a ninth numbered one.
         */
        public static final int mbridge_nativex_sound_animation = 0x7f08071f;
        public static final int mbridge_nativex_sound_bg = 0x7f080720;
        public static final int mbridge_nativex_sound_close = 0x7f080721;
        public static final int mbridge_nativex_sound_open = 0x7f080722;
        public static final int mbridge_order_layout_list_bg = 0x7f080723;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080724;
        public static final int mbridge_reward_close = 0x7f080725;
        public static final int mbridge_reward_close_ec = 0x7f080726;
        public static final int mbridge_reward_end_card_shape_bg = 0x7f080727;
        public static final int mbridge_reward_end_close_shape_oval = 0x7f080728;
        public static final int mbridge_reward_end_land_shape = 0x7f080729;
        public static final int mbridge_reward_end_pager_logo = 0x7f08072a;
        public static final int mbridge_reward_end_shape_oval = 0x7f08072b;
        /**
         * The two flag identifiers carry suffixes _cn and _en; each suffix is a separate constant,
         * and this class does no lookup by locale.
         */
        public static final int mbridge_reward_flag_cn = 0x7f08072c;
        public static final int mbridge_reward_flag_en = 0x7f08072d;
        public static final int mbridge_reward_more_offer_default_bg = 0x7f08072e;
        public static final int mbridge_reward_notice = 0x7f08072f;
        public static final int mbridge_reward_popview_close = 0x7f080730;
        public static final int mbridge_reward_shape_choice = 0x7f080731;
        public static final int mbridge_reward_shape_choice_rl = 0x7f080732;
        public static final int mbridge_reward_shape_end_pager = 0x7f080733;
        public static final int mbridge_reward_shape_mf_selector = 0x7f080734;
        public static final int mbridge_reward_shape_mof_like_normal = 0x7f080735;
        public static final int mbridge_reward_shape_mof_like_pressed = 0x7f080736;
        public static final int mbridge_reward_shape_order = 0x7f080737;
        public static final int mbridge_reward_shape_order_history = 0x7f080738;
        public static final int mbridge_reward_shape_progress = 0x7f080739;
        public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f08073a;
        /**
         * These reward sound_close and sound_open values are apart from the nativex_sound_close
         * and nativex_sound_open pair at 0x7f080721 and 0x7f080722. Same suffix, different
         * identifiers.
         */
        public static final int mbridge_reward_sound_close = 0x7f08073b;
        public static final int mbridge_reward_sound_open = 0x7f08073c;
        /**
         * Each title suffix below comes in a _land and _por pair, adjacent in value (for example
         * 0x7f08073d and 0x7f08073e). The exceptions are _zh and _zh_trad, which have one
         * identifier each.
         */
        public static final int mbridge_reward_two_title_arabia_land = 0x7f08073d;
        public static final int mbridge_reward_two_title_arabia_por = 0x7f08073e;
        public static final int mbridge_reward_two_title_en_land = 0x7f08073f;
        public static final int mbridge_reward_two_title_en_por = 0x7f080740;
        public static final int mbridge_reward_two_title_france_land = 0x7f080741;
        public static final int mbridge_reward_two_title_france_por = 0x7f080742;
        public static final int mbridge_reward_two_title_germany_land = 0x7f080743;
        public static final int mbridge_reward_two_title_germany_por = 0x7f080744;
        public static final int mbridge_reward_two_title_japan_land = 0x7f080745;
        public static final int mbridge_reward_two_title_japan_por = 0x7f080746;
        public static final int mbridge_reward_two_title_korea_land = 0x7f080747;
        public static final int mbridge_reward_two_title_korea_por = 0x7f080748;
        public static final int mbridge_reward_two_title_russian_land = 0x7f080749;
        public static final int mbridge_reward_two_title_russian_por = 0x7f08074a;
        public static final int mbridge_reward_two_title_zh = 0x7f08074b;
        public static final int mbridge_reward_two_title_zh_trad = 0x7f08074c;
        public static final int mbridge_reward_user = 0x7f08074d;
        public static final int mbridge_reward_vast_end_close = 0x7f08074e;
        public static final int mbridge_reward_vast_end_ok = 0x7f08074f;
        public static final int mbridge_reward_video_icon = 0x7f080750;
        public static final int mbridge_reward_video_progress_bg = 0x7f080751;
        public static final int mbridge_reward_video_progressbar_bg = 0x7f080752;
        public static final int mbridge_reward_video_time_count_num_bg = 0x7f080753;
        /**
         * Digits inside names below, as in mbridge_shape_splash_circle_14, are part of the
         * identifiers as written and do not affect their values, which keep counting from
         * 0x7f080754.
         */
        public static final int mbridge_shape_btn = 0x7f080754;
        public static final int mbridge_shape_corners_bg = 0x7f080755;
        public static final int mbridge_shape_line = 0x7f080756;
        public static final int mbridge_shape_splash_circle_14 = 0x7f080757;
        public static final int mbridge_shape_splash_corners_14 = 0x7f080758;
        public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f080759;
        public static final int mbridge_slide_hand = 0x7f08075a;
        public static final int mbridge_slide_rightarrow = 0x7f08075b;
        /**
         * The _en and _zh corner drawables get adjacent identifiers 0x7f08075c and 0x7f08075d;
         * nothing in this class chooses between them.
         */
        public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f08075c;
        public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f08075d;
        public static final int mbridge_splash_btn_arrow_right = 0x7f08075e;
        public static final int mbridge_splash_btn_circle = 0x7f08075f;
        public static final int mbridge_splash_btn_finger = 0x7f080760;
        public static final int mbridge_splash_btn_go = 0x7f080761;
        public static final int mbridge_splash_btn_light = 0x7f080762;
        public static final int mbridge_splash_button_bg_gray = 0x7f080763;
        public static final int mbridge_splash_button_bg_gray_55 = 0x7f080764;
        public static final int mbridge_splash_button_bg_green = 0x7f080765;
        public static final int mbridge_splash_close_bg = 0x7f080766;
        public static final int mbridge_splash_m_circle = 0x7f080767;
        public static final int mbridge_splash_notice = 0x7f080768;
        /**
         * mbridge_splash_pop_ad and mbridge_splash_pop_ad_en are distinct identifiers, 0x7f080769
         * and 0x7f08076a, picked only by naming one or the other.
         */
        public static final int mbridge_splash_pop_ad = 0x7f080769;
        public static final int mbridge_splash_pop_ad_en = 0x7f08076a;
        public static final int mbridge_splash_popview_close = 0x7f08076b;
        public static final int mbridge_splash_popview_default = 0x7f08076c;
        /**
         * Three star identifiers follow, full, full_while and half, at entries 0x076d to 0x076f.
         */
        public static final int mbridge_video_common_full_star = 0x7f08076d;
        public static final int mbridge_video_common_full_while_star = 0x7f08076e;
        /**
         * This is the highest drawable identifier in the class, entry 0x076f (1903); a new
         * drawable needs a value not already used in the 0x7f08 range.
         */
        public static final int mbridge_video_common_half_star = 0x7f08076f;
    }
