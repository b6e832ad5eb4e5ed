/*
 * Screen that shows an image from the Intent's data URI in a crop view and returns the cropped
 * result. parseIntent takes the URI and an optional viewport ratio. observeData attaches observers
 * for the bitmap, the save status and the result URI, wires the apply button to the view model's
 * crop, and then starts loading. A non-null result URI is returned with RESULT_OK, while any
 * save-status emission finishes the screen without setting a result here.
 */
package com.bralerix.themecreator.crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import base.BindingActivity
import app.ui.binding.CropBinding as ActivityImageScissorBinding
import crop.ImageCropViewModel

class ImageCropActivity : BindingActivity<ActivityImageScissorBinding>() {
    private val viewModel: ImageCropViewModel by viewModels()
    private var imageUri: Uri = Uri.EMPTY

    override fun inflateBinding(): ActivityImageScissorBinding {
        return ActivityImageScissorBinding.inflate(layoutInflater, null, false)
    }

    override fun parseIntent() {
        // With no data the activity is finished, but the URI becomes Uri.EMPTY and the remaining
        // steps still run.
        imageUri = if (intent?.data == null) {
            finish()
            Uri.EMPTY
        } else {
            intent.data ?: Uri.EMPTY
        }
        // The ratio is 1.3636364f whether the extra is absent or present without a float value.
        binding!!.cropView.setViewportRatio(
            if (intent.hasExtra("ViewportRatio")) {
                intent.getFloatExtra("ViewportRatio", 1.3636364f)
            } else 1.3636364f
        )
    }

    override fun observeData() {
        viewModel.bitmap.observe(this) {
            binding!!.cropView.setImageBitmap(it)
        }
        viewModel.saveStatus.observe(this) {
            finish()
        }
        viewModel.uri.observe(this) {
            if (it != null) {
                setResult(RESULT_OK, Intent().setData(it))
                supportFinishAfterTransition()
            }
        }
        binding!!.btnApply.setOnClickListener {
            viewModel.cropImage(binding!!.cropView)
        }
        // Loading starts only after every observer is attached, so the loaded bitmap and the crop
        // results reach them.
        viewModel.load(applicationContext, imageUri)
    }

    override fun getPageName(): String {
        return "ImageCrop"
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * A null uri yields an Intent with no data, which parseIntent handles by finishing the
         * screen.
         */
        fun createIntent(context: Context, uri: Uri?): Intent {
            return Intent(context, ImageCropActivity::class.java).setData(uri)
        }
    }
}
