package com.android.inputmethod.latin.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.result.callback.ResultCallback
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

    val mainHandler = Handler(Looper.getMainLooper())

    /** The activity whose state the posted checks look at. */
    val eScope: Activity get() = this

    /**
     * Message 0, sent while the system's input-method settings are open, checks every 200 ms whether this keyboard
     * has been enabled there, and brings setup back to the front once it is.
     */
    var handler: Handler? = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 0 && !isDestroyed) {
            if (with(SetupUtils) { getImeStatus() } == 1) {
                handler?.let { it.sendMessageDelayed(it.obtainMessage(0), 200L) }
            } else {
                startActivity(Intent(this, SetupKeyboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            }
        }
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setup dialog's result is handled by ResultCallback, which calls back the step members below.
        supportFragmentManager.setFragmentResultListener("request_code_setup", this, ResultCallback(this, 3))
    }

    override fun onDestroy() {
        handler?.removeMessages(0)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        handler?.removeMessages(0)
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

    /** The dialog closed itself to start a step ("result_step1" or "result_step2"): it shows again when the user comes back. */
    fun handleStepResult(resultCode: String) {
        dialogShown = false
    }

    fun showStepTwo() {
        showInputMethodPicker()
    }

    /** Closed by the user: setup ends. */
    fun handleOtherResult() {
        if (!isFinishing) finish()
    }

    /** Run once the input-method settings were opened from inside setup: a keyboard already enabled goes on to step 2. */
    fun checkIfFromInside() {
        if (with(SetupUtils) { getImeStatus() } != 1) refresh()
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
