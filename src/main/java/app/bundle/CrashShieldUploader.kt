/*
 * Implements several unrelated callback, factory and listener interfaces in one stateless class,
 * so the eight companion instances all behave the same. Most of the work happens in f: when
 * enabled, it installs a process-wide uncaught-exception handler at most once. Then, if d_2.c
 * returns true for CrashShield, it sets CrashShield enabled and sends each valid stored
 * crash-shield report as one request in a single Graph batch. The other overrides rebuild rating
 * objects from bundles, pass work to static helpers, or do nothing.
 */
package app.bundle

import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.instrument.CrashShieldFileFilter
import app.instrument.ErrorReporter
import app.instrument.InstrumentData
import app.instrument.InstrumentUploadCallback
import com.applovin.impl.jx_2
import com.applovin.impl.k8_2
import com.applovin.impl.o8_2
import com.applovin.impl.yc_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.facebook.GraphRequest
import com.vungle.ads.internal.util.FileUtility
import crash.CrashHandler
import exoutil.Assertions
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import org.json.JSONException
import org.json.JSONObject
import player.Bundleable
import player.PercentRating
import player.Rating
import appcontext.AppContextHolder
import sdk.RequestBatch
import selection.Selector
import shield.CrashShield

class CrashShieldUploader : androidx.media3.common.d_2.a_2, Selector.Condition, o8_2, com.facebook.internal.d_2.a_2,
    Bundleable.Creator, com.google.android.exoplayer2.drm.f_2.b_2, MaxAdRevenueListener,
    FileUtility.ObjectInputStreamProvider {
    /**
     * The class has no fields, so these instances differ only as separate references.
     */
    companion object {
        @JvmField val NONE = CrashShieldUploader()
        @JvmField val RATING_ZERO = CrashShieldUploader()
        @JvmField val RATING_ONE = CrashShieldUploader()
        @JvmField val RATING_TWO = CrashShieldUploader()
        @JvmField val RATING_THREE = CrashShieldUploader()
        @JvmField val RATING_FOUR = CrashShieldUploader()
        @JvmField val RATING_FIVE = CrashShieldUploader()
        @JvmField val RATING_SIX = CrashShieldUploader()
    }

    /**
     * Chooses the class by the rating type stored under o_2.n, and types 0 through 3 each go to a
     * different class's d_5. A missing key yields the -1 default, which reaches the else branch
     * and throws, as any other unlisted type does.
     */
    override fun d_5(bundle: Bundle): androidx.media3.common.d_2 {
        val ratingType = bundle.getInt(androidx.media3.common.o_2.n, -1)
        return when (ratingType) {
            0 -> androidx.media3.common.i_2.z.d_5(bundle)
            1 -> androidx.media3.common.l_2.x.d_5(bundle)
            2 -> androidx.media3.common.p_2.z.d_5(bundle)
            3 -> androidx.media3.common.q_2.z.d_5(bundle)
            else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
        }
    }

    /**
     * Returns at once when called with false. The handler install is synchronized on the
     * installer, so two concurrent calls cannot both see a null instance and install two handlers;
     * a later call only logs a warning.
     */
    override fun f(isEnabled: Boolean) {
        if (!isEnabled) return
        val installer = CrashHandler.installer
        synchronized(installer) {
            // Pending exception reports are sent under the same lock, before the handler check,
            // and only when auto logging is enabled.
            if (AppContextHolder.isAutoLoggingEnabled()) {
                installer.sendExceptionReports()
            }
            if (CrashHandler.instance != null) {
                Log.w(CrashHandler.TAG, "Already enabled!")
            } else {
                // The new handler is given the previous default handler before it replaces it.
                val handler = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                CrashHandler.instance = handler
                Thread.setDefaultUncaughtExceptionHandler(handler)
            }
        }

        if (com.facebook.internal.d_2.c(com.facebook.internal.d_2.b_2.CrashShield)) {
            CrashShield.enabled = true
            if (AppContextHolder.isAutoLoggingEnabled() && !com.facebook.internal.u_2.v()) {
                val directory = ErrorReporter.getReportDirectory()
                // A null directory or a null listFiles result becomes an empty array, so the loop
                // runs zero times.
                val crashShieldFiles = directory?.listFiles(CrashShieldFileFilter.INSTANCE) ?: arrayOf()
                val requests = mutableListOf<GraphRequest>()

                for (file in crashShieldFiles) {
                    val data = InstrumentData.Loader.load(file)
                    // Files whose loaded data is not valid are skipped here and get no request.
                    if (data.isValid()) {
                        val params = JSONObject()
                        try {
                            params.put("crash_shield", data.toString())
                            // Each request posts to "<application id>/instruments", for example
                            // "123/instruments", with the report text under crash_shield. Each
                            // request has its own InstrumentUploadCallback bound to that report.
                            val request = GraphRequest.j.i(
                                null,
                                String.format("%s/instruments", AppContextHolder.getApplicationId()),
                                params,
                                InstrumentUploadCallback(data)
                            )
                            requests.add(request)
                        } catch (ignored: JSONException) {
                            // A report that cannot be encoded is skipped.
                        }
                    }
                }

                // All requests go out together. For example, three files with one invalid give a
                // batch of two requests, and no valid reports means no batch.
                if (!requests.isEmpty()) {
                    val batch = RequestBatch(requests)
                    GraphRequest.j.d(batch)
                }
            }
        }

        // The feature is only queried here; the result is not used.
        com.facebook.internal.d_2.c(com.facebook.internal.d_2.b_2.ThreadCheck)
    }

    /**
     * The check rejects any bundle whose rating type is not 1. A percent equal to the -1 default,
     * whether absent or stored, gives the unrated PercentRating.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 1)
        val percent = bundle.getFloat(PercentRating.FIELD_PERCENT, -1.0f)
        return if (percent == -1.0f) PercentRating() else PercentRating(percent)
    }

    override fun a(): Array<k8_2> {
        return yc_2.i()
    }

    /**
     * Passes this instance to jx_2.a together with the unchanged uri and headers.
     */
    override fun a(uri: Uri, responseHeaders: Map<*, *>): Array<k8_2> {
        return jx_2.a(this, uri, responseHeaders)
    }

    override fun evaluate(
        downloadAndroidVersion: Int,
        downloadApiLevel: Int,
        packageMinVersion: Int,
        packageMaxVersion: Int,
        packageApiLevel: Int
    ): Boolean {
        // No combination is accepted.
        return false
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Paid revenue is not tracked here.
    }

    /**
     * An IOException from FileUtility.a propagates to the caller, as declared.
     */
    @Throws(IOException::class)
    override fun provideObjectInputStream(inputStream: InputStream): ObjectInputStream {
        return FileUtility.a(inputStream)
    }

    override fun release() {
        // Nothing to release.
    }
}
