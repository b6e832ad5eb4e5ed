package tests.livewallpapers

import android.content.Context
import android.content.Intent
import android.service.wallpaper.WallpaperService
import com.garnera.wallpaper.service.Mot3DWallpaperService
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Mot3DWallpaperServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun lastScene() = UnityPlayer.getSentMessages().last().toList()

    @Test
    fun loadsTheSavedSceneAndFollowsChanges() {
        val asset = File(context.filesDir, "motphys_wallpaper_asset").apply { writeText("3;7") }
        val host = WallpaperHost(Mot3DWallpaperService::class.java)
        assertEquals(listOf("ChangeManager", "LoadNewSceneAndTexture", "3;7"), lastScene())

        host.setVisibility(true)
        val player = host.service.javaClass.getDeclaredField("unityPlayer").apply { isAccessible = true }.get(host.service) as UnityPlayer
        assertFalse(player.isPaused)

        asset.writeText("5;2")
        context.sendBroadcast(Intent("action.com.motphys.wallpaper.changed"))
        host.idle()
        assertEquals(listOf("ChangeManager", "LoadNewSceneAndTexture", "5;2"), lastScene())

        host.setVisibility(false)
        assertTrue(player.isPaused)
        host.destroy()
    }

    @Test
    fun aNewSurfaceAfterTheLastOneWentGetsALivePlayer() {
        val host = WallpaperHost(Mot3DWallpaperService::class.java)
        val active = WallpaperService::class.java.getDeclaredField("mActiveEngines").apply { isAccessible = true }.get(host.service) as Map<*, *>
        val wrapper = active.values.single()!!
        val engine = wrapper.javaClass.getDeclaredField("mEngine").apply { isAccessible = true }.get(wrapper) as WallpaperService.Engine
        engine.onSurfaceDestroyed(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)

        host.setVisibility(true)
        val player = host.service.javaClass.getDeclaredField("unityPlayer").apply { isAccessible = true }.get(host.service) as UnityPlayer
        assertFalse(player.isPaused)
        host.destroy()
    }
}
