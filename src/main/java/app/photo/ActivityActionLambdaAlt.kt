/*
 * Same action as ActivityActionLambda: passes the activity to AppSettingsLauncher.launch, returns
 * true.
 */
package app.photo

import androidx.fragment.app.FragmentActivity

import app.util2.AppSettingsLauncher

internal class ActivityActionLambdaAlt(private val activity: FragmentActivity) : Function0<Boolean> {
    override fun invoke(): Boolean {
        AppSettingsLauncher.launch(activity)
        return true
    }
}
