/*
 * Static helpers that bundle Kotlin runtime null checks, StringBuilder creation, color map entries
 * and a report call into single calls.
 */
package com.mbridge.msdk.activity

import android.graphics.Color
import valvabex.AdUnitListener
import com.kk.valtara.config.AdUnit
import com.mbridge.msdk.foundation.tools.ReportHelper
import kotlin.jvm.internal.Intrinsics

object ActivityUtils {
    @JvmStatic
    fun requireNonNullArgs(
        prefix1: String?, value1: String?, unit: AdUnit?,
        prefix2: String?, debugger: AdUnitListener?, prefix3: String?,
    ) {
        // Each check pairs a value with the string after it, which checkNotNullParameter uses as
        // the parameter name in its exception.
        Intrinsics.checkNotNullParameter(prefix1, value1)
        Intrinsics.checkNotNullParameter(unit, prefix2)
        Intrinsics.checkNotNullParameter(debugger, prefix3)
    }

    @JvmStatic
    fun checkAndAppend(first: String?, second: String?, third: String?): StringBuilder {
        // Throws if first is null, using second as the expression text in the message; third is
        // appended only after that check passes.
        Intrinsics.checkNotNullExpressionValue(first, second)
        return StringBuilder().append(third)
    }

    @JvmStatic
    fun putColorPair(
        r1: Int, g1: Int, b1: Int,
        map: HashMap<String?, Int>, key1: String?,
        r2: Int, g2: Int, b2: Int, key2: String?,
    ) {
        // A HashMap accepts null keys, and if key2 equals key1 its color overwrites the first one.
        map[key1] = Color.rgb(r1, g1, b1)
        map[key2] = Color.rgb(r2, g2, b2)
    }

    @JvmStatic
    fun reportConcat(
        baseUrl: String?, params: String?, user: String?
    ) {
        ReportHelper.report(user, baseUrl + params)
    }
}
