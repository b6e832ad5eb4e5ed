package player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import app.sound2.KeyType
import app.sound2.PackSoundPlayer
import app.sound2.RepeatSoundPlayer
import app.sound2.SoundManager
import app.sound2.SoundPlayer
import appcontext.AppContextHolder
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound

/**
 * Plays a sound's key sounds as a preview (the sound detail page, the DIY keyboard preview), apart
 * from the key sound the keyboard uses.
 */
class PlayerStats private constructor() {

    private var player: SoundPlayer? = null
    private var pool: SoundPool? = null

    /** Loads [sound] for previews; null stops them. */
    fun setSound(sound: Sound?) {
        release()
        val descriptor = SoundManager.createSound(sound) ?: return
        val context: Context = AppContextHolder.getInstance().context
        val soundPool = SoundPool.Builder().setMaxStreams(2)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
            .build()
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        player = when (descriptor) {
            is PackSoundPlayer -> PackSoundPlayer(descriptor, context, soundPool)
            is RepeatSoundPlayer -> RepeatSoundPlayer(descriptor, context, soundPool, am)
            else -> SoundPlayer(descriptor, context, soundPool, am, descriptor.type)
        }.apply { setVolume(0.4f) }
        pool = soundPool
    }

    /**
     * Plays the sound of the key with view id [keyId]: the enter, space and delete keys have their
     * own sounds (told by the id's name), every other key and 0 the normal one.
     */
    fun playSound(keyId: Int) {
        val player = player ?: return
        val name = if (keyId == 0) "" else try {
            AppContextHolder.getInstance().context.resources.getResourceEntryName(keyId).lowercase()
        } catch (e: Exception) {
            ""
        }
        player.playKey(
            when {
                "enter" in name -> KeyType.Key_Enter
                "space" in name -> KeyType.Key_Space
                "del" in name -> KeyType.Key_Del
                else -> KeyType.Key_Normal
            }
        )
    }

    /** Stops the previews and frees the loaded sound. */
    fun release() {
        player?.release()
        player = null
        pool?.release()
        pool = null
    }

    companion object {
        private val INSTANCE by lazy { PlayerStats() }

        @JvmStatic
        fun getInstance(): PlayerStats = INSTANCE
    }
}
