/*
 * Eleven int identifiers for dimension resources, all with prefix 0x7f07 and consecutive entries
 * from 0x04a2 (1186) to 0x04ac.
 */
package com.kk.valtara.style;

public final class R$dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 0x7f0704a2;
        public static final int mbridge_video_common_alertview_button_height = 0x7f0704a3;
        public static final int mbridge_video_common_alertview_button_margintop = 0x7f0704a4;
        public static final int mbridge_video_common_alertview_button_radius = 0x7f0704a5;
        public static final int mbridge_video_common_alertview_button_textsize = 0x7f0704a6;
        public static final int mbridge_video_common_alertview_button_width = 0x7f0704a7;
        public static final int mbridge_video_common_alertview_content_margintop = 0x7f0704a8;
        public static final int mbridge_video_common_alertview_content_size = 0x7f0704a9;
        /**
         * Maxwidth here and minwidth below are only identifiers: these ints hold no sizes, so
         * nothing in this class keeps the minimum below the maximum.
         */
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0704aa;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0704ab;
        public static final int mbridge_video_common_alertview_title_size = 0x7f0704ac;
    }
