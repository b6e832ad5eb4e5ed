/*
 * Forwards the activity's intent, tryout flag and popup type to the detail view model, and does
 * nothing when the intent is null.
 */
package com.bralerix.ui.themes.detail

internal class ThemeDetailIntentAction(private val activity: ThemeDetailActivity) : () -> Unit {
    override fun invoke() {
        val it = activity.intent ?: return
        activity.detailViewModel.attach(it, activity.isDirectTryout, activity.popupType)
    }
}
