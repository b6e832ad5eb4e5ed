/*
 * Small static helpers for the style screens: string building, read-only map copies, and
 * loading-indicator toggling.
 */
package app.diy.ai

import com.bralerix.ui.weiget.StatusPageView
import java.util.Collections
import java.util.HashMap

object StyleUtils {

    /**
     * For example, ("id_", 42L, ".png") gives "id_42.png".
     */
    @JvmStatic
    fun concatWithLong(prefix: String, value: Long, suffix: String): String =
        prefix + value.toString() + suffix

    /**
     * The map is copied first, so later changes to the source map do not show in the returned
     * view.
     */
    @JvmStatic
    fun copyUnmodifiable(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
        Collections.unmodifiableMap(HashMap(map))

    @JvmStatic
    fun setLoadingState(loading: Boolean, msg: String, view: StatusPageView) {
        view.setLoadingVisible(loading)
    }
}
