package tests.store

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sound.BoughtSoundsWriter
import app.sound.SoundDetailViewModel
import app.sound.ui.SoundSelectFragment
import app.sound2.SoundManager
import com.bralerix.sound.ui.KeyboardSoundTryActivity
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsService
import java.io.File

/** Mine tab, sounds: the page lists the saved, the store's downloaded and the built-in sounds; a tap applies one and opens its try-out. */
@RunWith(RobolectricTestRunner::class)
class MineSoundsTest {

    @Test
    fun listsSoundsAndAppliesOne() {
        enableKeyboard()
        SoundManager.getInstance().saveSound(Sound().apply { name = "sound_rain"; type = 5 })
        // A sound downloaded from the store: its page's download records it and leaves its files.
        runBlocking { BoughtSoundsWriter(SoundDetailViewModel(), "sound_wind").write() }
        File(SoundManager.getInstance().getSoundPath(Sound().apply { name = "sound_wind" }), "normal.ogg").apply { parentFile!!.mkdirs() }.writeText("")
        // The Mine tab (3), then its sound tab (6).
        val (activity, page) = openMinePage<SoundSelectFragment>(6)
        val list = page.requireView().findViewById<RecyclerView>(com.ikeyboard.theme.pink.rgb.heart.R.id.recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.contentDescription?.toString() }
        assertTrue(rows.keys.toString(), "sound_rain" in rows && "sound_wind" in rows && "Default" in rows)

        rows.getValue("Default").performClick()
        assertEquals("Default", SettingsService.getSoundName(""))
        assertEquals(KeyboardSoundTryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        rows.getValue("sound_wind").performClick()
        assertEquals("sound_wind", SettingsService.getSoundName(""))
    }
}
