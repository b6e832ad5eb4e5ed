/*
 * Integer codes for card layouts, where each name gives the orientation, the corner shape and how
 * the aspect ratio is chosen.
 */
package com.bralerix.data.model.common

class Layout {
    /**
     * The codes run from 0 to 5 and each is distinct, with 0 being the vertical card whose ratio
     * follows the screen.
     */
    companion object {

        /**
         * 横向圆角卡片
         */
        const val  HORIZONTAL_ROUND_RECT = 1
        /**
         * 横向横片
         */
        const val  HORIZONTAL_CIRCLE = 2
        /**
         * 纵向卡片 宽高比为2
         */
        const val  VERTICAL_ROUND_RECT_RATIO_2 = 3
        /**
         * 纵向卡片 宽高比为智能
         */
        const val  VERTICAL_ROUND_RECT_RATIO_SCREEN_SINGLE_DETAIL = 4
        /**
         * 纵向卡片 宽高比为智能
         */
        const val  VERTICAL_ROUND_RECT_RATIO_SCREEN = 0

        /**
         * 横向卡片 宽高比为智能
         */
        const val  HORIZONTAL_ROUND_RECT_RATIO_SCREEN = 5
    }
}
