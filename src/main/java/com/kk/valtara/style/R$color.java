/*
 * Maps color resource names to int identifiers. Every value shares the top bytes 0x7f06, following
 * Android's package, type and entry layout: 0x7f is the package byte, 0x06 the type byte and the
 * low sixteen bits the entry. So mbridge_black at 0x7f06057d is entry 0x057d, or 1405. Each field
 * is a static final int with a constant initializer, so Java copies the value into every class
 * that reads it at compile time.
 */
package com.kk.valtara.style;

/**
 * The class is final and declares only constants, so it carries no state and needs no call order.
 * A changed value reaches other classes only after they are recompiled, because the compiler
 * inlines these constants.
 */
public final class R$color {
        public static final int mbridge_black = 0x7f06057d;
        public static final int mbridge_black_66 = 0x7f06057e;
        public static final int mbridge_black_alpha_50 = 0x7f06057f;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060580;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060581;
        public static final int mbridge_color_999999 = 0x7f060582;
        public static final int mbridge_color_cc000000 = 0x7f060583;
        /**
         * This is a separate identifier from mbridge_color_cc000000 on the line above despite the
         * near-identical name; the two differ by one in the entry index.
         */
        public static final int mbridge_color_cc0000001 = 0x7f060584;
        public static final int mbridge_common_white = 0x7f060585;
        public static final int mbridge_cpb_blue = 0x7f060586;
        public static final int mbridge_cpb_blue_dark = 0x7f060587;
        public static final int mbridge_cpb_green = 0x7f060588;
        public static final int mbridge_cpb_green_dark = 0x7f060589;
        public static final int mbridge_cpb_grey = 0x7f06058a;
        public static final int mbridge_cpb_red = 0x7f06058b;
        public static final int mbridge_cpb_red_dark = 0x7f06058c;
        public static final int mbridge_cpb_white = 0x7f06058d;
        public static final int mbridge_dd_grey = 0x7f06058e;
        public static final int mbridge_ee_grey = 0x7f06058f;
        /**
         * Values are not dense: the field before this is 0x7f06058f and this one is 0x7f060592, so
         * stepping from one constant to the next by adding one does not work.
         */
        public static final int mbridge_more_offer_list_bg = 0x7f060592;
        public static final int mbridge_nativex_cta_txt_nor = 0x7f060593;
        public static final int mbridge_nativex_cta_txt_pre = 0x7f060594;
        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060595;
        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f060596;
        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f060597;
        public static final int mbridge_nativex_sound_bg = 0x7f060598;
        public static final int mbridge_purple_200 = 0x7f060599;
        public static final int mbridge_purple_500 = 0x7f06059a;
        public static final int mbridge_purple_700 = 0x7f06059b;
        public static final int mbridge_reward_black = 0x7f06059c;
        public static final int mbridge_reward_cta_bg = 0x7f06059d;
        public static final int mbridge_reward_desc_textcolor = 0x7f06059e;
        public static final int mbridge_reward_endcard_hor_bg = 0x7f06059f;
        public static final int mbridge_reward_endcard_land_bg = 0x7f0605a0;
        public static final int mbridge_reward_endcard_line_bg = 0x7f0605a1;
        public static final int mbridge_reward_endcard_vast_bg = 0x7f0605a2;
        public static final int mbridge_reward_kiloo_background = 0x7f0605a3;
        public static final int mbridge_reward_layer_text_bg = 0x7f0605a4;
        public static final int mbridge_reward_minicard_bg = 0x7f0605a5;
        /**
         * The numbered variants here and on the next two lines are three distinct identifiers,
         * 0x7f0605a6 to 0x7f0605a8, not indexes into one resource.
         */
        public static final int mbridge_reward_six_black_transparent = 0x7f0605a6;
        public static final int mbridge_reward_six_black_transparent1 = 0x7f0605a7;
        public static final int mbridge_reward_six_black_transparent2 = 0x7f0605a8;
        public static final int mbridge_reward_title_textcolor = 0x7f0605a9;
        public static final int mbridge_reward_white = 0x7f0605aa;
        public static final int mbridge_splash_count_time_skip_text_color = 0x7f0605ab;
        public static final int mbridge_teal_200 = 0x7f0605ac;
        public static final int mbridge_teal_700 = 0x7f0605ad;
        public static final int mbridge_video_common_alertview_bg = 0x7f0605ae;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0605af;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0605b0;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0605b1;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0605b2;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0605b3;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0605b4;
        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0605b5;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0605b6;
        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0605b7;
        /**
         * This is the last and highest color identifier; a new entry in the 0x7f06 range must not
         * reuse a value already listed here.
         */
        public static final int mbridge_white = 0x7f0605b8;
    }
