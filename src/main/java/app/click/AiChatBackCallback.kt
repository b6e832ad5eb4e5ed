/*
 * Handles back presses on the AI role chat screen: it calls FeatureFlags.showAdOnExit for the
 * activity, then finishes it.
 */
package app.click

import androidx.activity.OnBackPressedCallback
import app.ad.FeatureFlags
import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity

internal class AiChatBackCallback(
    private val activity: AiAssistRoleChatActivity,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        FeatureFlags.showAdOnExit(activity)
        activity.finish()
    }
}
