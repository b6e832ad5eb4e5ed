/*
 * Maps string resource names to int identifiers with prefix 0x7f13, running without a gap from
 * 0x7f13032e (entry 814) to 0x7f130347, one value per field.
 */
package com.kk.valtara.style;

public final class R$string {
        public static final int mbridge_cm_feedback_btn_text = 0x7f13032e;
        public static final int mbridge_cm_feedback_dialog_close_close = 0x7f13032f;
        public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f130330;
        /**
         * The feedback dialog content fields, fraud through sound_problems, are six separate
         * identifiers; code that shows one per choice must reference each constant by its own
         * name.
         */
        public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f130331;
        public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f130332;
        public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f130333;
        public static final int mbridge_cm_feedback_dialog_content_other = 0x7f130334;
        public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f130335;
        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f130336;
        public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f130337;
        public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f130338;
        public static final int mbridge_cm_feedback_dialog_title = 0x7f130339;
        public static final int mbridge_reward_appdesc = 0x7f13033a;
        public static final int mbridge_reward_apptitle = 0x7f13033b;
        public static final int mbridge_reward_clickable_cta_btntext = 0x7f13033c;
        public static final int mbridge_reward_endcard_ad = 0x7f13033d;
        public static final int mbridge_reward_endcard_vast_notice = 0x7f13033e;
        public static final int mbridge_reward_heat_count_unit = 0x7f13033f;
        public static final int mbridge_reward_install = 0x7f130340;
        /**
         * The three reward_time strings, complete, left and left_skip_time, sit at consecutive
         * values 0x7f130341 to 0x7f130343.
         */
        public static final int mbridge_reward_video_view_reward_time_complete = 0x7f130341;
        public static final int mbridge_reward_video_view_reward_time_left = 0x7f130342;
        public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f130343;
        public static final int mbridge_reward_viewed_text_str = 0x7f130344;
        /**
         * The three splash count_time strings, can_skip, can_skip_not and can_skip_s, differ only
         * by suffix and take values 0x7f130345 to 0x7f130347.
         */
        public static final int mbridge_splash_count_time_can_skip = 0x7f130345;
        public static final int mbridge_splash_count_time_can_skip_not = 0x7f130346;
        public static final int mbridge_splash_count_time_can_skip_s = 0x7f130347;
    }
