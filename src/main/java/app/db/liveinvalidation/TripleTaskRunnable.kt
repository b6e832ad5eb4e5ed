/*
 * Runs one of four jobs chosen by kind, with target, argument and extra cast to the types each job
 * needs. The jobs are: reporting an intercepted query, two forwarding calls, and saving a JSON
 * object to shared preferences under a caller-given key. Kinds other than 0 to 2 take the last
 * branch.
 */
package app.db.liveinvalidation

import android.content.Context
import android.content.Intent
import com.applovin.impl.sdk.o_2
import com.appsflyer.internal.AFb1tSDK
import com.facebook.internal.e_2
import org.json.JSONObject
import sqlite.SqlQuery

class TripleTaskRunnable(
    val target: Any,
    val argument: Any,
    val extra: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val database = target as InterceptingDatabase
                val query = argument as SqlQuery
                val queryInterceptorProgram = extra as QueryInterceptorProgram
                val callback = database.queryCallback
                query.sql()
                val boundArgs = queryInterceptorProgram.boundArgs
                callback.onQuery()
            }

            1 -> o_2.a(target as o_2, argument as Long, extra)

            2 -> AFb1tSDK.a(target as AFb1tSDK, argument as Context, extra as Intent)

            else -> {
                val applicationId = target as String
                val context = argument as Context
                val gateKeepersKey = extra as String
                val gateKeepers: JSONObject = e_2.a()
                // Only a non-empty object is passed on, stored under gateKeepersKey and stamped
                // with the current time. An empty one leaves the preferences and e_2.e untouched.
                if (gateKeepers.length() != 0) {
                    e_2.d(applicationId, gateKeepers)
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                        .putString(gateKeepersKey, gateKeepers.toString()).apply()
                    e_2.e = System.currentTimeMillis()
                }
                // These two steps run whether or not anything was stored, so e_2.b ends false on
                // both paths.
                e_2.e()
                e_2.b.set(false)
            }
        }
    }
}
