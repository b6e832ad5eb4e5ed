package app.torrazo.track

import android.Manifest

/**
 * The runtime permissions the photo picker asks for before it opens the camera or the gallery.
 */
object PermissionLists {
    val cameraPermissions: Lazy<Array<String>> = lazy { arrayOf(Manifest.permission.CAMERA) }

    val galleryPermissions: Lazy<Array<String>> = lazy { arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE) }
}
