/*
 * Runs one of five single-call actions chosen by kind, casting target and, where needed, argument
 * to the types that action expects. Any kind other than 0 to 3 falls to the last branch, and
 * mismatched objects fail at the cast.
 */
package app.db.liveinvalidation

import android.content.Context
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.impl.p1_2
import com.facebook.internal.g_2
import com.google.android.exoplayer2.drm.e_2
import com.vungle.ads.internal.ConfigManager

class PairTaskRunnable(
    val target: Any,
    val argument: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as InterceptingDatabase).queryCallback.onQuery()
            1 -> p1_2.e(target as BannerCallback, argument as Banner)

            2 -> {
                val callback = target as g_2.b_2
                callback.onSuccess()
            }

            3 -> {
                // The a and b fields of the pending object become the two arguments of p, called
                // on argument.
                val pending = target as e_2.a_2
                (argument as e_2).p(pending.a, pending.b)
            }

            else -> ConfigManager.b(target as Context, argument as String)
        }
    }
}
