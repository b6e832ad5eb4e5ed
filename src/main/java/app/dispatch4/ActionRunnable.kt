/*
 * Wraps one untyped target and an integer kind in a Runnable, so one class can carry several
 * unrelated deferred actions: completing a future with null, performing a stored pending action,
 * releasing a pooled resource handle, delivering a pending result, invoking a no-argument
 * function, or reporting an unsupported ad format. Each branch casts target to the type it
 * expects, so a kind that does not match the target fails with ClassCastException only when run
 * executes. Any kind outside 0 to 5 takes the unsupported-format branch.
 */
package app.dispatch4

import app.callbacks.PendingResult
import app.ads.model.AdFormat
import ads.loader.UnsupportedAdLoader
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import app.resources.Resource
import app.resources.ResourcePool
import app.storage.PendingAction
import app.tasks.StringBuilderFactory
import java.util.concurrent.atomic.AtomicReference

// Bundles several tasks; kind selects which one runs.
class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as AtomicReference<FutureAdapter.Completer<Any?>>).get().set(null);
            }

            1 -> {
                val pendingAction = target as PendingAction
                pendingAction.action.perform();
            }

            2 -> {
                com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2);
            }

            3 -> {
                ((target as ResourcePool.Entry) as Resource.Handle).release()
            }

            4 -> {
                val result = target as PendingResult
                // Nothing is delivered when the listener is null.
                result.listener?.deliver(result.key, result.value, true);
            }

            5 -> {
                val api = target as Function0<*>
                api.invoke();
            }

            else -> {
                val loader = target as UnsupportedAdLoader;
                // Message shape: "Unsupported format by <source>: <format> (<format name>)".
                loader.adUnitListener.onAdUnitLoadError(loader.oid, loader.adUnit, StringBuilderFactory.create("Unsupported format by ")
                    .append(loader.source).append(": ").append(loader.adUnit.format).append(" (").append(
                    AdFormat.formatName(loader.adUnit.format)
                ).append(')').toString())
            }
        }
    }
}
