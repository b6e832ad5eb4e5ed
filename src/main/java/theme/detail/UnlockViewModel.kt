/*
 * Holds the state that a detail page and its unlock dialog exchange. Each value sits in a
 * MutableLiveData behind a read-only LiveData getter, and some of the mutables are public so
 * callers can write them directly. Progress is kept twice, as the raw sticky progress and as
 * progressEvent wrapped in an Event, so each observer picks one.
 */
package theme.detail

import ads2.BannerAdSlot
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ConsumableEvent as Event

/**
 * State shared by a detail page and its unlock/download dialog (activity or parent-fragment scoped).
 */
class UnlockViewModel : ViewModel() {

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int>
        get() = _progress

    val enabledMutable = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean>
        get() = enabledMutable

    private val _unlockEvent = MutableLiveData<Unit>()
    val unlockEvent: LiveData<Unit>
        get() = _unlockEvent

    private val _progressEvent = MutableLiveData<Event<Int>>()
    val progressEvent: LiveData<Event<Int>>
        get() = _progressEvent

    val downloadMutable = MutableLiveData<Event<Unit>>()
    val downloadEvent: LiveData<Event<Unit>>
        get() = downloadMutable

    private val _actionEnabledEvent = MutableLiveData<Event<Boolean>>()
    val actionEnabledEvent: LiveData<Event<Boolean>>
        get() = _actionEnabledEvent

    val errorMutable = MutableLiveData<Event<Boolean>>()
    val errorEvent: LiveData<Event<Boolean>>
        get() = errorMutable

    val titleMutable = MutableLiveData<String>()
    val title: LiveData<String>
        get() = titleMutable

    /**
     * A plain property, not LiveData: observers see a change only when they read it again.
     */
    var downloadInfo: BannerAdSlot? = null

    /**
     * Because postValue is used, every poster method can be called from any thread; if several
     * posts arrive before the main thread runs, only the last value is kept.
     */
    fun postDownloadProgress(progress: Int) {
        _progressEvent.postValue(Event(progress))
    }

    fun postActionEnabled(enabled: Boolean) {
        _actionEnabledEvent.postValue(Event(enabled))
    }

    fun postUnlockSuccess() {
        _unlockEvent.postValue(Unit)
    }

    fun setProgress(progress: Int) {
        _progress.postValue(progress)
    }
}
