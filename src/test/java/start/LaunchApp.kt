package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.StubServers
import java.io.File
import java.time.Duration

/**
 * Not a test: the app's start under Robolectric. It creates the Application (the manifest's App), starts the
 * loopback stand-ins of the servers, launches the manifest's launcher activity and lets the app run as it does,
 * following each activity it starts, then prints the activity it ends on with the texts it shows and, where
 * native graphics run, writes target/screenshots/launch.png.
 *   mvn -q test -Dtest=LaunchApp
 * Its name doesn't match Surefire's default includes, so `mvn test` skips it.
 */
@RunWith(LaunchApp.Runner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class LaunchApp {

    /** Draws with native graphics where the machine has them (Linux x86_64, macOS, Windows). */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass) {
        companion object {
            init {
                if (Screens.nativeGraphicsAvailable && System.getProperty("robolectric.graphicsMode") == null) {
                    System.setProperty("robolectric.graphicsMode", GraphicsMode.Mode.NATIVE.name)
                }
            }
        }
    }

    @Test
    fun launch() {
        StubServers.start()
        try {
            run()
        } finally {
            StubServers.stop()
        }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("=== application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        val started = ArrayList<ActivityController<out Activity>>()
        var hops = 0
        while (intent != null && hops < 10) {
            hops++
            val name = intent.component?.className
            if (name == null) {
                println("=== started outside the app: $intent")
                break
            }
            println("=== start $name")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            started.add(Robolectric.buildActivity(cls, intent).setup())
            // Lets the screen run: timers, splash progress, posted work (10 s of the app's time), one task at a
            // time; an activity that finishes is destroyed before the next task, as the system soon destroys it (a
            // finished splash left alive would hear the ad SDKs' late start and open MainActivity a second time).
            val looper = shadowOf(Looper.getMainLooper())
            val end = SystemClock.uptimeMillis() + 10_000
            while (SystemClock.uptimeMillis() < end) {
                val next = looper.nextScheduledTaskTime.toMillis()
                if (next in 1..end) looper.runOneTask() else looper.idleFor(Duration.ofMillis(minOf(10, end - SystemClock.uptimeMillis())))
                started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            }
            intent = shadowOf(app).nextStartedActivity
        }
        val last = started.lastOrNull { !it.get().isFinishing }?.get() ?: started.last().get()
        println("=== ends on ${last.javaClass.name}${if (last.isFinishing) " (finishing)" else ""}")
        println("=== texts: " + Screens.texts(last.window.decorView).joinToString(" | "))
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        if (dialog != null) println("=== dialog texts: " + Screens.dialogTexts(dialog).joinToString(" | "))
        if (System.getProperty("robolectric.graphicsMode") == GraphicsMode.Mode.NATIVE.name) {
            val out = File(System.getProperty("launch.out", "target/screenshots/launch.png")).absoluteFile
            Screens.capture(last, dialog, out)
            println("=== screenshot: $out")
        } else {
            println("=== no screenshot: native graphics don't run on this machine (${System.getProperty("os.arch")})")
        }
    }
}
