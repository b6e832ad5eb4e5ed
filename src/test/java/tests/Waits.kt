package tests

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [check] holds or 30 s pass (the screen tests' shared wait). */
fun waitFor(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!check() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
