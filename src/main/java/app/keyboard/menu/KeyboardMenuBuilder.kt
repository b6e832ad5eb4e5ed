/*
 * Builds the items of the keyboard menu from string resources, drawables and persisted settings.
 * buildMenuItems fills a map keyed by item name and gives each item a click host or toggle
 * listener that runs later, when the user taps it. It then emits the items in menuOrder. The popup
 * controllers are fields, so their isShowing state lasts across taps and across repeated builds on
 * one builder. The switch items write their state to the default shared preferences, and
 * auto-correct and vibrate also write to the SettingsService instance.
 */
package app.keyboard.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import app.ad.PrefStore
import app.solrera.SolreRaRepository
import app.menu.IconMenuItem
import app.menu.MenuItem
import app.menu.SoundMenuItem
import app.menu.SwitchMenuItem
import app.menu.ThemeMenuItem
import app.service.ServiceManager2
import app.service.ServiceType
import app.splash.SplashArgs
import app.splash.SplashNavigator
import app.track.TrackDefaults
import app.tracker.TrackerUtil
import appcontext.AppContextHolder
import clipboard.popup.ClipboardPopupController
import clipboard.popup.SelectorPopupFactory
import clipboard.popup.SettingsPopupFactory
import com.android.inputmethod.latin.LatinIME
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.modularization.ZalleRio
import com.bralerix.plugin.manager.App
import com.bralerix.ui.settings.AppSettingsActivity
import action.ActionEvent
import keyboard.menu.AppUtils
import mode.ModeChecker
import popup.KeyboardPopup
import popup.PopupManager
import reddot.RedDotStore
import settings.SettingsService

/**
 * Builds the keyboard menu items.
 *
 * Items are returned in the order of [menuOrder]; keys without a built item are skipped.
 */
class KeyboardMenuBuilder(
    private val parentView: ViewGroup
) {
    companion object {
        /**
         * force_update, language and location are never put into the map, so they never appear.
         * "rizz master" must match its map key exactly, space included.
         */
        private val menuOrder = arrayOf(
            "force_update", "theme", "cool_font",
            "sound_store", "vibrate", "language",
            "preference", "clipboard", "selector",
            "location", "size", "layout",
            "auto_correct",
            "rizz master"
        )
    }

    /**
     * These three controllers are created once per builder, not once per build. That lets each
     * host's isShowing check see a popup opened by an earlier tap, even from an item made by an
     * earlier buildMenuItems call.
     */
    private val clipboardHandler = ClipboardPopupController()
    private val selectorHandler = SelectorPopupFactory()
    private val layoutHandler = SettingsPopupFactory()

    /**
     * Builds a fresh list on each call. The items go into a HashMap, so the order of the blocks
     * below has no effect on display order; only menuOrder sets it. cool_font is added only when
     * ZalleRio is supported and ModeChecker.check() is false. "rizz master" is added only when the
     * feature is enabled.
     */
    fun buildMenuItems(context: Context): ArrayList<MenuItem> {
        // Collect all available items into a map
        val itemMap = HashMap<String, MenuItem>()

        // -- pub info --
        val pubId = PrefStore.getInt("pub_id", -1)

        // -- theme --
        val themeTitle = context.resources.getString(R.string.edit_tool_bar_theme)
        // The host object overrides nothing, so tap behaviour relies on the ThemeMenuHost
        // defaults. The red dot shows only when the RD_KB_THEME state equals 1.
        itemMap["theme"] = ThemeMenuItem().apply {
            host = object : ThemeMenuItem.ThemeMenuHost {}
            setTitle(themeTitle)
            setIconRes(R.drawable.menu_icon_theme)
            parentPosition = null
            defaultConfigPlacement = 2
            redPointVisible = (RedDotStore.state(RedDotStore.RedDotKey.RD_KB_THEME) == 1)
        }

        // -- cool_font --
        if (ZalleRio.isSupport() && !ModeChecker.check()) {
            val zalleRioTitle = context.resources.getString(R.string.cool_font_entry)
            itemMap["cool_font"] = IconMenuItem().apply {
                // On tap, the host sets the tracking open type and starts the splash screen with
                // the cool-font source and fixed tab values. The red-dot handling runs after that
                // launch call.
                host = IconMenuItem.MenuItemHost { item ->
                    TrackDefaults.openType = "keyboard_menu_zallerio"
                    val appContext = AppContextHolder.getInstance().context
                    val args = SplashArgs()
                    args.mainTab = 2
                    args.childTab = 1
                    args.source = "kb_cool_font_recom"
                    SplashNavigator.start(appContext, args)
                    // The store entry is cleared and the tapped item's dot is hidden at once, so
                    // the dot disappears without waiting for the next build.
                    if (RedDotStore.state(RedDotStore.RedDotKey.RD_MENU_ZALLERIO) == 1) {
                        RedDotStore.clear(RedDotStore.RedDotKey.RD_MENU_ZALLERIO)
                        item.redPointVisible = false
                        item.redPointView.visibility = View.GONE
                    }
                }
                setTitle(zalleRioTitle)
                setIconRes(R.drawable.menu_icon_cool_font)
                setRedPointIcon(-1)
                parentPosition = null
                redPointVisible = (RedDotStore.state(RedDotStore.RedDotKey.RD_MENU_ZALLERIO) == 1)
            }
        }

        // -- sound_store --
        val soundTitle = context.resources.getString(R.string.menu_sound)
        // Like the theme item, the host overrides nothing, so tap behaviour comes from
        // SoundMenuHost defaults.
        itemMap["sound_store"] = SoundMenuItem().apply {
            host = object : SoundMenuItem.SoundMenuHost {}
            setTitle(soundTitle)
            setIconRes(R.drawable.menu_icon_sound_off)
            setRedPointIcon(0)
            parentPosition = null
        }

        // -- clipboard --
        val clipboardTitle = context.resources.getString(R.string.clip_board)
        itemMap["clipboard"] = IconMenuItem().apply {
            // Each tap toggles the popup: it hides it if it is showing, otherwise it shows it on
            // parentView under the tapped item's title. The popup uses the context passed to the
            // build that made this item.
            host = IconMenuItem.MenuItemHost { item ->
                if (clipboardHandler.isShowing) {
                    clipboardHandler.hide(parentView)
                } else {
                    clipboardHandler.show(context, parentView, item.title)
                }
            }
            setTitle(clipboardTitle)
            setIconRes(R.drawable.menu_icon_clipboard)
            setRedPointIcon(-1)
            parentPosition = null
        }

        // -- selector --
        val selectorTitle = context.resources.getString(R.string.edit_tool_bar_selector)
        itemMap["selector"] = IconMenuItem().apply {
            // Same toggle pattern as clipboard, using the selector controller.
            host = IconMenuItem.MenuItemHost { item ->
                if (selectorHandler.isShowing) {
                    selectorHandler.hide(parentView)
                } else {
                    selectorHandler.show(context, parentView, item.title)
                }
            }
            setTitle(selectorTitle)
            setIconRes(R.drawable.menu_icon_selector)
            setRedPointIcon(-1)
            parentPosition = null
        }

        // -- preference --
        val preferenceTitle = context.resources.getString(R.string.title_preferences)
        itemMap["preference"] = IconMenuItem().apply {
            // Dismisses the board menu and hides the input window, then launches
            // AppSettingsActivity through SplashNavigator on main tab 0. The open type is set only
            // after the launch call.
            host = IconMenuItem.MenuItemHost {
                val activityContext = AppContextHolder.getInstance().context
                AppUtils.dismiss(ActionEvent.BOARD_MENU)
                LatinIME.instance.hideWindow()
                val intent = Intent(activityContext,
                    AppSettingsActivity::class.java)
                val args = SplashArgs()
                args.mainTab = 0
                args.source = "preference"
                SplashNavigator.startWithIntent(activityContext, args, intent)
                TrackDefaults.openType = "keyboard_menu_preference"
            }
            setTitle(preferenceTitle)
            setIconRes(R.drawable.menu_icon_preference)
            setRedPointIcon(-1)
            parentPosition = null
        }

        // -- auto_correct --
        itemMap["auto_correct"] = SwitchMenuItem(context).apply {
            setTitle(context.resources.getString(R.string.auto_correction))
            checkedIconRes = R.drawable.menu_icon_autocorrection
            uncheckedIconRes = R.drawable.menu_icon_autocorrection
            defaultValueProvider = AutoCorrectDefaultProvider()
            // Turning on restores "previous_auto_correct_status", or the modest mode when that key
            // is missing. Turning off saves the current mode there, then writes the off mode. Both
            // write "auto_correction_threshold".
            toggleListener = SwitchMenuItem.ToggleListener { item ->
                if (item.isChecked) {
                    val modest = AppContextHolder.getInstance().context.resources.getString(
                        R.string.auto_correction_threshold_mode_index_modest
                    )
                    // Turning the switch back on writes back whatever mode was saved when it was
                    // turned off. For example, if mode X was saved then, X becomes the threshold
                    // again.
                    val status = PreferenceManager.getDefaultSharedPreferences(
                        AppContextHolder.getInstance().context
                    ).getString("previous_auto_correct_status", modest)
                    PreferenceManager.getDefaultSharedPreferences(
                        AppContextHolder.getInstance().context
                    ).edit().putString("auto_correction_threshold", status).apply()
                } else {
                    val off = AppContextHolder.getInstance().context.resources.getString(
                        R.string.auto_correction_threshold_mode_index_off
                    )
                    val prefs = PreferenceManager.getDefaultSharedPreferences(
                        AppContextHolder.getInstance().context
                    )
                    // The current mode is read through SettingsService with modest as its
                    // fallback, the same way AutoCorrectDefaultProvider reads it.
                    val current = SettingsService.getAutoCorrectionThreshold(
                        prefs, AppContextHolder.getInstance().context.resources.getString(
                            R.string.auto_correction_threshold_mode_index_modest
                        )
                    )
                    val editor = prefs.edit()
                    // The off value is never saved as the previous status. If current already
                    // equals off, the earlier saved mode is kept, so turning on later restores a
                    // real mode and not off.
                    if (off != current) editor.putString("previous_auto_correct_status", current)
                    editor.putString("auto_correction_threshold", off).apply()
                }
                // Reset the cached correction values so they are read again
                val settingsService = ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService
                settingsService.autoCorrectionThresholdIndex = -1
                settingsService.autoCorrectionThreshold = -1.0f
                val lang = TrackerUtil.language
                val bundle = Bundle()
                bundle.putString("pkgName", App.getContext().packageName)
                bundle.putString("themeVersion", "20180126")
                bundle.putString("status", if (item.isChecked) "1" else "0")
            }
        }

        // -- layout --
        val layoutTitle = context.resources.getString(R.string.layout)
        itemMap["layout"] = IconMenuItem().apply {
            // Same toggle pattern as clipboard, using the layout controller.
            host = IconMenuItem.MenuItemHost { item ->
                if (layoutHandler.isShowing) {
                    layoutHandler.hide(parentView)
                } else {
                    layoutHandler.show(context, parentView, item.title)
                }
            }
            setTitle(layoutTitle)
            setIconRes(R.drawable.menu_icon_layout)
            setRedPointIcon(-1)
            parentPosition = null
        }

        // -- size --
        val sizeTitle = context.resources.getString(R.string.edit_tool_bar_size)
        itemMap["size"] = IconMenuItem().apply {
            // The host returns early when there is no keyboard view or the view has no window
            // token, because an Android popup needs an attached window to show. Otherwise it shows
            // the size popup and then dismisses the board menu.
            host = IconMenuItem.MenuItemHost {
                val keyboardView = AppUtils.getKeyboardView()
                if (keyboardView == null || keyboardView.windowToken == null) {
                    return@MenuItemHost
                }
                val sizePopup = KeyboardPopup(LatinIME.instance, keyboardView)
                PopupManager.INSTANCE.showPopup(keyboardView, sizePopup)
                val activityContext = AppContextHolder.getInstance().context
                AppUtils.dismiss(ActionEvent.BOARD_MENU)
            }
            setTitle(sizeTitle)
            setIconRes(R.drawable.menu_icon_size)
            setRedPointIcon(-1)
            parentPosition = null
        }

        // -- vibrate (SwitchMenuItem) --
        itemMap["vibrate"] = SwitchMenuItem(context).apply {
            setTitle(context.resources.getString(R.string.vibrate))
            checkedIconRes = R.drawable.menu_icon_vibrate_on
            uncheckedIconRes = R.drawable.menu_icon_vibrate_off
            prefKey = "vibrate_on"
            defaultValueProvider = VibrateDefaultProvider()
            toggleListener = SwitchMenuItem.ToggleListener { item ->
                val bundle = Bundle()
                bundle.putString("pkgName", App.getContext().packageName)
                bundle.putString("themeVersion", "20180126")
                bundle.putString("n", if (item.isChecked) "on" else "off")
                (ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService).apply {
                    // The setting is stored twice: as 1 or 0 in the service field, and as a
                    // boolean under vibrate_on in the service's prefs.
                    vibrateOn = if (item.isChecked) 1 else 0
                    prefs.edit().putBoolean("vibrate_on", item.isChecked).apply()
                }
            }
        }

        // -- ai_love (SwitchMenuItem) --
        if (SolreRaRepository.masterReplyEnabled) {
            // Reuses the auto-correction mode strings as its stored value. Turning on restores
            // "previous_ai_love_status", or modest when that key is missing. Turning off writes
            // the off mode. SolreRaDefaultProvider reads any value other than off as on.
            itemMap["rizz master"] = SwitchMenuItem(context).apply {
                setTitle(context.resources.getString(R.string.kb_menu_ai_love))
                checkedIconRes = R.drawable.kb_menu_rizzmaster
                uncheckedIconRes = R.drawable.kb_menu_rizzmaster
                defaultValueProvider = SolreRaDefaultProvider()
                // isOn follows item.isChecked and is assigned once in each branch.
                toggleListener = SwitchMenuItem.ToggleListener { item ->
                    val isOn: Boolean
                    if (item.isChecked) {
                        val modest = AppContextHolder.getInstance().context.resources.getString(
                            R.string.auto_correction_threshold_mode_index_modest
                        )
                        val status = PreferenceManager.getDefaultSharedPreferences(
                            AppContextHolder.getInstance().context
                        ).getString("previous_ai_love_status", modest)
                        PreferenceManager.getDefaultSharedPreferences(
                            AppContextHolder.getInstance().context
                        ).edit().putString("menu_ai_love", status).apply()
                        isOn = true
                    } else {
                        val off = AppContextHolder.getInstance().context.resources.getString(
                            R.string.auto_correction_threshold_mode_index_off
                        )
                        PreferenceManager.getDefaultSharedPreferences(
                            AppContextHolder.getInstance().context
                        ).edit().putString("menu_ai_love", off).apply()
                        isOn = false
                    }
                    // Whether the love bar is shown or dismissed is decided by isAvailable(), not
                    // by isOn directly.
                    SolreRaRepository.enabled = isOn
                    if (SolreRaRepository.isAvailable()) {
                        SolreRaRepository.showLoveBar()
                    } else {
                        AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_BAR)
                    }
                    val lang = TrackerUtil.language
                    val bundle = Bundle()
                    bundle.putString("pkgName", App.getContext().packageName)
                    bundle.putString("themeVersion", "20180126")
                    bundle.putString("status", if (item.isChecked) "1" else "0")
                }
            }
        }

        // Collect the built items in menu order
        val result = ArrayList<MenuItem>()
        // The loop walks menuOrder and appends each key found in the map. Suppose
        // masterReplyEnabled is false and cool_font was not built. The result is then theme,
        // sound_store, vibrate, preference, clipboard, selector, size, layout, auto_correct, which
        // is nine items.
        for (i in menuOrder.indices) {
            val type = menuOrder[i]
            if (itemMap.containsKey(type)) {
                itemMap[type]?.let { result.add(it) }
            }
        }
        return result
    }
}
