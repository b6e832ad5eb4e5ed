package crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lyft.android.scissors.CropBorderView
import kotlinx.coroutines.launch

class ImageCropViewModel : ViewModel() {
    @JvmField
    val mutableBitmap = MutableLiveData<Bitmap>()
    /**
     * Same object as mutableBitmap, so both names see the same value.
     */
    @JvmField
    val bitmap: MutableLiveData<Bitmap> = mutableBitmap

    @JvmField
    val mutableSaveStatus = MutableLiveData<Unit>()
    @JvmField
    val saveStatus: MutableLiveData<Unit> = mutableSaveStatus

    /**
     * Null means the crop or save failed.
     */
    @JvmField
    val mutableUri = MutableLiveData<Uri?>()
    @JvmField
    val uri: MutableLiveData<Uri?> = mutableUri

    /** Decodes [uri] into bitmap; a failed decode posts saveStatus (decodeUriForBitmap). */
    fun load(context: Context, uri: Uri) {
        viewModelScope.launch { decodeUriForBitmap(this@ImageCropViewModel, context, uri) }
    }

    /** Saves what the crop viewport covers; uri gets the saved file, or null with no image. */
    fun cropImage(cropView: CropBorderView) {
        val cropped = cropView.croppedBitmap ?: return run { mutableUri.value = null }
        viewModelScope.launch { applyCrop(this@ImageCropViewModel, cropView.context.applicationContext, cropped) }
    }
}
