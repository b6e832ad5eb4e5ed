/*
 * Decides, per pageType, whether a partner entry should appear, then loads that entry into
 * LiveData and opens its link with click tracking. fetchPartnerEntry runs the enable check and the
 * load in viewModelScope. For pageType 3 the check also fetches the config that the load then
 * receives. launchPartnerPage does nothing until an entry has been loaded, and the nested factory
 * supplies pageType because the constructor needs it.
 */
package galvedex

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.jalvovio.PartnerRemoteDataSource
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import com.android.billingclient.api.e_2
import com.android.billingclient.api.o0_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.partner.GalveDexConfig
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.PartnerWebPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigHelper

class PartnerEntryViewModel(private val pageType: Int) : ViewModel() {
    private val mutableEntry = MutableLiveData<GalveDexEntry>()
    val entry = mutableEntry
    /**
     * Only the pageType 3 check sets this, so other page types pass null to getGalveDexEntry.
     */
    private var config: GalveDexConfig? = null
    class PartnerEntryViewModelFactory(private val pageType: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PartnerEntryViewModel(pageType) as T
        }
    }

    private suspend fun isPartnerEntryEnable(): Boolean {
        // Types 1 and 2 read remote config flags that match different values ("1" and "0"). Type 3
        // fetches the config on the IO dispatcher, and any other type is disabled.
        return when (pageType) {
            1 -> {
                RemoteConfigHelper.getString2("galvedex_theme_config") == "1"
            }

            3 -> {
                config = withContext(Dispatchers.IO) { PartnerRemoteDataSource.getConfig() }
                // A null or empty picList disables the entry even when enable is true.
                return config?.enable == true && config?.picList?.isNotEmpty() == true
            }

            2 -> {
                RemoteConfigHelper.getString2("galvedex_config") == "0"
            }

            else -> false
        }
    }

    fun launchPartnerPage(context: Activity, pageName: String, trackSpec: TrackSpec) {
        val entity = mutableEntry.value ?: return
        val link = entity.link ?: return
        context.startActivity(
            PartnerWebPageActivity.newIntent(
                context, context.getString(R.string.web_title_galvedex), link
            )
        )

        // This writes into the caller's trackSpec, so page_name stays in it after this call.
        trackSpec.putExtra("page_name", pageName)
        val extra = context.buildInstalledExtra().apply {
            e_2.d(trackSpec).forEach { entry ->
                entry as Map.Entry<*, *>
                put(entry.key as String, entry.value as String)
            }
        }
        TrackEventLogger.logEvent("galvedex_enter", "click", extra)
    }

    fun fetchPartnerEntry() {
        viewModelScope.launch {
            // The check must run before the load, because for pageType 3 it fills config.
            if (!isPartnerEntryEnable()) {
                if (o0_2.u) {
                    Log.d("PartnerEntryViewModel", "host = $pageType, isPartnerEntryEnable : false")
                }
                return@launch
            }
            // A null result leaves any previously loaded entry unchanged.
            val entityEntity = PartnerRemoteDataSource.getGalveDexEntry(pageType, config) ?: return@launch
            mutableEntry.value = entityEntity
        }
    }

}
