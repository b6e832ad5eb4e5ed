package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import app.service.ServiceManager2
import app.service.ServiceType
import app.sound2.KeyType
import app.sound2.PackSoundPlayer
import app.sound2.RepeatSoundPlayer
import app.sound2.SoundManager
import app.sound2.SoundPlayer
import appcontext.AppContextHolder
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import settings.SettingsService

/**
 * The keyboard's key-press feedback: the chosen key sound, loaded into a SoundPool when it is first
 * played, and the vibration. The chosen sound is a SoundPlayer descriptor (SoundManager.createSound);
 * null plays nothing.
 */
class EventBusHolder private constructor() {

    private var sound: SoundPlayer? = null
    private var soundChosen = false
    private var loaded: SoundPlayer? = null
    private var pool: SoundPool? = null

    private val context: Context get() = AppContextHolder.getInstance().context

    /** Chooses the key sound; it is loaded again at the next start or key press. */
    fun setSound(player: SoundPlayer?) {
        sound = player
        soundChosen = true
        clear()
    }

    /** Loads the chosen key sound now (the one in the settings when none was chosen). */
    fun start() {
        clear()
        val chosen = chosenSound() ?: return
        val soundPool = SoundPool.Builder().setMaxStreams(4)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
            .build()
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val player = when (chosen) {
            is PackSoundPlayer -> PackSoundPlayer(chosen, context, soundPool)
            is RepeatSoundPlayer -> RepeatSoundPlayer(chosen, context, soundPool, am)
            else -> SoundPlayer(chosen, context, soundPool, am, chosen.type)
        }
        player.setVolume(volume())
        pool = soundPool
        loaded = player
    }

    /** Drops the loaded key sound; the next key press loads the chosen one again. */
    fun clear() {
        loaded?.release()
        loaded = null
        pool?.release()
        pool = null
    }

    /** Reads the sound volume from the settings again. */
    fun refresh() {
        loaded?.setVolume(volume())
    }

    /** The sound setting was changed by a player (a sound that failed to load): the settings' sound is chosen. */
    fun notifyChanged() {
        soundChosen = false
        sound = null
        clear()
    }

    /** Plays the key sound of [keyType] when key sounds are on. */
    fun playKey(keyType: KeyType) {
        if (!SettingsService.isSoundOn()) return
        if (loaded == null) start()
        loaded?.playKey(keyType)
    }

    fun hasVibrator(): Boolean = vibrator()?.hasVibrator() == true

    /** Vibrates for [millis] milliseconds. */
    fun vibrate(millis: Int) {
        if (millis > 0) vibrator()?.vibrate(millis.toLong())
    }

    private fun vibrator(): Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    private fun chosenSound(): SoundPlayer? {
        if (soundChosen) return sound
        val name = SettingsService.getSoundName("Default")
        val manager = SoundManager.getInstance()
        // A built-in or theme sound goes by its package name, a downloaded one by its name.
        val record = (manager.getInnerSounds() + manager.getThemeSounds()).firstOrNull { it.pkgName == name }
            ?: Sound().apply { this.name = name; pkgName = name; type = 5 }.takeIf { manager.isDownloaded(it) }
        return SoundManager.createSound(record)
    }

    private fun volume(): Float =
        (ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService).soundVolume

    companion object {
        private val INSTANCE by lazy { EventBusHolder() }

        @JvmStatic
        fun getInstance(): EventBusHolder = INSTANCE
    }
}
