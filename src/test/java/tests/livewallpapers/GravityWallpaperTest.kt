package tests.livewallpapers

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.opengl.Matrix
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.gwp.WallpaperSettings
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.Element
import com.tallatro.jbox2d.gl.GLGravityView
import com.tallatro.jbox2d.model.BitmapElement
import app.wallpaper.physics.BitmapPhysicsRenderer
import app.wallpaper.physics.TextureRenderer
import org.jbox2d.common.Vec2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.lang.reflect.Proxy
import javax.microedition.khronos.opengles.GL10

@RunWith(RobolectricTestRunner::class)
class GravityWallpaperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val gl = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10

    private fun png(name: String, w: Int, h: Int): String {
        val file = File(context.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.toURI().toString()
    }

    @Test
    fun elementsFallWithTheTilt() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        WallpaperSettings.currentElements = BoxElements("#336699", png("bg.png", 108, 192), listOf(Element(png("e.png", 40, 40), 1f, 1)))

        val host = WallpaperHost(GravityWallpaperService::class.java)
        val engine = WallpaperSettings.activeListener!!
        val view = engine.javaClass.getDeclaredField("glView").apply { isAccessible = true }.get(engine) as GLGravityView
        val renderer = view.renderer
        val deadline = System.currentTimeMillis() + 30_000
        while (synchronized(renderer.elements) { renderer.elements.isEmpty() } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, renderer.elements.size)

        renderer.onSurfaceChanged(gl, 1080, 1920)
        val body = renderer.bodies.values.single()!!
        val startX = body.position.x

        host.setVisibility(true)
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Tilted to the right and towards the user: x reads negative, y positive.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(-5f, 5f, 0f)).build()
        )
        repeat(30) { renderer.onDrawFrame(gl) }

        assertEquals(10f, renderer.world!!.gravity.x, 0f)
        assertTrue(body.position.x > startX)
        host.setVisibility(false)
        assertTrue(!shadowOf(sensorManager).hasListener(view.renderer.config as android.hardware.SensorEventListener))
        host.destroy()
    }

    @Test
    fun elementInALandscapeCornerIsDrawnInThatCorner() {
        val renderer = BitmapPhysicsRenderer()
        val element = BitmapElement(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), 1f, false).apply { texture = 1 }
        renderer.elements.add(element)
        renderer.bodies[element] = null
        renderer.onSurfaceChanged(gl, 1920, 1080)
        // The element rests in the bottom-right corner.
        renderer.bodies[element]!!.setTransform(Vec2(1900 / 50f, 1060 / 50f), 0f)
        renderer.onDrawFrame(gl)

        val mvp = TextureRenderer::class.java.getDeclaredField("mvpMatrix").apply { isAccessible = true }.get(renderer) as FloatArray
        val corner = FloatArray(4)
        Matrix.multiplyMV(corner, 0, mvp, 0, floatArrayOf(1f, -1f, 0f, 1f), 0)
        assertEquals(1f, corner[0], 0.01f)
        assertEquals(-1f, corner[1], 0.01f)
    }
}
