/*
 * Backs a letter screen that simulates a download of the font in resource and then registers it
 * with CoolFontGenerator. It reports progress through count and the state through status, and
 * nothing happens while resource is null.
 */
package zallerio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tasks.PageStatusUtils
import app.ui.state.ItemStatus
import app.util2.ConsumableEvent
import com.bralerix.zallerio.model.ZalleRioResouce
import generator.CoolFontGenerator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZalleRioLetterViewModel(application: Application) : AndroidViewModel(application) {
    internal val statusData = MutableLiveData<ItemStatus>()
    private val countData = MutableLiveData<Int>(0)
    var resource: ZalleRioResouce? = null

    internal val unlockEventData = MutableLiveData<ConsumableEvent<Unit>>()
    val unlockEvent: LiveData<ConsumableEvent<Unit>> = unlockEventData

    val status: LiveData<ItemStatus> = statusData
    val count: LiveData<Int> = countData

    fun downloadZalleRio() {
        resource?.let {
            viewModelScope.launch {
                statusData.value = ItemStatus.DOWNLOADING
                // Simulated download progress in three random steps
                var value = 0
                for (i in 0 until 3) {
                    delay(600)
                    // Each of the three steps adds 0 to 33, so count ends between 0 and 99 before
                    // 100 goes to PageStatusUtils.
                    value = (value..value.plus(33)).random()
                    countData.value = value
                }
                PageStatusUtils.postValue(100, countData)
                // This is set before the generator call, so the resource already reads as added
                // when addZalleRio receives it.
                it.isAdded = true
                CoolFontGenerator.getInstance().addZalleRio(it)
                statusData.value = ItemStatus.APPLY
            }
        }
    }
}
