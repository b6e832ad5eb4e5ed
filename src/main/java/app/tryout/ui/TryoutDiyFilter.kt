/*
 * Predicate that accepts an item only when it is a TryoutDiyKeyboard, for use wherever a
 * (Multiple) -> Boolean filter is expected.
 */
package app.tryout.ui

import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutDiyKeyboard

object TryoutDiyFilter : (Multiple) -> Boolean {
    override fun invoke(multiple: Multiple): Boolean {
        return multiple is TryoutDiyKeyboard
    }
}
