/*
 * Retry action for the style screen that asks the activity's view model to fetch the style list
 * again.
 */
package app.diy.ai

import com.quaberia.diy.theme.ai.AiChooseStyleActivity

class ChooseStyleRetry(
    val activity: AiChooseStyleActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.fetchStyleList()
    }
}
