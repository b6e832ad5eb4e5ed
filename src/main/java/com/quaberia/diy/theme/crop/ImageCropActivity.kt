/*
 * Shows a picture in a crop view at a chosen viewport ratio and returns the cropped image's URI to
 * the caller, who builds the launch Intent with createIntent. parseIntent reads the source URI and
 * ratio. observeData connects the view model's LiveData to the view and starts decoding the image.
 */
package com.quaberia.diy.theme.crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.BindingActivity
import app.ui.binding.CropBinding
import androidx.lifecycle.viewModelScope
import app.util3.setOnSingleClickListener
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ui.util.StatusBarStyler
import crop.ClickHandler
import crop.ImageCropViewModel
import crop.decodeUriForBitmap
import kotlinx.coroutines.launch

//就是裁图！
class ImageCropActivity : BindingActivity<CropBinding>() {

    internal val viewModel by viewModels<ImageCropViewModel>()

    private var imageUri: Uri = Uri.EMPTY

    /**
     * Without a data URI the activity is told to finish, and imageUri stays Uri.EMPTY. The
     * viewport ratio falls back to 1.36 when the extra is absent.
     */
    override fun parseIntent() {
        if (intent?.data == null) {
            finish()
        } else {
            imageUri = intent.data ?: Uri.EMPTY
        }

        binding.cropView.setViewportRatio(
            if (intent.hasExtra("ViewportRatio")) intent.getFloatExtra(
                "ViewportRatio",
                1.36f
            ) else 1.36f
        )
    }

    override fun initStatusBar() {
        StatusBarStyler.applyColorStyle(
            this,
            ContextCompat.getColor(this, R.color.diy_image_crop_bg_color)
        )
    }

    override fun inflateBinding(): CropBinding = CropBinding.inflate(layoutInflater, null, false)

    override fun getPageName(): String = "ImageCrop"

    override fun observeData() {
        viewModel.bitmap.observe(this) {
            binding.cropView.setImageBitmap(it)
        }
        // Any save status closes the screen without setting a result here.
        viewModel.saveStatus.observe(this) {
            finish()
        }
        // A null URI is ignored. A non-null one is returned as the result Intent's data with
        // RESULT_OK.
        viewModel.uri.observe(this) {
            it?.let { uri ->
                val resultIntent = Intent()
                resultIntent.data = uri
                setResult(RESULT_OK, resultIntent)
                supportFinishAfterTransition()
            }
        }

        // The crop is drawn and saved by the crop screen's click handler.
        binding.btnApply.setOnSingleClickListener(ClickHandler(this, 0))

        // Decoding runs in the view model's scope with the application context, so it is not bound
        // to this activity instance.
        viewModel.viewModelScope.launch { decodeUriForBitmap(viewModel, applicationContext, imageUri) }
    }

    companion object IntentFactory {
        fun createIntent(context: Context, uri: Uri?, viewportRatio: Float): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra("ViewportRatio", viewportRatio)

            intent.data = uri

            return intent
        }
    }
}
