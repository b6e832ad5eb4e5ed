package drm

/** Told when the keys of a DRM session were restored from storage. */
fun interface DrmEventListener {
    fun onDrmKeysRestored()
}
