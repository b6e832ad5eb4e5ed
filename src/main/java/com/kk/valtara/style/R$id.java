/*
 * Maps view identifier names to int values under prefix 0x7f0b, where the low sixteen bits give
 * the entry. For example, mbridge_alertview_close_button at 0x7f0b065f is entry 0x065f, or 1631.
 * Each field is a compile-time constant, so its value is copied into any class that reads it, and
 * changes take effect there only on recompilation. Values increase down the list by one except at
 * two jumps, and no value repeats, so each constant picks out one view among all others in this
 * range.
 */
package com.kk.valtara.style;

/**
 * The class holds constants only. The dollar sign belongs to the class name, so callers write
 * R$id, and names here can repeat names in the other such classes without clashing.
 */
public final class R$id {
        /**
         * The mbridge_alertview_* group here and the mbridge_video_common_alertview_* group near
         * the end are separate identifiers, 0x7f0b065f onward versus 0x7f0b0707 onward, even where
         * the last word matches.
         */
        public static final int mbridge_alertview_close_button = 0x7f0b065f;
        public static final int mbridge_alertview_contentview = 0x7f0b0660;
        public static final int mbridge_alertview_continue_button = 0x7f0b0661;
        public static final int mbridge_alertview_titleview = 0x7f0b0662;
        public static final int mbridge_animation_click_view = 0x7f0b0663;
        public static final int mbridge_bottom_finger_bg = 0x7f0b0664;
        public static final int mbridge_bottom_icon_iv = 0x7f0b0665;
        public static final int mbridge_bottom_item_rl = 0x7f0b0666;
        public static final int mbridge_bottom_iv = 0x7f0b0667;
        public static final int mbridge_bottom_play_bg = 0x7f0b0668;
        public static final int mbridge_bottom_ration = 0x7f0b0669;
        public static final int mbridge_bottom_title_tv = 0x7f0b066a;
        /**
         * This shares its name with the layout constant mbridge_bt_container, but this one is
         * 0x7f0b066b and that one 0x7f0e02a0. The type byte, 0x0b against 0x0e, keeps them apart,
         * so swapping the class qualifier changes which resource is meant.
         */
        public static final int mbridge_bt_container = 0x7f0b066b;
        public static final int mbridge_bt_container_root = 0x7f0b066c;
        public static final int mbridge_center_view = 0x7f0b066d;
        public static final int mbridge_choice_frl = 0x7f0b066e;
        public static final int mbridge_choice_one_countdown_tv = 0x7f0b066f;
        public static final int mbridge_cta_layout = 0x7f0b0670;
        public static final int mbridge_ec_layout_center = 0x7f0b0671;
        public static final int mbridge_ec_layout_top = 0x7f0b0672;
        /**
         * The mbridge_full_* fields run unbroken from 0x7f0b0673 to 0x7f0b067f.
         */
        public static final int mbridge_full_animation_content = 0x7f0b0673;
        public static final int mbridge_full_animation_player = 0x7f0b0674;
        public static final int mbridge_full_iv_close = 0x7f0b0675;
        public static final int mbridge_full_pb_loading = 0x7f0b0676;
        public static final int mbridge_full_player_parent = 0x7f0b0677;
        public static final int mbridge_full_rl_close = 0x7f0b0678;
        public static final int mbridge_full_rl_playcontainer = 0x7f0b0679;
        public static final int mbridge_full_tv_display_content = 0x7f0b067a;
        public static final int mbridge_full_tv_display_description = 0x7f0b067b;
        public static final int mbridge_full_tv_display_icon = 0x7f0b067c;
        public static final int mbridge_full_tv_display_title = 0x7f0b067d;
        public static final int mbridge_full_tv_feeds_star = 0x7f0b067e;
        public static final int mbridge_full_tv_install = 0x7f0b067f;
        /**
         * Entries skip from 0x067f on the line above to 0x0681 here, and then to 0x0683 on the
         * next field, so adding one to a constant does not reliably give the next one.
         */
        public static final int mbridge_interstitial_pb = 0x7f0b0681;
        public static final int mbridge_iv_adbanner = 0x7f0b0683;
        public static final int mbridge_iv_adbanner_bg = 0x7f0b0684;
        public static final int mbridge_iv_appicon = 0x7f0b0685;
        public static final int mbridge_iv_close = 0x7f0b0686;
        public static final int mbridge_iv_flag = 0x7f0b0687;
        public static final int mbridge_iv_icon = 0x7f0b0688;
        public static final int mbridge_iv_iconbg = 0x7f0b0689;
        public static final int mbridge_iv_link = 0x7f0b068a;
        public static final int mbridge_iv_logo = 0x7f0b068b;
        public static final int mbridge_iv_pause = 0x7f0b068c;
        public static final int mbridge_iv_play = 0x7f0b068d;
        public static final int mbridge_iv_playend_pic = 0x7f0b068e;
        public static final int mbridge_iv_sound = 0x7f0b068f;
        public static final int mbridge_iv_sound_animation = 0x7f0b0690;
        public static final int mbridge_iv_vastclose = 0x7f0b0691;
        public static final int mbridge_iv_vastok = 0x7f0b0692;
        /**
         * The capital L in mbridge_layout_bottomLayout is part of the field name; Java names are
         * case-sensitive, so it must be written exactly this way.
         */
        public static final int mbridge_layout_bottomLayout = 0x7f0b0693;
        /**
         * mbridge_ll_loading and mbridge_playercommon_ll_loading are different identifiers,
         * 0x7f0b0694 and 0x7f0b06b2; only the playercommon prefix separates them.
         */
        public static final int mbridge_ll_loading = 0x7f0b0694;
        public static final int mbridge_ll_playerview_container = 0x7f0b0695;
        /**
         * The mbridge_lv_* group takes consecutive values 0x0696 to 0x069f, ten names for ten
         * values.
         */
        public static final int mbridge_lv_desc_tv = 0x7f0b0696;
        public static final int mbridge_lv_icon_iv = 0x7f0b0697;
        public static final int mbridge_lv_item_rl = 0x7f0b0698;
        public static final int mbridge_lv_iv = 0x7f0b0699;
        public static final int mbridge_lv_iv_bg = 0x7f0b069a;
        public static final int mbridge_lv_iv_burl = 0x7f0b069b;
        public static final int mbridge_lv_iv_cover = 0x7f0b069c;
        public static final int mbridge_lv_sv_starlevel = 0x7f0b069d;
        public static final int mbridge_lv_title_tv = 0x7f0b069e;
        public static final int mbridge_lv_tv_install = 0x7f0b069f;
        public static final int mbridge_more_offer_ll_item = 0x7f0b06a0;
        public static final int mbridge_moreoffer_hls = 0x7f0b06a1;
        public static final int mbridge_my_big_img = 0x7f0b06a2;
        /**
         * Four native_ec fields, controller, layer_layout, layout and rl, share a stem but are
         * independent identifiers 0x7f0b06a3 to 0x7f0b06a6.
         */
        public static final int mbridge_native_ec_controller = 0x7f0b06a3;
        public static final int mbridge_native_ec_layer_layout = 0x7f0b06a4;
        public static final int mbridge_native_ec_layout = 0x7f0b06a5;
        public static final int mbridge_native_ec_rl = 0x7f0b06a6;
        public static final int mbridge_native_endcard_feed_btn = 0x7f0b06a7;
        public static final int mbridge_native_order_camp_controller = 0x7f0b06a8;
        public static final int mbridge_native_order_camp_feed_btn = 0x7f0b06a9;
        public static final int mbridge_native_pb = 0x7f0b06aa;
        public static final int mbridge_native_rl_root = 0x7f0b06ab;
        public static final int mbridge_nativex_webview_layout = 0x7f0b06ac;
        public static final int mbridge_nativex_webview_layout_webview = 0x7f0b06ad;
        public static final int mbridge_order_view_h_lv = 0x7f0b06ae;
        public static final int mbridge_order_view_iv_close = 0x7f0b06af;
        public static final int mbridge_order_view_lv = 0x7f0b06b0;
        public static final int mbridge_order_viewed_tv = 0x7f0b06b1;
        public static final int mbridge_playercommon_ll_loading = 0x7f0b06b2;
        public static final int mbridge_playercommon_ll_sur_container = 0x7f0b06b3;
        public static final int mbridge_playercommon_rl_root = 0x7f0b06b4;
        /**
         * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three identifiers,
         * 0x06b5 to 0x06b7; the trailing 1 is part of a name, not an index into the others.
         */
        public static final int mbridge_progress = 0x7f0b06b5;
        public static final int mbridge_progressBar = 0x7f0b06b6;
        public static final int mbridge_progressBar1 = 0x7f0b06b7;
        /**
         * The mbridge_reward_* view fields run without a gap from 0x7f0b06b8 to 0x7f0b06cb, twenty
         * names for twenty values.
         */
        public static final int mbridge_reward_bottom_layout = 0x7f0b06b8;
        public static final int mbridge_reward_bottom_widget = 0x7f0b06b9;
        public static final int mbridge_reward_choice_one_like_iv = 0x7f0b06ba;
        public static final int mbridge_reward_click_tv = 0x7f0b06bb;
        public static final int mbridge_reward_cta_layout = 0x7f0b06bc;
        public static final int mbridge_reward_desc_tv = 0x7f0b06bd;
        public static final int mbridge_reward_end_card_item_iv = 0x7f0b06be;
        public static final int mbridge_reward_end_card_item_title_tv = 0x7f0b06bf;
        public static final int mbridge_reward_end_card_like_tv = 0x7f0b06c0;
        public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0b06c1;
        public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0b06c2;
        public static final int mbridge_reward_header_layout = 0x7f0b06c3;
        public static final int mbridge_reward_icon_riv = 0x7f0b06c4;
        public static final int mbridge_reward_logo_iv = 0x7f0b06c5;
        public static final int mbridge_reward_popview = 0x7f0b06c6;
        /**
         * Like every field here, this is just a number, and nothing in this class records which
         * view sits inside which.
         */
        public static final int mbridge_reward_root_container = 0x7f0b06c7;
        public static final int mbridge_reward_scale_webview_layout = 0x7f0b06c8;
        public static final int mbridge_reward_segment_progressbar = 0x7f0b06c9;
        public static final int mbridge_reward_stars_mllv = 0x7f0b06ca;
        public static final int mbridge_reward_title_tv = 0x7f0b06cb;
        public static final int mbridge_rl_content = 0x7f0b06cc;
        public static final int mbridge_rl_mediaview_root = 0x7f0b06cd;
        public static final int mbridge_rl_playing_close = 0x7f0b06ce;
        public static final int mbridge_sound_switch = 0x7f0b06cf;
        /**
         * The splash fields below take the run 0x7f0b06d0 to 0x7f0b06e2 with no gaps, one value
         * per name.
         */
        public static final int mbridge_splash_feedback = 0x7f0b06d0;
        public static final int mbridge_splash_iv_foregroundimage = 0x7f0b06d1;
        public static final int mbridge_splash_iv_icon = 0x7f0b06d2;
        public static final int mbridge_splash_iv_image = 0x7f0b06d3;
        public static final int mbridge_splash_iv_image_bg = 0x7f0b06d4;
        public static final int mbridge_splash_iv_link = 0x7f0b06d5;
        public static final int mbridge_splash_landscape_foreground = 0x7f0b06d6;
        public static final int mbridge_splash_layout_appinfo = 0x7f0b06d7;
        public static final int mbridge_splash_layout_foreground = 0x7f0b06d8;
        public static final int mbridge_splash_topcontroller = 0x7f0b06d9;
        public static final int mbridge_splash_tv_adcircle = 0x7f0b06da;
        public static final int mbridge_splash_tv_adrect = 0x7f0b06db;
        public static final int mbridge_splash_tv_app_desc = 0x7f0b06dc;
        public static final int mbridge_splash_tv_appinfo = 0x7f0b06dd;
        public static final int mbridge_splash_tv_click = 0x7f0b06de;
        public static final int mbridge_splash_tv_permission = 0x7f0b06df;
        public static final int mbridge_splash_tv_privacy = 0x7f0b06e0;
        public static final int mbridge_splash_tv_skip = 0x7f0b06e1;
        public static final int mbridge_splash_tv_title = 0x7f0b06e2;
        public static final int mbridge_sv_starlevel = 0x7f0b06e3;
        public static final int mbridge_tag_icon = 0x7f0b06e4;
        public static final int mbridge_tag_title = 0x7f0b06e5;
        public static final int mbridge_temp_container = 0x7f0b06e6;
        public static final int mbridge_textView = 0x7f0b06e7;
        public static final int mbridge_text_layout = 0x7f0b06e8;
        public static final int mbridge_textureview = 0x7f0b06e9;
        public static final int mbridge_title_layout = 0x7f0b06ea;
        public static final int mbridge_top_control = 0x7f0b06eb;
        /**
         * The mbridge_top_* fields from here to mbridge_top_title_tv mirror the mbridge_bottom_*
         * names earlier in the class. Each top field gets its own value, 0x7f0b06ec to 0x7f0b06f2,
         * with no link to its bottom counterpart.
         */
        public static final int mbridge_top_finger_bg = 0x7f0b06ec;
        public static final int mbridge_top_icon_iv = 0x7f0b06ed;
        public static final int mbridge_top_item_rl = 0x7f0b06ee;
        public static final int mbridge_top_iv = 0x7f0b06ef;
        public static final int mbridge_top_play_bg = 0x7f0b06f0;
        public static final int mbridge_top_ration = 0x7f0b06f1;
        public static final int mbridge_top_title_tv = 0x7f0b06f2;
        /**
         * The mbridge_tv_* names differ from the mbridge_splash_tv_* and mbridge_full_tv_* ones,
         * so a field must be picked by its whole name.
         */
        public static final int mbridge_tv_appdesc = 0x7f0b06f3;
        public static final int mbridge_tv_apptitle = 0x7f0b06f4;
        public static final int mbridge_tv_count = 0x7f0b06f5;
        public static final int mbridge_tv_cta = 0x7f0b06f6;
        public static final int mbridge_tv_desc = 0x7f0b06f7;
        public static final int mbridge_tv_flag = 0x7f0b06f8;
        public static final int mbridge_tv_install = 0x7f0b06f9;
        public static final int mbridge_tv_number = 0x7f0b06fa;
        public static final int mbridge_tv_number_layout = 0x7f0b06fb;
        public static final int mbridge_tv_reward_status = 0x7f0b06fc;
        public static final int mbridge_tv_title = 0x7f0b06fd;
        public static final int mbridge_tv_vasttag = 0x7f0b06fe;
        public static final int mbridge_tv_vasttitle = 0x7f0b06ff;
        public static final int mbridge_vec_btn = 0x7f0b0700;
        public static final int mbridge_vec_iv_close = 0x7f0b0701;
        public static final int mbridge_vec_iv_icon = 0x7f0b0702;
        public static final int mbridge_vec_tv_desc = 0x7f0b0703;
        public static final int mbridge_vec_tv_title = 0x7f0b0704;
        /**
         * mbridge_vfpv and mbridge_vfpv_fl are two identifiers, 0x7f0b0705 and 0x7f0b0706.
         */
        public static final int mbridge_vfpv = 0x7f0b0705;
        public static final int mbridge_vfpv_fl = 0x7f0b0706;
        /**
         * The cancel, confirm and private_action buttons of this alertview group each have their
         * own value; they are not the 0x065f-range alertview buttons.
         */
        public static final int mbridge_video_common_alertview_cancel_button = 0x7f0b0707;
        public static final int mbridge_video_common_alertview_confirm_button = 0x7f0b0708;
        public static final int mbridge_video_common_alertview_contentview = 0x7f0b0709;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0b070a;
        public static final int mbridge_video_common_alertview_private_action_button = 0x7f0b070b;
        public static final int mbridge_video_common_alertview_titleview = 0x7f0b070c;
        public static final int mbridge_video_progress_bar = 0x7f0b070d;
        public static final int mbridge_video_templete_container = 0x7f0b070e;
        public static final int mbridge_video_templete_progressbar = 0x7f0b070f;
        public static final int mbridge_video_templete_videoview = 0x7f0b0710;
        public static final int mbridge_video_templete_webview_parent = 0x7f0b0711;
        public static final int mbridge_videoview_bg = 0x7f0b0712;
        public static final int mbridge_view_cover = 0x7f0b0713;
        public static final int mbridge_viewgroup_ctaroot = 0x7f0b0714;
        public static final int mbridge_windwv_close = 0x7f0b0715;
        /**
         * This is the last and largest view identifier, entry 0x0716 (1814); the class spans
         * 0x065f to 0x0716.
         */
        public static final int mbridge_windwv_content_rl = 0x7f0b0716;
    }
