package editor

/** The older creator's state flags. */
object ThemeCreatorFlags {
    /** Set when the creator has shown its first page. */
    @JvmField
    var firstRun = false
}
