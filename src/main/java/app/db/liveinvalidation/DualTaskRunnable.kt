/*
 * Runs one of five unrelated jobs, chosen by kind, and casts target and argument to whatever that
 * job needs. The jobs are: notifying table observers, a single forwarding call, recording which
 * optional modules are on the classpath, running work under an error handler, and sizing a media
 * view's height. If the objects passed do not match the kind, the first cast throws a
 * ClassCastException. Any kind other than 0 to 3 takes the last branch.
 */
package app.db.liveinvalidation

import session.SessionTracker
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.applovin.impl.tb_2
import com.facebook.appevents.n_2
import com.google.android.gms.ads.nativead.MediaView
import concurrent.TaskGuard

class DualTaskRunnable(
    val target: Any,
    val argument: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Kinds 0 to 3 each have their own branch; every other value, negatives included, sizes a
        // media view.
        when (kind) {
            0 -> {
                val client = target as LiveData
                val tables = argument as Array<String>
                val tracker = client.tracker
                // Every observer receives this copy, so later writes to the caller's array do not
                // reach observers. The tracker skips the client's own (remote) observers.
                val tablesCopy = tables.copyOf()
                tracker.notifyObserversByTableNames(*tablesCopy)
            }

            1 -> tb_2.e(target as tb_2, argument as com.applovin.impl.sdk.ad.b_2)

            2 -> {
                val context = target as Context
                val logger = argument as n_2
                val extras = Bundle()
                // classNames and keys are parallel arrays: the key at an index is written only
                // when the class at the same index loads.
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val keys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )
                // one bit per module found on the classpath
                var bitmask = 0
                // Index i sets bit i. If only the first two classes load, the mask is 1 or 2,
                // which is 3, and extras holds just core_lib_included and login_lib_included.
                for (index in classNames.indices) {
                    try {
                        Class.forName(classNames[index])
                        extras.putInt(keys[index], 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
                val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The event is logged only when the mask differs from the stored one. It fires on
                // the first run that finds any module, and again whenever the set of modules
                // changes. With no modules and nothing stored, the default 0 matches and nothing
                // is logged.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.c("fb_sdk_initialize", null, extras, true, SessionTracker.currentSession())
                }
            }

            3 -> {
                val workRunnable = target as Runnable
                val errorHandler = argument as TaskGuard.ErrorHandler
                // The handler sees the exception first, then it is rethrown so the caller of run
                // still fails. Errors and other throwables that are not Exceptions skip the
                // handler.
                try {
                    workRunnable.run()
                } catch (throwable: Exception) {
                    errorHandler.onError(throwable)
                    throw throwable
                }
            }

            else -> {
                val params = target as ViewGroup.LayoutParams
                val mediaView = argument as MediaView
                // Height is width divided by 1.91, rounded to the nearest whole number by adding
                // 0.5 before truncating. A width of 382 gives 200.5, so 200. A width of 0, as
                // before layout, gives 0.
                params.height = ((mediaView.width / ADS_RATIO) + 0.5f).toInt()
                mediaView.layoutParams = params
            }
        }
    }

    private companion object {
        /**
         * Width-to-height ratio for the media view: the height comes out a little over half the
         * width.
         */
        private const val ADS_RATIO = 1.91f
    }
}
