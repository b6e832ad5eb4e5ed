package ime

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/** Whether this app's keyboard is enabled in the system's input-method settings, and whether it is the chosen one. */
object InputMethodHelper {

    @JvmStatic
    fun isImeEnabled(context: Context, imm: InputMethodManager?): Boolean =
        imm?.enabledInputMethodList?.any { it.packageName == context.packageName } == true

    @JvmStatic
    fun isDefaultIme(context: Context, imm: InputMethodManager?): Boolean {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD) ?: return false
        return id.substringBefore('/') == context.packageName
    }
}
