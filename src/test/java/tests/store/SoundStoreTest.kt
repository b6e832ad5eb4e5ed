package tests.store

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sound.ui.SoundListFragment
import com.bralerix.sound.model.SoundItem
import com.bralerix.sound.ui.KeyboardSoundTryActivity
import com.bralerix.sound.ui.SoundDetailActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.sound2.SoundManager
import com.bralerix.service.DownloadService
import settings.SettingsService
import sound.SoundAdapter
import tests.assertOnScreen
import tests.waitFor
import java.time.Duration

/** Sounds: the store's sound tab lists the catalog's sounds; a sound's page downloads it, applies it and opens its try-out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class SoundStoreTest {
    @get:Rule
    val servers = StoreServers(keyboardOn = true)

    @Test
    fun storeSoundIsDownloadedAndApplied() {
        // The store tab (2), its sound page (plan 4).
        val (activity, page) = openStorePage<SoundListFragment>(4)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        loaded(list)
        // The catalog's sound (after the built-in ones).
        val row = (list.adapter as SoundAdapter).items.indexOfFirst { (it as? SoundItem)?.sound?.name == "sound_pop" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val detailIntent = shadowOf(activity).nextStartedActivity
        assertEquals(SoundDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(SoundDetailActivity::class.java, detailIntent).setup().get()
        // The page starts the sound's download (its keys' files); the service runs it.
        val download = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)
        waitFor { SoundManager.getInstance().isDownloaded(detail.viewModel.sound) }
        // What the user taps: the play button and Download.
        assertOnScreen(detail.findViewById(R.id.ivSoundPlay), detail.findViewById(R.id.tvDownload))
        detail.findViewById<View>(R.id.tvDownload)!!.performClick()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            detail.findViewById<View>(R.id.tvApply)!!.visibility == View.VISIBLE
        }
        detail.findViewById<View>(R.id.tvApply)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KeyboardSoundTryActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertEquals("sound_pop", SettingsService.getSoundName(""))
    }
}
