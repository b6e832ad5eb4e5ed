/*
 * Holds integer codes for content kinds as compile-time constants.
 */
package com.bralerix.data.model.common

class ContentType {
    companion object {
        /**
         * 主题
         */
        const val THEME = 6

        /**
         * 分类
         */
        const val CATEGORY = 100
    }
}
