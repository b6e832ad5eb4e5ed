package app.util

import java.util.Collections
import java.util.WeakHashMap

/**
 * Holds no state; its sole effect is building the set on first access.
 */
object WeakHashSets{
    init {
        // A weak-keyed set is created here but not kept.
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    }
}
