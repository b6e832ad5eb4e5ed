/*
 * Function object reading a stored boolean, true when unset; SpUtils.init must run first.
 */
package app.util2

class ReadMotGuideFlag : () -> Boolean {

    private val key = "is_mot_wallpaper_guide"
    private val defaultValue = true

    override fun invoke(): Boolean =
        SpUtils.mPrefs.getBoolean(key, defaultValue)
}
