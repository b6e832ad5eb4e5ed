package camera

/** A request for a surface to show the camera preview on, served by a preview view. */
class PendingSurface
