package tests.part7

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run (posted work, LiveData, coroutines on Main) until [check] holds or 30 s pass. */
internal fun idleUntil(check: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 30_000
    while (!check() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }
    return check()
}
