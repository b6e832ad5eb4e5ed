/*
 * Holds the keyboard home screen's load state and category list as LiveData. loadCategories
 * launches a fetch in viewModelScope, and that fetch writes into _state and categoriesLiveData.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.holder2.LoadState
import com.bralerix.data.model.keyboard.HomeCategory

class KeyboardHomeViewModel: ViewModel() {
    /**
     * This is set before the fetch finishes, and it stays true even if the fetch ends in ERROR.
     */
    var loaded = false

    val _state = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = _state

    val categoriesLiveData = MutableLiveData<MutableList<HomeCategory>>()
    val categories: LiveData<MutableList<HomeCategory>> = categoriesLiveData
    /**
     * This is the same object as state.
     */
    val stateLiveData: LiveData<LoadState> get() = state

    /** Whether the tab list is shown expanded (all categories) instead of the tab strip. */
    var tabListExpanded = false

    fun loadCategories() {
        loaded = true
        viewModelScope.launch { FetchHomeCategories(this@KeyboardHomeViewModel, this).fetch() }
    }
}
