/*
 * Shows a short network error toast through the app-wide context when invoked with true; false
 * does nothing.
 */
package app.ui.callback

import android.widget.Toast
import com.ikeyboard.theme.pink.rgb.heart.R
import appcontext.AppContextHolder

object ConnectionErrorToastLambda : (Boolean) -> Unit {
    override fun invoke(dataError: Boolean) {
        if (dataError) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show()
        }
    }
}
