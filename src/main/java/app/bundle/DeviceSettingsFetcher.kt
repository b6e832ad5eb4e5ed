/*
 * Gathers unrelated interface implementations in one class whose only state is the kind given at
 * construction, and eight shared instances cover kinds 0 and 2 through 8. Only apply reads kind,
 * so the other overrides behave the same for every instance. f builds a GET request for the app's
 * jalrinia_settings and logs it. d_5 rebuilds a percent rating, and extract labels the device's
 * form factor. The remaining overrides pass work to static helpers or build a single stream
 * extractor.
 */
package app.bundle

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.jalrinia.JalriNiaSettingsCallback
import arch.Mapper
import com.applovin.impl.ge_2
import com.applovin.impl.jx_2
import com.applovin.impl.k8_2
import com.applovin.impl.lr_2
import com.applovin.impl.o2_2
import com.applovin.impl.o8_2
import com.applovin.impl.tl_2
import com.facebook.GraphRequest
import errors.Throwables
import events.EventStore
import extractor.Extractor
import extractor.ExtractorsFactory
import formats.StreamExtractor
import mediacore.Checks
import mediacore.Consumer
import org.json.JSONException
import appcontext.AppContextHolder
import sdk.HttpMethod
import sdk.LoggingBehavior
import session.SessionEvents
import versioning.VersionComponent

/**
 * Chooses the branch in apply: 2 treats the argument as a tl_2, and any other value treats it as a
 * Cursor.
 */
class DeviceSettingsFetcher(@JvmField val kind: Int) : androidx.media3.common.d_2.a_2, Consumer, Mapper, o8_2, o2_2.a_2,
    com.facebook.internal.d_2.a_2, EventStore.Function, ExtractorsFactory, VersionComponent.VersionExtractor {
    companion object {
        @JvmField val ZERO_KIND = DeviceSettingsFetcher(0)
        @JvmField val TWO_KIND = DeviceSettingsFetcher(2)
        @JvmField val THREE_KIND = DeviceSettingsFetcher(3)
        @JvmField val FOUR_KIND = DeviceSettingsFetcher(4)
        @JvmField val FIVE_KIND = DeviceSettingsFetcher(5)
        @JvmField val SIX_KIND = DeviceSettingsFetcher(6)
        @JvmField val SEVEN_KIND = DeviceSettingsFetcher(7)
        @JvmField val EIGHT_KIND = DeviceSettingsFetcher(8)
    }

    /**
     * Only rating type 1 is accepted. A percent missing or equal to the -1 default gives the
     * no-argument l_2; otherwise l_2 is built from the value, for example l_2(42.5f).
     */
    override fun d_5(bundle: Bundle): androidx.media3.common.d_2 {
        Checks.checkArgument(bundle.getInt(androidx.media3.common.o_2.n, -1) == 1)
        val percent = bundle.getFloat(androidx.media3.common.l_2.w, -1.0f)
        return if (percent == -1.0f) androidx.media3.common.l_2() else androidx.media3.common.l_2(percent)
    }

    override fun f(isEnabled: Boolean) {
        if (!isEnabled) return
        val behavior = LoggingBehavior.APP_EVENTS
        try {
            // A GET to "<application id>/jalrinia_settings" with no parameters, whose response
            // goes to JalriNiaSettingsCallback.INSTANCE.
            val request = GraphRequest(
                null,
                AppContextHolder.getApplicationId() + "/jalrinia_settings",
                null,
                HttpMethod.GET,
                JalriNiaSettingsCallback.INSTANCE
            )
            // The request is logged under APP_EVENTS before d() is called on it.
            com.facebook.internal.m_2.e.b(
                behavior, "com.android.billingclient.api.l0",
                " \n\nCreating Graph Request: \n=============\n%s\n\n ", request
            )
            request.d()
        } catch (e: JSONException) {
            com.facebook.internal.m_2.e.b(
                behavior, "com.android.billingclient.api.l0",
                " \n\nGraph Request Exception: \n=============\n%s\n\n ", Throwables.stackTraceToString(e)
            )
        }
    }

    override fun a(bundle: Bundle): o2_2 {
        return com.applovin.impl.u_2.b(bundle)
    }

    override fun a(): Array<k8_2> {
        return lr_2.d()
    }

    override fun a(uri: Uri, responseHeaders: Map<*, *>): Array<k8_2> {
        return jx_2.a(this, uri, responseHeaders)
    }

    /**
     * A null argument, or any type other than SessionEvents.Listener, makes the cast throw.
     */
    override fun accept(t: Any?) {
        (t as SessionEvents.Listener).onEvent()
    }

    /**
     * For kind 2, the argument must be a tl_2. For any other kind it must be a Cursor, and the
     * result is the Boolean from moveToNext, which tells whether it moved onto another row.
     */
    override fun apply(t: Any?): Any? {
        return if (kind == 2) {
            ge_2.x(t as tl_2)
        } else {
            (t as Cursor).moveToNext()
        }
    }

    /**
     * Each call returns a fresh one-element array holding a new StreamExtractor.
     */
    fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(StreamExtractor())
    }

    /**
     * The uri and headers are ignored, so every source gets the same extractor list.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<*, *>): Array<Extractor> {
        return createExtractors()
    }

    // Classifies the device form factor from its system features.
    override fun extract(host: Any?): String {
        val ctx = host as Context
        val version = Build.VERSION.SDK_INT
        // Checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch is labelled "tv". The embedded check runs only on API 26 or higher,
        // and with no match the result is the empty string.
        return if (ctx.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (ctx.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (ctx.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (version >= 26 && ctx.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            "embedded"
        } else {
            ""
        }
    }
}
