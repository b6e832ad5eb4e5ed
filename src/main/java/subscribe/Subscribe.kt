package subscribe

import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.util2.ResourceUtils
import com.google.gson.GsonBuilder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.ui.model.SubscribeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigHelper

object Subscribe {

    /**
     * Volatile so a write on one thread is seen by readers on other threads without locking.
     */
    @Volatile
    var initialized: Boolean = false

    /**
     * Lazily initialized Gson instance for JSON parsing
     */
    private val gsonLazy = lazy { GsonBuilder().create() }

    /**
     * List of supported subscription SKUs
     */
    val subscriptionSkus: List<String> = listOf("app_full_sub_weekly", "app_full_sub_monthly", "app_full_sub_yearly")

    /**
     * Application-scoped coroutine scope for subscription operations
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * LiveData for subscription state observation
     */
    val subscribeState = MutableLiveData<Boolean>()
    
    /**
     * Parse subscription configuration from JSON string
     */
    fun parseSubscribeConfig(jsonString: String): SubscribeConfig? {
        // Any parse failure is swallowed and returns null, so callers can fall back to another
        // source.
        return try {
            gsonLazy.value.fromJson(jsonString, SubscribeConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Retrieve product configuration from Remote Config or local fallback
     */
    suspend fun getProductConfig(): SubscribeConfig {
        // Try to get subscription config from Remote Config first
        val configString = RemoteConfigHelper.getString2("subs_config")

        // An empty remote value, or one that fails to parse, falls through to the bundled raw
        // resource.
        if (configString.isNotEmpty()) {
            // Parsing runs on the Default dispatcher, not on the caller's thread.
            val config = withContext(Dispatchers.Default) {
                parseSubscribeConfig(configString)
            }
            if (config != null) return config
        }

        // Fallback to local subscription config file
        return withContext(Dispatchers.IO) {
            val context = AppContextHolder.getInstance().getContext()
            val jsonResourceId = R.raw.subs_config

            // A read failure is treated as empty content, which leads to the EMPTY config below.
            val fileContent = try {
                ResourceUtils.readRawResource(context, jsonResourceId)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // This path never returns null: empty or unparseable local content gives
            // SubscribeConfig.EMPTY.
            if (fileContent.isNotEmpty()) {
                parseSubscribeConfig(fileContent) ?: SubscribeConfig.EMPTY
            } else {
                SubscribeConfig.EMPTY
            }
        }
    }
}
