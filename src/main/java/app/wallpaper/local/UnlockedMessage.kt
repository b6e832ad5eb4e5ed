/*
 * A zero-argument function giving the wallpaper's key followed by " unlocked".
 */
package app.wallpaper.local

import com.bralerix.data.model.wallpaper.Wallpaper

class UnlockedMessage(private val wallpaper: Wallpaper) : () -> String {
    override fun invoke(): String = "${wallpaper.key} unlocked"
}
