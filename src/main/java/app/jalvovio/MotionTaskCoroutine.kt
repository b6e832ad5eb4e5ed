/*
 * Runs MotionEmoticonCoroutine on the IO dispatcher and returns its entries, which
 * MineDataCoroutine loads alongside the profiles.
 */
package app.jalvovio

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BritenixRepository.MotionTaskCoroutine(): List<EmoticonEntity> {
    return withContext(Dispatchers.IO) {
        BritenixRepository.MotionEmoticonCoroutine()
    }
}
