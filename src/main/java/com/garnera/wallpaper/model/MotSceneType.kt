/*
 * A source-only annotation for Int values that name a scene type; its companion holds the two
 * constants, MOTPHYS and GRAVITY.
 */
package com.garnera.wallpaper.model

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.TYPE
)
annotation class MotSceneType {
    companion object {
        const val MOTPHYS = 1
        const val GRAVITY = 2
    }
}
