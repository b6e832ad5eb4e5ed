package ai.love.keyboard

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import appcontext.AppContextHolder
import com.bralerix.widget.hide
import com.bralerix.widget.show
import kotlinx.coroutines.delay

/**
 * Shows the string for 1.5 seconds, then hides it. If the coroutine is cancelled during the delay,
 * hide is skipped.
 */
suspend fun AppCompatTextView.showToast(@StringRes stringId: Int, presenter: SolreRaPresenter) {
    text = AppContextHolder.get().context.getString(stringId)
    show()
    delay(1500)
    hide()
}
