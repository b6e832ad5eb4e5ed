/*
 * Serves remote config strings through an in-memory cache and relays config events to registered
 * callbacks. A cache miss in getString reads config, and the first read of config runs the lazy
 * setup of fetch settings and XML defaults. updateListener hands changed keys to
 * UpdateKeysCompleteListener, which evicts them from the cache and calls onUpdated.
 */
package remoteconfig

import android.text.TextUtils
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.ikeyboard.theme.pink.rgb.heart.R
import kf.m_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import qg.f_2
import rg.k_2
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object RemoteConfigHelper {

    /**
     * Set true by RemoteConfigTaskListener after a successful task.
     */
    @Volatile
    var updated = false
    /**
     * Holds only non-empty values, because getString treats an empty string as a miss.
     */
    val valueCache = ConcurrentHashMap<String, String>()
    var configListenerToken: k_2.a_2? = null
    /**
     * Both notifiers iterate a copy, so a callback may remove itself while it is being called.
     */
    val callbacks = ArrayList<ConfigCallback>(1)

    /**
     * Runs once, at the first read of config: it applies the settings from
     * remoteConfigSettingsInit via Tasks.call, then reads the defaults XML.
     */
    private val lazyConfig = lazy {
        val remoteConfig = f_2.b()
        val settingsBuilder = qg.k_2.a_2()
        settingsBuilder.remoteConfigSettingsInit()
        val settings = qg.k_2(settingsBuilder)
        Tasks.call(remoteConfig.c, qg.e_2(remoteConfig, settings))

        // In-app defaults: <entry><key>...</key><value>...</value></entry>
        val context = remoteConfig.a
        // Stays empty when there are no resources; if parsing throws, the entries read before the
        // error are still applied below.
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                // tag is the element whose text comes next; it is cleared at every end tag, so
                // text after </key> is not taken as the key.
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry is stored only when it has both parts, e.g. a key without a
                        // value logs a warning. Resetting both keeps the next entry from
                        // inheriting them, and a repeated key overwrites the earlier value.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // On a JSONException the defaults are not applied and the instance is returned at once.
        val container = try {
            rg.f_2(JSONObject(defaults), rg.f_2.g, JSONArray(), JSONObject(), 0L)
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void?>(null)
            return@lazy remoteConfig
        }
        // This task chain is not awaited before the instance is returned.
        remoteConfig.f.c(container).onSuccessTask(m_2.INSTANCE, g4.c_2.u)
        remoteConfig
    }
    private val config by lazyConfig

    /**
     * An update with a non-empty key set calls f_2.b().a() and lets UpdateKeysCompleteListener
     * handle those keys; empty sets and errors are ignored.
     */
    val updateListener: qg.c_2 = object : qg.c_2 {
        override fun b(configUpdate: qg.b_2) {
            val updateKeys = (configUpdate as qg.a_2).a
            if (updateKeys.isNotEmpty()) {
                f_2.b().a()
                    .addOnCompleteListener(UpdateKeysCompleteListener(updateKeys))
            }
        }

        override fun a(error: qg.h_2) = Unit
    }

    @JvmStatic
    fun getInstance(): RemoteConfigHelper = this

    val isConfigUpdated: Boolean
        get() = updated

    @JvmStatic
    fun getString2(key: String): String = getString(key)

    @JvmStatic
    fun getString(key: String): String {
        var result = valueCache[key] ?: ""
        if (result.isNotEmpty()) {
            Log.i("RemoteConfig", "getString: cache -> key = $key , value = $result")
            return result
        }

        // The first read of config runs the lazy setup; an empty result is returned but not
        // cached, so the next call asks again.
        result = config.c(key)
        if (!TextUtils.isEmpty(result)) {
            valueCache[key] = result
        }
        Log.i("RemoteConfig", "getString: remote -> key = $key , value = $result")
        return result
    }

    /**
     * Skips both the cache and the lazy setup, and never stores its result.
     */
    fun getStringWithoutCache(key: String): String {
        val result = f_2.b().c(key)
        if (TextUtils.isEmpty(result)) return ""
        Log.i("RemoteConfig", "getStringWithoutCache: remote -> key = $key , value = $result")
        return result
    }

    fun notifyCallbacks() {
        if (callbacks.isNotEmpty()) {
            ArrayList(callbacks).forEach { it.onComplete() }
        }
    }

    interface ConfigCallback {
        fun onUpdated()
        fun onComplete()
    }
}
