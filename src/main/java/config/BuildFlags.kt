package config

/**
 * Flags of this build.
 */
object BuildFlags {
    /** Whether this is a developer build, which logs more; this build is a release build. */
    @JvmField
    var DEV = false

    /** The build's feature bits (none are set in this build). */
    @JvmField
    var flags = 0

    /** The build's log level (0: release, nothing extra is logged). */
    @JvmField
    var level = 0

    /** Whether the build's debug features are on (off in this release build). */
    @JvmField
    var enabled = false
}
