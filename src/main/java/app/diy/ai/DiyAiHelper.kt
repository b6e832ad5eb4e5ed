/*
 * Runs one AI background-generation task at a time. postAiRequest copies the chosen picture into
 * the cache directory, uploads it with the feature's prompt and style, and stores the returned
 * prompt id on the current item. A polling runnable and a progress ticker then run side by side on
 * the main-looper handler. The poller passes a known prompt id to queryDiyBgAiItem, or marks the
 * item failed after 60 rounds. The ticker moves the shown progress toward 99. All state is kept in
 * this singleton's fields and LiveData, changed on the main thread through MainScope and the
 * handler, and reset clears all of it.
 */
package app.diy.ai

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.diy.background.DiySaveBackgroundTask
import app.torrazo.track.TorraZoTracker
import app.ai.AiRemoteDataSource
import ai.repository.AiRepository
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import com.bralerix.data.ai.data.AiRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import appcontext.AppContextHolder

object DiyAiHelper {
    /**
     * Bound to the main looper, so the poll and tick runnables run on the main thread, where
     * LiveData.value may be set.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private var requestJob: Job? = null
    private var promptJob: Job? = null
    private val scope = MainScope()

    val taskRunning = MutableLiveData<Boolean>()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _taskActive = MutableLiveData<Boolean>()
    val taskActive: LiveData<Boolean> = _taskActive

    private var pollCount = 0
    var pollRounds = 0
    /**
     * At one tick per second and five ticks per round, 60 rounds is about 300 seconds without a
     * prompt id before the task fails.
     */
    private const val AI_PIC_TASK_QUERY_COUNT = 60

    private val _progressData = MutableLiveData<Int>()
    val progressData: LiveData<Int> = _progressData
    /**
     * This is the same LiveData as progressData, so a value written through either name shows up
     * in both.
     */
    val taskStatus: MutableLiveData<Int> get() = _progressData

    // The AI dialogs and the background page name these in their own words.
    /** A reward unlock's outcome starts (or not) the task. */
    fun setTaskStateLiveData(state: Boolean) {
        // Writes the LiveData that both taskActive and retryEvent expose.
        _taskActive.value = state
    }
    /** The task went active: the background page replays the click on the current AI item. */
    val retryEvent: LiveData<Boolean> get() = _taskActive
    val instance: DiyAiHelper get() = this

    /**
     * This is the writable side of currentItem. Observers are told about each reassignment,
     * including when the same object is set again after it was changed in place.
     */
    internal val currentItemLiveData = MutableLiveData<DiyBgAiItem>()
    val currentItem: LiveData<DiyBgAiItem> = currentItemLiveData

    /** Set when the unlock sheet closes with its picture applied. */
    val unlockResult: MutableLiveData<Boolean> get() = _loading

    private val zalriToItems = MutableLiveData<List<AiPicToPicFeatureItem>>()
    val lock = DiySaveBackgroundTask()

    /**
     * Set by onTaskFailed when an item with status 0 fails for the first time. The next
     * setTaskActive(true) reads it and turns the delayed failure into a final one.
     */
    private var cancelRequested = false

    // Runs once per second; each run advances the count by two, so every fifth run starts a query round
    val statusPollAction: Runnable = Runnable {
        pollCount += 1
        val item = currentItemLiveData.value
        val count = pollCount + 1
        pollCount = count
        if (count > 0 && count % 10 == 0) {
            pollRounds += 1
            if (!item?.promptId.isNullOrEmpty()) {
                val id = item?.promptId ?: ""
                promptJob = scope.launch {
                    queryDiyBgAiItem(id)
                }
            } else if (pollRounds >= AI_PIC_TASK_QUERY_COUNT) {
                taskRunning.value = false
                if (item != null) {
                    item.status = 3
                    stopProgress(100)
                    currentItemLiveData.value = item
                    // At the limit pollRounds is 60, so both tracking calls report 600.
                    TorraZoTracker.trackAiInquire(item, pollRounds * 10)
                    TorraZoTracker.trackAiFailed(item, 600)
                }
            } else {
                item?.let { TorraZoTracker.trackAiInquire(it, pollRounds * 10) }
                mainHandler.postDelayed(statusPollAction, 1000)
            }
        } else {
            // Ticks that are not a round repost this runnable. A round that queries or reaches the
            // limit ends the once-per-second chain; a round still waiting for a prompt id reposts it.
            mainHandler.postDelayed(statusPollAction, 1000)
        }
    }

    suspend fun getZalriToItems(): List<AiPicToPicFeatureItem>? {
        // Fetches only when nothing is cached or the cached list is empty, so an empty result is
        // asked for again on every call.
        if (zalriToItems.value.isNullOrEmpty()) {
            zalriToItems.value = AiRepository.getDiyBgAiFeatureList()
        }
        return zalriToItems.value
    }

    fun reset() {
        // Passing null removes every pending runnable on this handler, including the progress
        // ticker as well as the poller.
        mainHandler.removeCallbacksAndMessages(null)
        requestJob?.cancel()
        requestJob = null
        promptJob?.cancel()
        promptJob = null
        pollCount = 0
        pollRounds = 0
        progress = 0
        progressActive = false
        cancelRequested = false
        zalriToItems.value = null
        currentItemLiveData.value = null
        taskRunning.value = false
    }

    fun setTaskActive(active: Boolean) {
        if (active) {
            // A failure was deferred while the item had status 0. Calling onTaskFailed again now
            // finishes it: the item gets status 3 and the flag is cleared.
            if (cancelRequested) {
                onTaskFailed()
                return
            }
            // Sets the current value again so observers of currentItem are notified.
            currentItemLiveData.value = currentItemLiveData.value
            if (!currentItemLiveData.value?.promptId.isNullOrEmpty()) {
                val id = currentItemLiveData.value?.promptId ?: ""
                promptJob = scope.launch {
                    queryDiyBgAiItem(id)
                }
                // A prompt id is already known, so it is queried straight away instead of waiting
                // for a poll round.
                DiyAiHelper.startProgressTicker()
            } else {
                // No prompt id is known yet, so the poller is started and will find the id once
                // the upload stores it.
                mainHandler.postDelayed(statusPollAction, 1000)
                DiyAiHelper.startProgressTicker()
            }
        } else {
            // Only the jobs and the poller are stopped here; the progress ticker is left as it is.
            requestJob?.cancel()
            promptJob?.cancel()
            mainHandler.removeCallbacks(statusPollAction)
        }
    }

    private var progress = 0
    private var progressActive = true

    // Advances the shown progress: quickly up to 70, slowly after that, never reaching 100 by itself
    private val progressTickAction: Runnable = Runnable {
        progress += 1
        var p = progress
        if (p >= 100) {
            p = 99
        } else if (p < 0) {
            p = 0
        }
        // Traced: 70 steps at about 857 ms take about 60 seconds. The 29 steps from 71 to 99 take
        // 18 seconds each, about 522 seconds. toLong truncates 857.1429 to 857.
        val interval = if (p <= 70) 857.1429f else 18000.0f
        _progressData.value = p

        // The chain stops at 99 or after stopProgress clears progressActive. Only stopProgress can
        // show 100.
        if (p != 99 && progressActive) {
            mainHandler.postDelayed(progressTickAction, interval.toLong())
        }
    }

    fun startProgressTicker() {
        progressActive = true
        // Removing any pending tick first keeps a second call from running two chains that would
        // each add to progress.
        mainHandler.removeCallbacks(progressTickAction)
        mainHandler.postDelayed(progressTickAction, 857L)
    }

    fun stopProgress(finalProgress: Int) {
        // Passing -1 stops the ticker but leaves the last shown value in place.
        if (finalProgress != -1) {
            _progressData.value = finalProgress
        }
        progressActive = false
        mainHandler.removeCallbacks(progressTickAction)
    }

    fun postAiRequest(item: DiyBgAiItem) {
        // Only one task may run at a time. A second request is logged and dropped until
        // taskRunning is set back to false.
        if (taskRunning.value == true) {
            Log.e("DiyAiHelper", "postAiRequest: already exist loading task")
            return
        }
        pollCount = 0
        pollRounds = 0
        progress = 0
        taskRunning.value = true
        cancelRequested = false
        val taskId = item.taskId
        if (taskId == null) {
            // If no task id is set yet, the boot-relative clock as a string becomes the id.
            item.taskId = SystemClock.elapsedRealtime().toString()
        }
        // An item with status 0 keeps it and does not start polling or progress here. Its failures
        // are deferred through cancelRequested, and setTaskActive(true) starts the rest later.
        if (item.status != 0) {
            item.status = 1
        }
        currentItemLiveData.value = item
        requestJob = scope.launch {
            if (item.status != 0) {
                mainHandler.postDelayed(statusPollAction, 1000)
                startProgressTicker()
            }
            val uri = Uri.parse(item.originalUrl)
            val file = withContext(Dispatchers.IO) {
                var ret: File? = null
                try {
                    val context = AppContextHolder.getInstance().getContext()
                    val contentResolver = context.contentResolver ?: return@withContext null
                    // If the resolver reports no type, the extension lookup falls back to an empty
                    // string, so the decode path below is taken.
                    val fileType = contentResolver.getType(uri) // image/png
                    val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType) ?: ""
                    val extLower = ext.lowercase()
                    // Files in these formats are copied byte for byte. Any other type is decoded
                    // and re-encoded as JPEG, and falls back to a raw copy if decoding fails.
                    val imageRet: File? = if (extLower == "jpg" || extLower == "jpeg" || extLower == "webp" || extLower == "png") {
                        copyUriToCacheFile(contentResolver, uri, ext)
                    } else {
                        saveImageFromUri(contentResolver, uri) ?: copyUriToCacheFile(contentResolver, uri, ext)
                    }
                    ret = imageRet
                } catch (e: Exception) {
                    Log.e("DiyAiHelper", "getUploadFile: ", e)
                }
                ret
            }
            if (file == null) {
                Log.e("DiyAiHelper", "postAiRequest: file is null $item")
                onTaskFailed()
                return@launch
            }
            val featureItem = item.item
            val data = AiRequestData(
                featureItem.picFeatureType,
                featureItem.featurePrompt ?: "",
                featureItem.featureStyle
            )
            val result = AiRemoteDataSource.postAiRequest(data, file)
            Log.d("DiyAiHelper", "postAiRequest: upload result: $result")
            if (result != null && result.success && !result.data.isNullOrEmpty()) {
                // The prompt id is stored on whatever item is current now. The poller picks it up
                // at its next round.
                currentItemLiveData.value?.promptId = result.data
            } else {
                onTaskFailed()
            }
        }
    }

    fun onTaskFailed() {
        taskRunning.value = false
        mainHandler.removeCallbacks(statusPollAction)
        val item = currentItemLiveData.value
        if (item == null) {
            return
        }
        // Traced: a status-0 item failing for the first time only sets cancelRequested and
        // returns. A second call, from setTaskActive(true), then marks the item with status 3.
        if (item.status == 0 && !cancelRequested) {
            cancelRequested = true
            return
        }
        cancelRequested = false
        item.status = 3
        currentItemLiveData.value = item
    }

    fun saveImageFromUri(resolver: ContentResolver, uri: Uri): File? {
        val context = AppContextHolder.getInstance().getContext()
        val cacheDir = context.cacheDir
        // The timestamp in the name keeps successive uploads from overwriting each other in the
        // cache directory.
        val photoFile = File(cacheDir.absolutePath, "img_${System.currentTimeMillis()}.jpg")
        var success = false
        resolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(photoFile).use { outputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream)
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                    success = true
                }
            }
        }
        // The output file is created before decoding. If the stream cannot be opened or the bitmap
        // does not decode, the partial file is deleted and null is returned.
        if (!success) {
            if (photoFile.exists()) photoFile.delete()
            return null
        }
        return photoFile
    }

    fun copyUriToCacheFile(resolver: ContentResolver, uri: Uri, ext: String): File {
        val context = AppContextHolder.getInstance().getContext()
        val cacheDir = context.cacheDir
        // An empty extension falls back to a .jpg name.
        val newFileName = if (ext.isEmpty()) "img_${System.currentTimeMillis()}.jpg" else "img_${System.currentTimeMillis()}.$ext"
        val cacheFile = File(cacheDir.absolutePath, newFileName)

        resolver.openInputStream(uri)?.use { input ->
            FileOutputStream(cacheFile).use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream, so the loop stops there. Only the bytes read
                // each time are written.
                while (input.read(buffer).also { length = it } > 0) {
                    output.write(buffer, 0, length)
                }
            }
        }
        return cacheFile
    }
}
