/*
 * Runs one of several deferred actions picked by an integer tag, casting the stored target to the
 * type that tag expects. The tag and target are fixed at construction, so callers must pair them
 * correctly. A mismatched target fails with a ClassCastException only when run executes, not when
 * the runnable is built. Tags other than 0 through 4 all fall to the final branch.
 */
package app.tasks2

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import viewholder.BindingHolder
import callbacks.ViewFutureListener
import com.google.android.material.search.SearchView
import com.kwai.network.ad.so_2
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import com.bralerix.ui.weiget.ScannerView
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`

class ActionRunnable(val target: Any, val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val action = target as PanelHost
                // A released host is skipped, so its callback never receives a host after release.
                if (!action.isReleased) action.callback.handle(action)
            }
            1 -> (target as SearchView).requestFocusAndShowKeyboard()
            2 -> so_2.b(target as AllianceSwitchModel)
            3 -> {
                val holder = target as BindingHolder
                // The provider future completes asynchronously. Its listener runs on the
                // main-thread executor of the holder's view context.
                val future = ProcessCameraProvider.getInstance(holder.itemView.context)
                future.addListener(
                        ViewFutureListener(holder, future, 8),
                        ContextCompat.getMainExecutor(holder.itemView.context)
                )
            }
            4 -> {
                // A zero or negative view width means the view has not been laid out, so the scan
                // is not started yet.
                val action = target as ScannerView
                // Start the scan animation only when it is not already running
                if (action.viewWidth > 0.0f && action.animator?.isRunning != true) {
                    if (action.animator == null) {
                        action.startAnimation()
                    }
                    action.animator?.start()
                }
            }
            else -> `BaseFullscreenAd$play$2`.d(target as BaseFullscreenAd)
        }
    }
}
