/*
 * Obtains a cropped photo for a fragment from either the camera or the gallery. openCamera and
 * pickImage check permissions and then either launch directly or go through a permission launcher,
 * and a refusal shows a dialog. The camera writes to a cache file whose Uri is kept in cameraUri,
 * while the gallery returns a content Uri. Both paths go through startCrop, and a successful crop
 * delivers its data Uri to callback. AndroidX requires registerForActivityResult to be called
 * before the fragment is created, so an ImagePicker must be built during the fragment's
 * initialization or onCreate.
 */
package app.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import app.torrazo.track.PermissionLists
import app.util3.ActivityLauncher
import app.dialog.general.GeneralDialogFragment
import com.ikeyboard.theme.pink.rgb.heart.R

import com.quaberia.diy.theme.crop.ImageCropActivity

import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract

import java.io.File

class ImagePicker(val fragment: Fragment) {

    /**
     * The lambda refers to pickImageLauncher, which is declared below; this works because the
     * lambda only runs after construction is complete. An empty result map counts as granted,
     * since all() over no entries is true.
     */
    val galleryPermissionLauncher = fragment.registerForActivityResult(
        RequestMultiplePermissionsContract(),
    ) { result ->
        if (result.values.all { granted -> granted }) {
            ActivityLauncher.launch(pickImageLauncher, "image/*")
            return@registerForActivityResult
        }
        // Moved from app.dispatch3.MultiListener: a refusal explains and leads to the app's settings page.
        showPermissionDialog()
    }

    val cropLauncher = fragment.registerForActivityResult(
        StartActivityContract(),
    ) {
        // A cancelled crop reports nothing to the callback.
        if (it.resultCode == Activity.RESULT_OK) {
            // A successful result that carries no data Uri is dropped without notice.
            val uri = it.data?.data ?: return@registerForActivityResult
            callback?.onPhotoSelected(uri)
        }
    }

    val pickImageLauncher = fragment.registerForActivityResult(
        GetContentContract(),
    ) {
        // Null when the user leaves the picker without choosing a file.
        val uri = it ?: return@registerForActivityResult
        startCrop(uri)
    }

    val cameraLauncher = fragment.registerForActivityResult(
        StartActivityContract(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The camera result carries no image, so the Uri saved by launchCamera is read
            // instead; it is null only if launchCamera has not run on this instance.
            val uri = cameraUri ?: return@registerForActivityResult
            startCrop(uri)
        }
    }

    val cameraPermissionLauncher = fragment.registerForActivityResult(
        RequestMultiplePermissionsContract(),
    ) { result ->
        // Camera opens only when every requested permission was granted (moved from app.dispatch3.MultiListener)
        if (result.values.all { granted -> granted }) {
            launchCamera()
        } else {
            showPermissionDialog()
        }
    }

    /** A refused permission: the explanation dialog, whose positive button opens the app's settings page. */
    private fun showPermissionDialog() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val activity = fragment.requireActivity()
        // The app name comes from another module's resources and fills the placeholder in the hint
        // text.
        val appName = getFormattedString(com.zalrara.modulesystem.R.string.app_name)
        val builder = GeneralDialogFragment.builder
        builder.setContent(getFormattedString(R.string.diy_permission_camera_hint_text, appName))
        builder.setNegativeText(getFormattedString(R.string.diy_permission_negative))
        builder.setNegativeClick(ConstantTrue)
        builder.setPositiveText(getFormattedString(R.string.diy_permission_positive))
        builder.setPositiveColor(R.color.diy_permission_positive_color)
        builder.setPositiveClick(ActivityActionLambda(activity))
        builder.build().show(fragment.childFragmentManager, "PermissionDialog")
    }

    /**
     * While this is null, a finished crop is discarded, because delivery uses a safe call.
     */
    var  callback: PhotoCallback? = null

    /** Where the picked photo goes (e.g. "Diy"), set with the callback that receives it. */
    var source = ""

    /**
     * Sets the destination label and its receiver together, so a picker without a receiver is
     * never given a label.
     */
    fun setSource(source: String, callback: PhotoCallback) {
        this.source = source
        this.callback = callback
    }

    var cameraUri: Uri? = null
    var awaitingResult = true

    fun openCamera() {
        awaitingResult = true
        val activity = fragment.requireActivity()
        val permissions = PermissionLists.cameraPermissions
        // When the permissions are already held, the camera starts at once and the permission
        // launcher is skipped.
        if (app.util2.PermissionUtils.hasAllPermissions(activity, permissions.value)) {
            launchCamera()
            return
        }
        ActivityLauncher.launch(cameraPermissionLauncher, permissions.value)
    }

    fun pickImage(){
        awaitingResult = true
        // On API 33 and later the picker opens with no permission check; older versions check the
        // gallery permissions first and request them if any are missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityLauncher.launch(pickImageLauncher, "image/*")
        } else {
            val activity = fragment.requireActivity()
            val permissions = PermissionLists.galleryPermissions
            if (app.util2.PermissionUtils.hasAllPermissions(activity, permissions.value)) {
                ActivityLauncher.launch(pickImageLauncher, "image/*")
            } else {
                ActivityLauncher.launch(galleryPermissionLauncher, permissions.value)
            }
        }

    }

    fun launchCamera() {
        val activity = fragment.requireActivity()
        // The action and the "output" extra are the MediaStore values for image capture and its
        // target Uri.
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // The file name is fixed, so each capture overwrites the previous image in the camera
        // cache folder.
        val imageFile = File(
            app.ad.FileChecks.cacheDirectory(activity, "camera"),
            "camera.jpg"
        )
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                FileProvider.getUriForFile(
                    activity,
                    "com.ikeyboard.theme.pink.rgb.heart.provider.files", imageFile
                )
            } catch (e: Exception) {
                Uri.fromFile(imageFile)
            }
        } else {
            Uri.fromFile(imageFile)
        }
        // Saved so that cameraLauncher can locate the photo once the camera returns.
        cameraUri = imageUri
        intent.putExtra("output", imageUri)
        ActivityLauncher.launch(cameraLauncher, intent)
    }

    fun startCrop(uri: Uri) {
        val activity = fragment.requireActivity()
        val intent = ImageCropActivity.createIntent(
            activity,
            uri,
            1.36f
        )
        cropLauncher.launch(intent)
    }

    /**
     * The args fill the format placeholders of the string resource, and the call throws
     * IllegalStateException if the fragment is not attached.
     */
    fun getFormattedString(id: Int, vararg args: Any): String {
        return fragment.getString(id, *args)
    }

    interface PhotoCallback
    {
        // The Uri is declared nullable, but ImagePicker only ever passes a non-null Uri.
        fun onPhotoSelected(uri: Uri?)
    }

}
