package app.util3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mix.adapter.MixSection
import mix.adapter.MixViewModel

/** Makes a mix list's view model that reports to the section hosting the list. */
class CallbackViewModelFactory(private val callback: MixSection?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MixViewModel(callback) as T
}
