package com.android.inputmethod.latin.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.setup.SetupCallback
import app.setup.SetupDialogManager
import app.setup.SetupUtils

/**
 * Keyboard setup: shows the setup dialog with its two steps, enabling this app's keyboard in the system's
 * input-method settings and choosing it in the system's keyboard chooser, follows the keyboard's state each
 * time the user comes back, and ends with RESULT_OK once the keyboard is enabled and chosen (RESULT_CANCELED
 * when the dialog is closed first). The caller's arguments come as the extra "extra_bundle".
 */
class SetupKeyboardActivity : AppCompatActivity(), SetupCallback {

    private val dialogManager = SetupDialogManager()
    private var dialogShown = false
    private var step = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.setFragmentResultListener("request_code_setup", this) { _, result ->
            when (result.getString("result_code_setup")) {
                // The dialog closed itself to start a step: it shows again when the user comes back.
                "result_step1" -> {
                    dialogShown = false
                    tryLaunchSystemKeyboardSettings()
                }
                "result_step2" -> {
                    dialogShown = false
                    showInputMethodPicker()
                }
                // Closed by the user: setup ends.
                else -> if (!isFinishing) finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /** The system's keyboard chooser is a window over this one: its closing gives the focus back. */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) refresh()
    }

    /** Shows the step the keyboard's state calls for: 1 enable, 2 choose, 3 done. */
    override fun refresh() {
        if (isFinishing) return
        val status = with(SetupUtils) { getImeStatus() }
        val current = when (status) {
            1 -> 1
            2 -> 2
            else -> 3
        }
        if (current == 3) {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (!dialogShown || current != step) updateStep(current)
    }

    /** Shows setup step [step] (1 enable, 2 choose): the dialog opens on it, or turns to it when it is open. */
    fun updateStep(step: Int) {
        this.step = step
        if (dialogShown) {
            dialogManager.updateStep(step)
        } else {
            dialogShown = true
            val name = intent.getBundleExtra(EXTRA_BUNDLE)?.getString("name").orEmpty()
            dialogManager.showSetupDialog(step, supportFragmentManager, name)
        }
    }

    fun tryLaunchSystemKeyboardSettings() {
        SetupUtils.enableKeyboard(this) {}
    }

    fun showInputMethodPicker() {
        SetupUtils.switchKeyboard(this) {}
    }

    companion object {
        const val EXTRA_BUNDLE = "extra_bundle"

        @JvmStatic
        fun newIntent(context: Context, args: Bundle?): Intent =
            Intent(context, SetupKeyboardActivity::class.java).putExtra(EXTRA_BUNDLE, args)
    }
}
