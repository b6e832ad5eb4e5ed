/*
 * Provides the setup flow's two system actions, the argument bundles it passes around, and the
 * tracking parameters built from them. buildSetupArgs and buildDefaultArgs write the same five
 * keys that fillStatsParams reads back. getImeStatus supplies the live keyboard state to those
 * parameters.
 */
package app.setup

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.content.Intent
import android.provider.Settings
import ime.InputMethodHelper
import app.event.EventParams
import app.track.TrackDefaults
import app.track.buildInstalledExtra
import androidx.core.content.ContextCompat

/** Keyboard setup: the setup screen's arguments, the keyboard's state and the two system steps. */
object SetupUtils {

    const val RESULT_CODE_ENABLE = "enable"
    const val RESULT_CODE_SET = "set"

    /** Opens the system's input-method settings, where this app's keyboard is enabled. */
    fun enableKeyboard(context: Context, getEnableResult: () -> Unit) {
        // NEW_TASK lets a non-activity context start the settings screen. The callback runs as
        // soon as startActivity returns, not when the user leaves settings.
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        getEnableResult()
    }

    /** Shows the system's keyboard chooser, where this app's keyboard is chosen. */
    fun switchKeyboard(context: Context, getSetResult: () -> Unit) {
        // If the service lookup returns null the picker is skipped, but getSetResult still runs.
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showInputMethodPicker()
        getSetResult()
    }

    @JvmStatic
    fun buildSetupArgs(
        source: String,
        name: String,
        packageName: String,
        type: String,
        activateSource: String
    ): Bundle = Bundle(5).apply {
        putString("name", name)
        // The package name is stored under "key", and fillStatsParams reports it as is.
        putString("key", packageName)
        putString("source", source)
        putString("type", type)
        putString("activate_source", activateSource)
    }

    @JvmStatic
    fun buildDefaultArgs(type: String, activateSource: String): Bundle = Bundle(5).apply {
        putString("name", "keyboard")
        putString("key", "keyboard")
        putString("source", "keyboard")
        putString("type", type)
        putString("activate_source", activateSource)
    }

    // ─── IME 状态 ─────────────────────────────────────────────────────────────────

    /**
     * 获取输入法启用与选中状态
     *
     * @return 1=未启用, 2=已启用未选中, 0=已启用已选中
     */
    fun Context.getImeStatus(): Int {
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        val isEnabled = InputMethodHelper.isImeEnabled(this, imm)
        val isSelected = InputMethodHelper.isDefaultIme(this, imm)
        // Enabled is tested first, so a keyboard that is not enabled gives 1 whatever its
        // selection, and one that is enabled but not default gives 2.
        return when {
            !isEnabled -> 1
            !isSelected -> 2
            else -> 0
        }
    }

    // ─── 埋点参数组装 ────────────────────────────────────────────────────────────

    fun Bundle.fillStatsParams(context: Context): EventParams.TrackParams {
        return context.buildInstalledExtra().apply {
            // Missing keys get defaults. Neither builder writes page_type, so bundles from them
            // report "default" unless a caller adds it.
            put("name", getString("name") ?: "")
            put("key", getString("key") ?: "")
            put("source", getString("source") ?: "")
            // Status is read at call time; for example, a keyboard that is enabled but not
            // selected puts "2".
            put("n", "${context.getImeStatus()}")
            put("page_type", getString("page_type") ?: "default")
            put("type", getString("type") ?: "0")
            put("activate_source", getString("activate_source") ?: "other")
            put("open_type", TrackDefaults.openType)
        }
    }
}
