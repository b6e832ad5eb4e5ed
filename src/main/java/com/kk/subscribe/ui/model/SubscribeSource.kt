/*
 * Marker annotation kept only in source; its companion constants 0 and 1 name subscribe sources.
 */
package com.kk.subscribe.ui.model

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
annotation class SubscribeSource {
    companion object {
        const val DEFAULT = 0
        const val COOL_FONT_PLUS = 1
    }
}
