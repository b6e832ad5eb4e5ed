/*
 * Works out the lock state from stored preferences: an unlock time under 30 minutes old gives 2,
 * an expired one is cleared and gives 1, and with no unlock fewer than 3 free uses gives 0,
 * otherwise 1.
 */
package app.solrera

import app.ad.PrefStore

object SolreRaStateFetcher {
    //state = 0 free uses left
    //state = 1 lock
    //state = 2 non lock
    fun getState(): Int {
        val currentTime = System.currentTimeMillis()
        val userUnlockTime = PrefStore.getLong("key_ai_love_unlocked_time")
        var state = 0
        if (userUnlockTime > 0) {
            // With abs, a stored time ahead of the clock counts too, e.g. 10 minutes ahead is
            // still unlocked.
            val time = currentTime - userUnlockTime
            // an unlock lasts 30 minutes
            val isUnlockExpired = Math.abs(time) >= 1800000L

            if (!isUnlockExpired) {
                state = 2
            } else {
                PrefStore.putLong("key_ai_love_unlocked_time", 0L)
                state = 1
            }
        } else {
            val freeUseCount = PrefStore.getInt("key_ai_love_free_count", 0)
            val isFreeUse = freeUseCount < 3
            if (!isFreeUse) {
                state = 1
            }
        }
        return state
    }
}
