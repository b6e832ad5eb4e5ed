/*
 * Marks a value as one of three states (unlock, save or apply), numbered 0 to 2; the annotation is
 * kept in source only.
 */
package com.quaberia.diy.theme.complete.model

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
annotation class TorraZoState(val type: Int) {
    companion object {
        const val STATE_UNLOCK = 0
        const val STATE_SAVE = 1
        const val STATE_APPLY = 2
    }
}
