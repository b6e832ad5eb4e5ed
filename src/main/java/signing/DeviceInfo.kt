/*
 * Supplies the device id, read once when the object is first used, and builds a User-Agent string
 * from app id, version, device id, locale, SDK level and screen density.
 */
package signing

import android.content.res.Resources
import android.os.Build
import com.bralerix.ad.config.model.DUID
import java.util.Locale

object DeviceInfo {
    val deviceId: String = DUID.deviceId

    fun getUserAgent(): String {
        val locale = Locale.getDefault()
        val country = locale.country
        val language = locale.language
        // Locale.US keeps the formatting stable, while country and language come from the default
        // locale at each call, e.g. Country/US Language/en.
        return java.lang.String.format(
            Locale.US,
            "%s/%s (%s/%s) Country/%s Language/%s System/android Version/%s Screen/%s",
            "com.ikeyboard.theme.pink.rgb.heart",  // $appId
            "304",  // $appVersion
            deviceId,  // $deviceId
            "YOUR_APP_KEY",
            country,
            language,
            Build.VERSION.SDK_INT.toString(),
            Resources.getSystem().displayMetrics.densityDpi
        )
    }
}
