/*
 * Closes the result screen after setting RESULT_OK as its result.
 */
package zaldadex

import android.app.Activity
import com.bralerix.ui.result.ZaldaDexActivity

class FinishWithResultAction(val activity: ZaldaDexActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
