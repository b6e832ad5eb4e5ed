/*
 * Runs one of seven jobs chosen by kind, casting target to what that branch needs. The jobs are
 * starting a holder's task, moving keyboard setup on to the picker, and forwarding calls to
 * logging, player controls and ad presenters. There is no branch for kind 1, so it and every value
 * above 6 go to the presenter branch.
 */
package app.dispatch2

import android.content.Intent
import androidx.activity.b_2
import capture.TaskHolder
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.appsflyer.AFLogger
import com.google.android.exoplayer2.ui.PlayerControlView
import com.bralerix.ui.ChooseKeyboardActivity
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`
import com.vungle.ads.internal.presenter.MRAIDPresenter

// Runs one of several small tasks on the target, selected by kind.
class MultiTaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { (target as TaskHolder).task.start() }
            2 -> {
                b_2.c(target)
                throw NullPointerException()
            }
            3 -> {
                val activity = target as SetupKeyboardActivity
                // Step 2 is recorded before the picker launches. The extra tags the intent's
                // source as yellowbar for the receiving activity.
                activity.updateStep(2)
                val intent = Intent(activity, ChooseKeyboardActivity::class.java)
                intent.putExtra("key_source", "yellowbar")
                activity.keyboardPickerLauncher.launch(intent)
            }
            4 -> { AFLogger.b(target as Function1<*, *>) }
            5 -> { (target as PlayerControlView).m() }
            6 -> { `NativeAd$adPlayCallback$1`.d(target as NativeAd) }
            else -> { MRAIDPresenter.a(target as MRAIDPresenter) }
        }
    }
}
