package theme.detail

import ads2.BannerAdSlot
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.Event

class ThemeDetailViewModel : ViewModel() {

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int>
        get() = _progress

    private val _enabled = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean>
        get() = _enabled

    private val _unlockEvent = MutableLiveData<Unit>()
    val unlockEvent: LiveData<Unit>
        get() = _unlockEvent

    private val _progressEvent = MutableLiveData<Event<Int>>()
    val progressEvent: LiveData<Event<Int>>
        get() = _progressEvent

    private val _downloadEvent = MutableLiveData<Event<Unit>>()
    val downloadEvent: LiveData<Event<Unit>>
        get() = _downloadEvent

    private val _actionEnabledEvent = MutableLiveData<Event<Boolean>>()
    val actionEnabledEvent: LiveData<Event<Boolean>>
        get() = _actionEnabledEvent

    private val _errorEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent: LiveData<Event<Boolean>>
        get() = _errorEvent

    private val _title = MutableLiveData<String>()
    val title: LiveData<String>
        get() = _title

    /**
     * Set from outside; null means no banner.
     */
    var downloadInfo: BannerAdSlot? = null

    /**
     * postValue works from any thread, but only the last value posted before the main thread runs
     * is delivered.
     */
    fun postDownloadProgress(progress: Int) {
        _progressEvent.postValue(Event(progress))
    }

    fun postActionEnabled(enabled: Boolean) {
        _actionEnabledEvent.postValue(Event(enabled))
    }

    /**
     * Not Event-wrapped, so a view that observes again later gets this value again and re-enters
     * the downloading state.
     */
    fun postUnlockSuccess() {
        _unlockEvent.postValue(Unit)
    }

    fun setProgress(progress: Int) {
        _progress.postValue(progress)
    }
}
