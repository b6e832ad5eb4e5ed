/*
 * Finishes the given detail activity whenever it is invoked for a back press; the callback
 * argument it receives is ignored.
 */
package ai.love.callback

import androidx.activity.OnBackPressedCallback
import com.bralerix.ai.love.activity.SolreRaDetailActivity

class SolreRaBackPressFinisher(
    val activity: SolreRaDetailActivity
) :
    Function1<@kotlin.ParameterName(name = "\$this\$addCallback") OnBackPressedCallback, kotlin.Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }

}
