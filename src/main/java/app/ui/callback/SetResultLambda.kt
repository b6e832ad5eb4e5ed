/*
 * Returns the given intent as the sticker activity's result with a fixed result code.
 */
package app.ui.callback

import android.content.Intent
import com.bralerix.ui.Sticker2ContentActivity

class SetResultLambda(val activity: Sticker2ContentActivity) : (Intent?) -> Unit {
    override fun invoke(data: Intent?) {
        activity.setResult(32768, data)
    }
}
