/*
 * Applies an image file as the device wallpaper off the main thread and reports progress, success
 * and failure through three LiveData streams. apply sets loading, launches on viewModelScope,
 * turns the uri into a File and hands it to setSolidWallpaper, which writes the wallpaper on the
 * IO dispatcher and then posts the target as a one-shot result. A null uri posts an error event
 * instead. Any exception thrown in the coroutine, such as toFile rejecting a non-file uri, reaches
 * exceptionHandler, which only clears loading.
 */
package ui.puzzle.wallpaper

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.ConsumableEvent
import app.wallpaper.download.WallpaperUtils
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PuzzleSetWallpaperViewModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableResult = MutableLiveData<ConsumableEvent<Int>>()
    val result: LiveData<ConsumableEvent<Int>> = mutableResult

    private val mutableError = MutableLiveData<ConsumableEvent<Unit>>()
    val error: LiveData<ConsumableEvent<Unit>> = mutableError

    /**
     * Clears loading on any uncaught failure but posts neither a result nor an error event, so
     * observers only see their views restored.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            mutableLoading.value = false
        }
    }

    fun apply(
        context: Context,
        uri: Uri?,
        target: Int?
    ) {
        // Set before launching so observers switch to the busy state at once, before the coroutine
        // runs.
        mutableLoading.value = true
        viewModelScope.launch(exceptionHandler) {
            val file = uri?.toFile()
            if (file == null) {
                mutableLoading.value = false
                mutableError.value = ConsumableEvent(Unit)
                return@launch
            }
            setSolidWallpaper(context, file, target)
            mutableLoading.value = false
        }
    }

    private suspend fun setSolidWallpaper(
        context: Context,
        file: File,
        target: Int?
    ) {
        withContext(Dispatchers.IO) {
            WallpaperUtils.applyWallpaper(context, file, target)
        }
        // Back on the main dispatcher here; a null target, meaning both screens, is reported as 0.
        mutableResult.value = ConsumableEvent(target ?: 0)
    }

}
