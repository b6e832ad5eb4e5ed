/*
 * Lets one Runnable class stand for several unrelated actions. kind picks the branch, and the
 * stored target is cast to the type that branch expects, so a target of the wrong type throws
 * ClassCastException when run. Kinds 0 to 9 have their own branches, and any other value reaches
 * the else branch.
 */
package app.db.liveinvalidation

import app.diy.sound.SoundPickerFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.applovin.impl.x9_2
import com.appsflyer.AFLogger
import com.google.android.material.sidesheet.SideSheetBehavior
import com.kwai.network.ad.gl_2
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`
import com.vungle.ads.internal.presenter.MRAIDPresenter

// Runs one of several posted tasks on the given target, chosen by kind
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                androidx.activity.b_2.c(target)
                throw NullPointerException()
            }
            1 -> (target as SetupKeyboardActivity).runPendingCheck()
            2 -> com.applovin.impl.adview.a_2.k(target as com.applovin.impl.adview.a_2)
            3 -> (target as com.applovin.impl.o_2).b()
            4 -> x9_2.F(target as x9_2)
            5 -> AFLogger.b(target as Function1<Any?, Nothing>)
            // Clears b first. It then calls a with its stored a only when B exists and its i() is
            // true; otherwise it calls z only while the behavior's A equals 2.
            6 -> {
                val settleRunnable = target as SideSheetBehavior.c_2
                settleRunnable.b = false
                val dragHelper = settleRunnable.`this$0`.B
                if (dragHelper != null && dragHelper.i()) {
                    settleRunnable.a(settleRunnable.a)
                } else {
                    val behavior = settleRunnable.`this$0`
                    if (behavior.A == 2) {
                        behavior.z(settleRunnable.a)
                    }
                }
            }
            7 -> {
                // Applies the fragment's current selection to its sound adapter again.
                val fragment = target as SoundPickerFragment
                fragment.soundAdapter.updateSelection(fragment.currentSelection)
            }
            8 -> gl_2.c(target as gl_2)
            9 -> `NativeAd$adPlayCallback$1`.c(target as NativeAd)
            else -> MRAIDPresenter.f(target as MRAIDPresenter)
        }
    }

}
