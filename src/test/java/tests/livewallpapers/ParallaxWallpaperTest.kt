package tests.livewallpapers

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.kk.parallax3d.gl.view.ParallaxSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ParallaxWallpaperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun png(name: String): String {
        val file = File(context.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.toURI().toString()
    }

    private fun field(target: Any, name: String): Any? =
        generateSequence<Class<*>>(target.javaClass) { it.superclass }.mapNotNull { c ->
            runCatching { c.getDeclaredField(name) }.getOrNull()
        }.first().apply { isAccessible = true }.get(target)

    @Test
    fun layersMoveWithTheGyroscope() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
        val json = """{"bgColor":"#000000","elements":[{"url":"${png("back.png")}","tx":0.1,"ty":0.1},{"url":"${png("front.png")}","tx":0.3,"ty":0.3}]}"""
        context.getSharedPreferences("parallax_wallpaper_setting", Context.MODE_PRIVATE).edit().putString("parallax_image", json).commit()

        val host = WallpaperHost(ParallaxWallpaperService::class.java)
        val engine = field(field(host.service, "mActiveEngines").let { (it as Map<*, *>).values.single()!! }, "mEngine")!!
        val view = field(engine, "surfaceView") as ParallaxSurfaceView
        val renderer = field(view, "renderer") as app.parallax.gl.ParallaxRenderer
        val deadline = System.currentTimeMillis() + 30_000
        while (renderer.bitmapElements.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, renderer.bitmapElements.size)

        host.setVisibility(true)
        val gyro = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        for (t in 1..3) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(gyro).setTimestamp(t * 20_000_000L).setValues(floatArrayOf(0.5f, 0.8f, 0.2f)).build()
            )
        }
        assertNotEquals(0f, renderer.textureScaleX)
        host.setVisibility(false)
        assertEquals(0f, renderer.textureScaleX)
        host.destroy()
    }
}
