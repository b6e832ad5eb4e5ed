/*
 * Tracks how often a reward page has been shown on the current calendar day, persists that count,
 * and holds the remotely fetched reward and timeout configs in LiveData. On first access the
 * stored timestamp and count are restored, and the count is reset if the stored day differs from
 * today. fetchRewardConfig must have loaded an enabled reward config before recordShow will count
 * anything; without one, recordShow clears the in-memory state instead. openRewardPage and the two
 * timeout getters read only the timeout config.
 */
package galvedex

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import app.ad.PrefStore
import app.jalvovio.PartnerRemoteDataSource
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import com.android.billingclient.api.e_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.partner.GalveDexRewardConfig
import com.bralerix.data.model.partner.GalveDexRewardTimeoutConfig
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.PartnerWebPageActivity
import java.util.Calendar
import java.util.Date

/**
 * Persisted under "pref_galvedex_reward" as "<lastShownTimeMillis>_<showCount>".
 */
object GalvedexRewardManager {
    var showCount = 0
    var lastShownTimeMillis: Long = 0
    val rewardConfigLiveData = MutableLiveData<GalveDexRewardConfig>()
    val timeoutConfigLiveData = MutableLiveData<GalveDexRewardTimeoutConfig>()

    init {
        // Restores the stored "<time>_<count>" pair and resets it once the day has changed
        val split =  PrefStore.getString("pref_galvedex_reward")?.split("_")
        // A missing or malformed value starts today at count 0; nothing is written here, and the
        // day check below cannot fire because the timestamp is now.
        if (split == null || split.size != 2) {
            lastShownTimeMillis = System.currentTimeMillis()
            showCount = 0
        } else {
            // If the time parses but the count does not, the new time is kept and the count stays
            // 0.
            try {
                split.getOrNull(0)?.let { lastShownTimeMillis = it.toLong() }
                split.getOrNull(1)?.let { showCount = it.toInt() }
            } catch (e: Exception) {
            }
        }

        val currentTimeMillis = System.currentTimeMillis()
        val now = Calendar.getInstance().apply { time = Date(currentTimeMillis) }
        val last = Calendar.getInstance().apply { time = Date(lastShownTimeMillis) }
        // The comparison uses the default time zone. For example, a value stored at 23:59 and read
        // at 00:01 the next day resets the count to 0 and persists the reset.
        if (now.get(Calendar.YEAR) != last.get(Calendar.YEAR) || now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)) {
            showCount = 0
            lastShownTimeMillis = currentTimeMillis
            PrefStore.putString("pref_galvedex_reward", "$lastShownTimeMillis" + "_" + "$showCount")
        }
    }

    suspend fun fetchRewardConfig(forceRefresh: Boolean = false) {
        // Each config is fetched only when absent unless forceRefresh is set. Assigning value is a
        // LiveData setValue, so the caller must resume on the main thread.
        if (forceRefresh || rewardConfigLiveData.value == null) {
            PartnerRemoteDataSource.getRewardConfig().let {
                rewardConfigLiveData.value = it
            }
        }
        if (forceRefresh || timeoutConfigLiveData.value == null) {
            PartnerRemoteDataSource.getTimeoutConfig().let {
                timeoutConfigLiveData.value = it
            }
        }
    }

    fun recordShow() {
        // With no config or a disabled one, state is cleared but not persisted. A zero timestamp
        // lands on a different day, so the next enabled call starts a fresh count.
        if (rewardConfigLiveData.value?.enable != true) {
            showCount = 0
            lastShownTimeMillis = 0
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        val now = Calendar.getInstance().apply { time = Date(currentTimeMillis) }
        val last = Calendar.getInstance().apply { time = Date(lastShownTimeMillis) }
        if (now.get(Calendar.YEAR) != last.get(Calendar.YEAR) || now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)) {
            showCount = 0
            lastShownTimeMillis = currentTimeMillis
        }
        // The stored count already includes the increment below.
        PrefStore.putString("pref_galvedex_reward", "$lastShownTimeMillis" + "_" + "${showCount + 1}")
        // Once the count nears Int.MAX_VALUE, zeroing the timestamp makes the next call see a new
        // day and restart the count from 0.
        if (++showCount + 1 >= Int.MAX_VALUE) {
            lastShownTimeMillis = 0
            return
        }
    }

    fun openRewardPage(context: Context, launcher: ActivityResultLauncher<Intent>?, trackSpec: TrackSpec) {
        // Missing timeout config, link or launcher ends the call silently, and no click event is
        // logged.
        val config = timeoutConfigLiveData.value ?: return
        val link = config.link ?: return
        launcher ?: return
        context.getString(R.string.web_title_galvedex).let { title ->
            val intent = PartnerWebPageActivity.newIntent(context, title, link, config.duration)
            intent.putExtra("request", 2)
            launcher.launch(intent)

            // Every trackSpec entry must be a String key and value, or the casts throw
            // ClassCastException.
            val extra = context.buildInstalledExtra().apply {
                e_2.d(trackSpec).forEach { entry ->
                    entry as Map.Entry<*, *>
                    put(entry.key as String, entry.value as String)
                }
            }
            TrackEventLogger.logEvent("galvedex_enter", "click", extra)
        }
    }

    /**
     * Returns 0 when no timeout config has been loaded.
     */
    fun getTimeoutMillis(): Long {
        return (timeoutConfigLiveData.value?.timeout ?: 0).toLong()
    }

    fun isRewardTimeoutEnabled(): Boolean {
        return timeoutConfigLiveData.value?.enable == true
    }
}
