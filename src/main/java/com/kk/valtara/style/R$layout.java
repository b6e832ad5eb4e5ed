/*
 * Maps layout resource names to int identifiers under prefix 0x7f0e; mbridge_activity at
 * 0x7f0e029e is entry 0x029e, or 670. Values increase by one down the list except for one jump.
 * They are compile-time constants, inlined into the classes that read them.
 */
package com.kk.valtara.style;

public final class R$layout {
        public static final int mbridge_activity = 0x7f0e029e;
        public static final int mbridge_alertview_layout = 0x7f0e029f;
        /**
         * This shares its name with the view constant mbridge_bt_container but holds 0x7f0e02a0, a
         * layout identifier; only the qualifying class tells the two apart.
         */
        public static final int mbridge_bt_container = 0x7f0e02a0;
        public static final int mbridge_cm_alertview = 0x7f0e02a1;
        public static final int mbridge_cm_feedback_notice_layout = 0x7f0e02a2;
        public static final int mbridge_cm_feedbackview = 0x7f0e02a3;
        public static final int mbridge_cm_loading_layout = 0x7f0e02a4;
        /**
         * Entries jump from 0x02a4 on the previous field to 0x02a6 here, so the list cannot be
         * walked by adding one to a value.
         */
        public static final int mbridge_more_offer_activity = 0x7f0e02a6;
        public static final int mbridge_nativex_fullbasescreen = 0x7f0e02a7;
        public static final int mbridge_nativex_fullscreen_top = 0x7f0e02a8;
        public static final int mbridge_nativex_mbmediaview = 0x7f0e02a9;
        public static final int mbridge_nativex_playerview = 0x7f0e02aa;
        public static final int mbridge_order_layout_item = 0x7f0e02ab;
        /**
         * The _landscape and _portrait suffixes give separate identifiers; nothing in this class
         * picks one by orientation.
         */
        public static final int mbridge_order_layout_list_landscape = 0x7f0e02ac;
        public static final int mbridge_order_layout_list_portrait = 0x7f0e02ad;
        public static final int mbridge_playercommon_player_view = 0x7f0e02ae;
        public static final int mbridge_reward_activity_video_templete = 0x7f0e02af;
        public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0e02b0;
        public static final int mbridge_reward_clickable_cta = 0x7f0e02b1;
        public static final int mbridge_reward_end_card_layout_landscape = 0x7f0e02b2;
        /**
         * Numeric suffixes such as _1302 here, and _302, _802, _902 and _904 on the layer_floor
         * fields, are part of the names as written; each field still just takes the next value in
         * the sequence.
         */
        public static final int mbridge_reward_end_card_layout_landscape_1302 = 0x7f0e02b3;
        public static final int mbridge_reward_end_card_layout_portrait = 0x7f0e02b4;
        public static final int mbridge_reward_end_card_layout_portrait_1302 = 0x7f0e02b5;
        public static final int mbridge_reward_end_card_more_offer_item = 0x7f0e02b6;
        public static final int mbridge_reward_endcard_h5 = 0x7f0e02b7;
        public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0e02b8;
        public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0e02b9;
        public static final int mbridge_reward_endcard_native_hor = 0x7f0e02ba;
        public static final int mbridge_reward_endcard_native_land = 0x7f0e02bb;
        public static final int mbridge_reward_endcard_vast = 0x7f0e02bc;
        public static final int mbridge_reward_layer_floor = 0x7f0e02bd;
        public static final int mbridge_reward_layer_floor_302 = 0x7f0e02be;
        public static final int mbridge_reward_layer_floor_5002010 = 0x7f0e02bf;
        public static final int mbridge_reward_layer_floor_802 = 0x7f0e02c0;
        public static final int mbridge_reward_layer_floor_902 = 0x7f0e02c1;
        public static final int mbridge_reward_layer_floor_904 = 0x7f0e02c2;
        public static final int mbridge_reward_layer_floor_bottom = 0x7f0e02c3;
        public static final int mbridge_reward_layer_floor_half_portrait = 0x7f0e02c4;
        public static final int mbridge_reward_more_offer_view = 0x7f0e02c5;
        public static final int mbridge_reward_videoend_cover = 0x7f0e02c6;
        public static final int mbridge_reward_videoview_item = 0x7f0e02c7;
        public static final int mbridge_reward_view_tag_item = 0x7f0e02c8;
        public static final int mbridge_same_choice_one_layout_landscape = 0x7f0e02c9;
        public static final int mbridge_same_choice_one_layout_portrait = 0x7f0e02ca;
        public static final int mbridge_splash_landscape = 0x7f0e02cb;
        /**
         * This is the last layout identifier, 0x7f0e02cc, directly after its landscape partner at
         * 0x7f0e02cb.
         */
        public static final int mbridge_splash_portrait = 0x7f0e02cc;
    }
