package app.launch

import android.content.Context
import android.content.res.Configuration
import android.view.inputmethod.EditorInfo

/**
 * The input method's lifecycle as LatinIME hands it on to the parts of the keyboard's window.
 */
interface InputLifecycle {
    fun onCreate()
    fun onCreateView(context: Context)
    fun onStartInput(info: EditorInfo?)
    fun onStartInputView(info: EditorInfo?, restarting: Boolean)
    fun onFocusChanged()
    fun onPause()
    fun onToolbarShown()
    fun onConfigurationChanged(newConfig: Configuration?)
    fun onDestroy()
    fun onShow()
    fun onHide()
    fun onDetach()
    fun onInputDisabled()
    fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    )
}
