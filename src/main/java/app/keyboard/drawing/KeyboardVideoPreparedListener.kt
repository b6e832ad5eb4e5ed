/*
 * Starts the keyboard video looping once the player is prepared, then hides the host's placeholder
 * view.
 */
package app.keyboard.drawing

import android.media.MediaPlayer
import android.view.View
import com.bralerix.plugin.keyboard.KeyboardVideoHost

class KeyboardVideoPreparedListener(
    private val owner: KeyboardVideoHost,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
        mp.start()
        owner.placeholder.visibility = View.GONE
    }
}
