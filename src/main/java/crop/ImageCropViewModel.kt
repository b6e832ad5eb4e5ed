package crop

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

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
}
