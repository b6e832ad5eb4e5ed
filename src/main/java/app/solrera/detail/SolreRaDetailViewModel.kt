/*
 * Holds the key, title and page name of a detail page, which the caller sets. attachUnlockConfig
 * reads the title to publish an unlock config through unlockConfig. buildTrackSpec copies the same
 * three fields into a TrackSpec. Both read the fields when they run, so set them first.
 */
package app.solrera.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.solrera.SolreRaRepository
import com.bralerix.ai.love.data.SolreRaUnlockConfig
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.launch

class SolreRaDetailViewModel : ViewModel() {

    private val unlockConfigState = MutableLiveData<SolreRaUnlockConfig>()

    val unlockConfig: LiveData<SolreRaUnlockConfig> = unlockConfigState

    var isReady: Boolean = false

    var isUnlocking: Boolean = false

    var pageName: String = ""

    var key: String = ""

    var title: String = ""

    // Publishes the unlock config matching this title, or a default one built from title and key.
    fun attachUnlockConfig() {
        // viewModelScope runs on the main thread, which the direct .value assignment requires. The
        // title is matched exactly, and the first match wins. For example, title "A" with no entry
        // gives SolreRaUnlockConfig("A", key, "").
        viewModelScope.launch {
            unlockConfigState.value = SolreRaRepository.getSolreRaConfig()
                .firstOrNull { it.title == title }
                ?: SolreRaUnlockConfig(title, key, "")
        }
    }

    fun buildTrackSpec(): TrackSpec =
        TrackSpec().apply {
            // Qualified this is needed because TrackSpec has its own key, title and pageName,
            // which shadow these fields inside apply.
            key = this@SolreRaDetailViewModel.key
            title = this@SolreRaDetailViewModel.title
            pageName = this@SolreRaDetailViewModel.pageName
        }
}
