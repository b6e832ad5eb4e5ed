package preview

/** Told once when a preview view has released the surface it was given. */
fun interface SurfaceReleaseCallback {
    fun onReleased()
}
