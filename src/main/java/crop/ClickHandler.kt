/*
 * Routes a click to one of several actions chosen by mData, casting mOwner to the type that action
 * needs. Case 0 renders the centered crop window into a new bitmap and saves it through applyCrop
 * in the view model's scope. The other cases dismiss a popup or dialog, or open settings.
 */
package crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.viewModelScope
import action.ActionEvent
import clipboard.popup.ClipboardPopupController
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.bralerix.ui.settings.AppSettingsActivity
import keyboard.menu.AppUtils
import kotlinx.coroutines.launch
import app.sticker.preview.StickerPreviewFragment
import app.preferences.StickerStoreFragment

class ClickHandler(@JvmField val mOwner: Any, @JvmField val mData: Int) : View.OnClickListener {
    override fun onClick(param: View?) {
        // mOwner must be the type the chosen branch casts to, or the click throws
        // ClassCastException; any value other than 0, 1 or 2 takes the settings branch.
        when (mData) {
            0 -> {
                val activity: ImageCropActivity = mOwner as ImageCropActivity
                val cropView = activity.binding.cropView
                val bitmap = cropView.x
                val cropping: Bitmap? = bitmap?.let {
                    val conf = bitmap.config ?: Bitmap.Config.ARGB_8888
                    val cropWidth = cropView.n.cropWidth
                    val cropHeight = cropView.n.cropHeight
                    val output = Bitmap.createBitmap(cropWidth, cropHeight, conf)
                    val canvas = Canvas(output)
                    // These offsets center the crop window: a 1080 px wide view with an 800 px
                    // crop gives dx 140, and translating by -140 puts the window's left edge at x
                    // 0 of the output.
                    val dx = ((cropView.width - cropWidth) / 2).toFloat()
                    val dy = ((cropView.height - cropHeight) / 2).toFloat()
                    canvas.translate(-dx, -dy)
                    cropView.b(canvas)
                    return@let output
                }
                val viewModel = activity.viewModel
                val appContext = activity.applicationContext
                // With no bitmap to crop, null is posted at once and nothing is saved.
                if (cropping == null) {
                    viewModel.mutableUri.value = null
                } else {
                    viewModel.viewModelScope.launch {
                        applyCrop(viewModel, appContext, cropping)
                    }
                }
            }
            1 -> {
                (mOwner as ClipboardPopupController).let { _ ->
                    AppUtils.dismiss(ActionEvent.BOARD_CLIPBOARD)
                }
            }
            2 -> {
                (mOwner as StickerPreviewFragment).let { fragment ->
                    fragment.dismissAllowingStateLoss()
                }
            }
            else -> {
                (mOwner as StickerStoreFragment).let {
                    AppSettingsActivity.start(it.requireActivity())
                }
            }
        }
    }
}
