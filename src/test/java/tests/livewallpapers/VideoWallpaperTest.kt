package tests.livewallpapers

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import com.tallatro.videowallpaper.VideoWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import video.EngineHolder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoWallpaperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun playsTheSavedVideoAndTakesANewOne() {
        val first = Uri.fromFile(File(context.filesDir, "first.mp4").apply { writeBytes(ByteArray(16)) })
        context.getSharedPreferences("video_wallpaper_setting", Context.MODE_PRIVATE).edit()
            .putString("video_path", first.toString()).commit()

        val host = WallpaperHost(VideoWallpaperService::class.java)
        val engine = EngineHolder.engine!!
        val player = engine.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(engine) as ExoPlayer
        assertEquals(first, player.currentMediaItem!!.localConfiguration!!.uri)

        host.setVisibility(true)
        assertTrue(player.playWhenReady)

        val second = Uri.fromFile(File(context.filesDir, "second.mp4"))
        EngineHolder.engine!!.setVideoUri(second)
        assertEquals(second, player.currentMediaItem!!.localConfiguration!!.uri)

        host.setVisibility(false)
        assertTrue(!player.playWhenReady)
        host.destroy()
        assertNull(EngineHolder.engine)
    }
}
