package tests.part10

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Turns this keyboard on and makes it the default one, as the set-up page has the user do. */
fun enableKeyboard() {
    val app = RuntimeEnvironment.getApplication()
    val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "LatinIME", "keyboard", null)))
    Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, app.packageName + "/LatinIME")
}
