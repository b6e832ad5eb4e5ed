/*
 * Picks one of three setup dialog fragments from a remote-config style value and keeps a reference
 * to the one it showed. Later step updates and showing checks therefore go to the same kind of
 * dialog. Style "1" uses SetupBottomSheetFragment, style "2" uses SetupBottomFragment, and any
 * other value uses BottomSetUpDialog. All three receive the same argument bundle.
 */
package app.setup

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import remoteconfig.RemoteConfigHelper

/**
 * ModuleName    zu
 * Description   一键激活弹窗管理类
 **/
class SetupDialogManager {

    var dialogMain : BottomSetUpDialog ?= null
    var dialog1 : SetupBottomSheetFragment ?= null
    var dialog2 : SetupBottomFragment ?= null

    /**
     * Read once on first use and then cached, so a manager keeps one style for its whole life even
     * if the remote value changes.
     */
    private val activateStyleKey: String by lazy {
        RemoteConfigHelper.getString("activate_pop_style")
    }

    private val defaultType = "default"
    private val progressBar1Key = "progress_bar1"
    private val progressBar2Key = "progress_bar2"
    /**
     * A dialog never shown for the active style is still null, so the elvis returns false.
     */
    fun isDialogShowing(): Boolean {
        return when (getActivateStyle()) {
            "1" -> dialog1?.isShowing()
            "2" -> dialog2?.isShowing()
            else -> dialogMain?.isShowing()
        }?: false
    }

    /**
     * Each call builds a new fragment and overwrites the stored reference without dismissing an
     * earlier one.
     */
    fun showSetupDialog(setupValue: Int, fragmentManager: FragmentManager, themeName: String) {
        when (getActivateStyle()) {
            "1" -> {
                val bundle = createBundle(setupValue, themeName)
                dialog1 = SetupBottomSheetFragment().apply {
                    arguments = bundle
                    show(fragmentManager, "BottomSetUp1Dialog")
                }
            }
            "2" -> {
                val bundle = createBundle(setupValue, themeName)
                dialog2 = SetupBottomFragment().apply {
                    arguments = bundle
                    show(fragmentManager, "BottomSetUp2Dialog")
                }
            }
            else -> {
                val bundle = createBundle(setupValue, themeName)
                dialogMain = BottomSetUpDialog().apply {
                    arguments = bundle
                    show(fragmentManager, "BottomSetUpDialog")
                }
            }
        }
    }

    private fun createBundle(setupValue: Int, themeName: String): Bundle {
        return Bundle().apply {
            putInt(BottomSetUpDialog.KEY_VALUE_SETUP, setupValue)
            putString(BottomSetUpDialog.KEY_VALUE_THEME, themeName)
        }
    }

    /**
     * Does nothing until showSetupDialog has stored a dialog for the active style.
     */
    fun updateStep (step: Int) {
        when (getActivateStyle()) {
            "1" -> dialog1?.updateStep(step)
            "2" -> dialog2?.updateSteps(step)
            else -> dialogMain?.setStep(step)
        }
    }

    private fun getActivateStyle(): String = activateStyleKey
}
