package app.tasks

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Publishes a value of a page's state (progress, status, count) to its LiveData from a coroutine. */
object PageStatusUtils {

    /** Sets [value] on the main thread, so observers see it in order with the page's other updates. */
    suspend fun <T> postValue(value: T, liveData: MutableLiveData<T>) = withContext(Dispatchers.Main) {
        liveData.value = value
    }
}
