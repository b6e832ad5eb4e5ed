/*
 * Pairs a load status code from State with an optional payload of type T, which is null when there
 * is none.
 */
package com.bralerix.data.model.common

data class ViewState<T>(
    val state: Int,
    val date: T?
) {
    /**
     * SOURCE retention drops the annotation from compiled classes, but its constants 1 to 4 remain
     * usable at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class State {
        companion object {
            const val STATE_LOADING = 1
            const val STATE_SUCCESS = 2
            const val STATE_ERROR = 3
            const val STATE_NO_DATE = 4
        }
    }
}
