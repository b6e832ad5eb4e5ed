/*
 * Gathers stored error reports for upload and rebuilds media objects from bundles, in one class
 * whose kind field only fromBundle reads; five shared instances cover kinds 0 to 4. In f, each
 * report file is parsed, reports lacking a message or timestamp are dropped, and the rest are
 * sorted. At most 1000 of them are then sent under "error_reports", while the callback receives
 * the full sorted list. d_5 rebuilds a star rating, and fromBundle builds either a BundledItem or
 * an AudioAttributes.
 */
package app.bundle

import android.os.Bundle
import app.instrument.ErrorReporter
import audio.AudioAttributes
import bundles.BundleHandler
import com.applovin.impl.b5_2
import com.applovin.impl.o2_2
import mediacore.Checks
import org.json.JSONArray
import player.Bundleable
import player.BundledItem
import reports.ErrorReportFileFilter
import reports.ErrorReportOrder
import reports.ErrorReportUploadCallback
import reports.ParsedMessage
import appcontext.AppContextHolder

class ErrorReportUploader(@JvmField val kind: Int) : androidx.media3.common.d_2.a_2, BundleHandler, o2_2.a_2,
    com.facebook.internal.d_2.a_2, Bundleable.Creator {
    companion object {
        @JvmField val KIND_ZERO = ErrorReportUploader(0)
        @JvmField val KIND_ONE = ErrorReportUploader(1)
        @JvmField val KIND_TWO = ErrorReportUploader(2)
        @JvmField val KIND_THREE = ErrorReportUploader(3)
        @JvmField val KIND_FOUR = ErrorReportUploader(4)
    }

    override fun d_5(bundle: Bundle): androidx.media3.common.d_2 {
        // Rating type must be 2. maxStars defaults to 5 when absent. A star value missing or equal
        // to -1 gives the unrated p_2(maxStars); otherwise the result is p_2(maxStars,
        // starRating), for example 3.5 of 5.
        Checks.checkArgument(bundle.getInt(androidx.media3.common.o_2.n, -1) == 2)
        val maxStars = bundle.getInt(androidx.media3.common.p_2.x, 5)
        val starRating = bundle.getFloat(androidx.media3.common.p_2.y, -1.0f)
        return if (starRating == -1.0f) {
            androidx.media3.common.p_2(maxStars)
        } else {
            androidx.media3.common.p_2(maxStars, starRating)
        }
    }

    override fun f(isEnabled: Boolean) {
        if (!isEnabled) return
        // Skips everything when auto logging is off or u_2.v() returns true.
        if (AppContextHolder.isAutoLoggingEnabled() && !com.facebook.internal.u_2.v()) {
            val directory = ErrorReporter.getReportDirectory()
            // A null directory or listing becomes an empty array, and sendReports is still called
            // with an empty JSON array.
            val errorReportFiles = directory?.listFiles(ErrorReportFileFilter.INSTANCE) ?: arrayOf()
            val validReports = mutableListOf<ParsedMessage>()
            for (file in errorReportFiles) {
                val report = ParsedMessage(file)
                if (report.message != null && report.timestamp != null) {
                    validReports.add(report)
                }
            }

            // Sorting happens before the cap below, so the comparator's order decides which
            // reports are sent.
            validReports.sortWith(ErrorReportOrder.COMPARATOR)

            val reportsArray = JSONArray()
            // For example, 1200 valid reports put indices 0 to 999 into the array; the other 200
            // are not sent but stay in the list given to the callback.
            for (i in 0 until validReports.size) {
                if (i >= 1000) break
                reportsArray.put(validReports[i])
            }

            ErrorReporter.sendReports("error_reports", reportsArray, ErrorReportUploadCallback(validReports))
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Kind 4 builds a BundledItem from the whole bundle, and every other kind reads
        // AudioAttributes fields.
        return when (kind) {
            4 -> BundledItem(bundle)
            else -> {
                // Each absent key falls back to a default: content type 0, flags 0, usage 1,
                // allowed capture policy 1 and spatialization behavior 0. A stored value,
                // including 0, is used as read.
                val downloadAndroidVersion = AudioAttributes.FIELD_CONTENT_TYPE
                val downloadApiLevel = if (bundle.containsKey(downloadAndroidVersion)) bundle.getInt(downloadAndroidVersion) else 0
                val packageMinVersion = AudioAttributes.FIELD_FLAGS
                val packageMaxVersion = if (bundle.containsKey(packageMinVersion)) bundle.getInt(packageMinVersion) else 0
                val packageApiLevel = AudioAttributes.FIELD_USAGE
                val androidVersionBuild = if (bundle.containsKey(packageApiLevel)) bundle.getInt(packageApiLevel) else 1
                val maxAPIVersionBuild = AudioAttributes.FIELD_ALLOWED_CAPTURE_POLICY
                val androidVersionMax = if (bundle.containsKey(maxAPIVersionBuild)) bundle.getInt(maxAPIVersionBuild) else 1
                val maxAPIVersionMin = AudioAttributes.FIELD_SPATIALIZATION_BEHAVIOR
                val androidVersionMin = if (bundle.containsKey(maxAPIVersionMin)) bundle.getInt(maxAPIVersionMin) else 0
                AudioAttributes(downloadApiLevel, packageMaxVersion, androidVersionBuild, androidVersionMax, androidVersionMin)
            }
        }
    }

    /**
     * Bundle decoding is left entirely to b5_2.b.
     */
    override fun a(bundle: Bundle): o2_2 {
        return b5_2.b(bundle)
    }
}
