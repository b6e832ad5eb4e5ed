package tests

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/** Fails unless each of [views] is shown with a size inside its window, where a user can see and tap it. */
fun assertOnScreen(vararg views: View?) {
    for (v in views) {
        val r = Rect()
        val name = v?.let { runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault(it.javaClass.simpleName) }
        assertTrue(
            "$name is not shown on the screen (${v?.width}x${v?.height}, visible part $r)",
            v != null && v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(r) && !r.isEmpty
        )
    }
}
