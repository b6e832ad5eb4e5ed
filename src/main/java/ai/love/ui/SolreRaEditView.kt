/*
 * Keyboard panel with a text field, whose length is shown against 1000, that takes keyboard input
 * away from the host editor while the panel is open. onIntent stores a page name in text, and the
 * next createView seeds the field from it, wires the listeners and calls bindInputConnection.
 * bindInputConnection saves the host's connection and editor info, then starts input on the
 * field's own connection. onShow restores the saved connection only while the IME's current editor
 * info still equals info. onStart and onHide toggle paused, which isAvailable reports.
 */
package ai.love.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.view.ContextThemeWrapper
import ai.unlock.DiyAiClickListener
import ai.unlock.TabAndUnlockClickListener
import app.ui.binding.SolreRaEditBinding
import app.util3.getPageName
import com.android.inputmethod.latin.LatinIME
import com.ikeyboard.theme.pink.rgb.heart.R
import action.ActionEvent
import keyboard.menu.AppUtils
import panel.Panel
import app.util3.ActivityLauncher

class SolreRaEditView : Panel() {

    /**
     * Null until createView runs; bindInputConnection does nothing while it is null.
     */
    var binding: SolreRaEditBinding? = null
    var inputConnection: InputConnection? = null
    var savedEditorInfo: EditorInfo? = null
    /**
     * This panel's own editor info, given this app's package name in createView; it both builds
     * the field's connection and is what onShow compares against.
     */
    var info: EditorInfo = EditorInfo()
    var text = ""
    /**
     * Starts at -1 so the first length seen always differs and updates the counter.
     */
    var count = -1
    /**
     * True from onStart until onHide, and read by isAvailable.
     */
    var paused = false
    override fun createView(parent: ViewGroup): View {
        // The fallback is used only when parent.context is null, and only its package name is
        // taken; inflation below still uses parent.context.
        val context = parent.context ?: AppUtils.getContext()
        info.packageName = context.packageName
        val view = LayoutInflater.from(ContextThemeWrapper(parent.context, R.style.AppTheme))
            .inflate(R.layout.extra_kb_ai_love_edit, parent, false)
        return SolreRaEditBinding.bind(view).also {
            binding = it

            val params = it.viewCover.layoutParams
            // For example, a 2000 px screen with dpToPx(80) returning 240 gives a cover height of
            // 760 px.
            params.height = (AppUtils.getScreenHeight() / 2) - ActivityLauncher.dpToPx(80)
            it.viewCover.layoutParams = params

            // The watcher is attached before setText, so the initial setText also runs it and sets
            // count and tvCount once already.
            it.etSolreRa.addTextChangedListener(SolreRaTextWatcher(it, this))

            // The button state is set before setText because the watcher only flips the state when
            // it disagrees with the text.
            if (text.isNotEmpty()) {
                it.tvOk.isEnabled = true
                it.tvOk.alpha = 1.0f
            } else {
                it.tvOk.isEnabled = false
                it.tvOk.alpha = 0.5f
            }
            it.etSolreRa.setText(text)
            count = text.length
            it.tvCount.text = "${text.length}/1000"

            it.rlContent.setOnClickListener(TabAndUnlockClickListener(this, 1))
            it.tvOk.setOnClickListener(DiyAiClickListener(this, 1))
            it.viewCover.setOnClickListener(SolreRaClickListener.OPEN_EDIT)
            // Runs last, after binding is assigned, because it reads binding.
            bindInputConnection()
        }.root
    }

    // Hands input back to the editor that was active before this panel took it over
    override fun onShow() {
        val inputConnection = inputConnection
        val savedEditorInfo = savedEditorInfo
        // If any part fails, input stays on whatever editor currently has it.
        if (inputConnection != null && savedEditorInfo != null && info == LatinIME.instance.currentInputEditorInfo) {
            LatinIME.instance.inputSession.startInput(inputConnection, savedEditorInfo)
        }
    }

    override fun onHide() {
        // Cleared first, so isAvailable is already false while the steps below run.
        paused = false
        if (AppUtils.isActionSet(ActionEvent.BACK_AI_LOVE)) {
            AppUtils.goBack()
        }
        AppUtils.setPanelVisibility(View.VISIBLE)
    }

    override fun onStart() {
        paused = true
        AppUtils.setPanelVisibility(View.INVISIBLE)
    }

    // Remembers the current input target and redirects keyboard input to the edit field
    fun bindInputConnection() {
        binding?.run {
            // Both are captured before onFinishInput, so the host editor's connection survives for
            // onShow to restore.
            inputConnection = LatinIME.instance.currentInputConnection
            savedEditorInfo = LatinIME.instance.currentInputEditorInfo
            LatinIME.instance.onFinishInput()

            etSolreRa.requestFocus()
            // The connection is built from info, so onShow's check matches only while this field
            // is the active editor.
            val ic = etSolreRa.onCreateInputConnection(info)
            LatinIME.instance.inputSession.startInput(ic, info)
        }
    }

    override fun isAvailable() = paused

    override fun onIntent(intent: Intent?) {
        // text changes only for a non-null result, so a null intent keeps the old text; a view
        // that is already shown is not updated.
        intent?.getPageName("")?.let {
            text = it
        }
    }
}
