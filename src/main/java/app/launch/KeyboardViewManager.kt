/*
 * Builds the keyboard's root view from the current theme, wraps its six child container views in
 * PanelContainer objects, and drives them through the input method's lifecycle callbacks.
 * onCreateView must run first: it assigns all containers and the panel manager together, and later
 * methods either skip work when rootView or keyboardContainer is null or use !! on the rest.
 * onStartInputView and onPause resume and pause the theme background (parallax, camera preview,
 * video, lifecycle registry) and the gravity sensors. onStartInput switches the theme's resource
 * suffix when the editing app's package changes. getPanel and getContainer map an index to a
 * container: 1 secondary, 2 extra, 3 pop, 4 float, 5 back, anything else the keyboard container.
 */
package app.launch

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import app.ad.FeatureFlags
import app.solrera.SolreRaRepository
import app.theme2.ThemeManager
import clipboard.FunTypeHolder
import clipboard.StickerManager
import com.android.inputmethod.latin.LatinIME
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView
import toggle.FeatureToggle
import event.EventMsg
import preferences.UserPreferences
import keyboard.menu.AppUtils
import keyboard.theme.render.KeyboardThemeResources
import floating.FloatManager
import org.greenrobot.eventbus.EventBus
import panel.EventPanel
import panel.Panel
import permission.PermissionPopupManager
import action.ActionEvent
import container.PanelContainer
import container.PanelManager
import appcontext.AppContextHolder
import suffix.resolver.AppSuffixResolver

class KeyboardViewManager : InputLifecycle {
    var themeContext: ContextThemeWrapper? = null
    var rootView: InputRootView? = null
    var keyboardContainer: PanelContainer? = null
    var backContainer: PanelContainer? = null
    var secondaryContainer: PanelContainer? = null
    var extraContainer: PanelContainer? = null
    var popContainer: PanelContainer? = null
    var floatContainer: PanelContainer? = null
    var panelManager: PanelManager? = null

    override fun onCreateView(context: Context) {
        val theme = ThemeManager.getInstance().getTheme(context)
        // The style resource of the current theme is applied to the context, so the inflated root
        // view resolves its attributes against that theme.
        themeContext = ContextThemeWrapper(context, theme.config.styleResId)
        rootView = LayoutInflater.from(themeContext).inflate(R.layout.kika_root_view, null) as InputRootView?

        keyboardContainer = PanelContainer(rootView!!.keyboardContainer)
        // All six wrappers are created in one pass, so a non-null keyboardContainer implies the
        // other containers and panelManager are set, which the !! calls elsewhere rely on.
        backContainer = PanelContainer(rootView!!.backContainer)
        secondaryContainer = PanelContainer(rootView!!.secondaryContainer)
        extraContainer = PanelContainer(rootView!!.extraContainer)
        popContainer = PanelContainer(rootView!!.popContainer)
        floatContainer = PanelContainer(rootView!!.floatContainer)
        panelManager = PanelManager()

        // The reset flag is consumed once: the first view creation after it is set resets the
        // board and clears it, and later creations skip the reset.
        if (SolreRaRepository.needsReset) {
            AppUtils.resetBoard()
            SolreRaRepository.needsReset = false
        }

        keyboardContainer!!.show(ActionEvent.BOARD_INPUT, null)

        // The extra container gets the love bar only when the feature flag is on and the
        // repository reports itself available; otherwise it stays empty.
        if (FeatureFlags.isSolreRaEnabled() && SolreRaRepository.isAvailable()) {
            extraContainer!!.show(ActionEvent.EXTRA_AI_LOVE_BAR, null)
        }
    }

    /**
     * With no root view yet, only FloatManager is told about the new input view.
     */
    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        val root = rootView
        if (root != null) {
            // The three background branches are exclusive: fullscreen resumes parallax, a camera
            // theme shows the preview, and only otherwise is a video considered.
            if (root.isFullscreen) {
                root.themeBackground.parallaxEffect?.resume()
            } else if (root.isCameraTheme) {
                root.themeBackground.showCameraPreview()
            } else {
                root.themeBackground.let { bg ->
                    if (bg.videoUri != null) {
                        val player = bg.videoPlayer
                        if (player != null && !player.isPlaying) {
                            // A player with no MediaPlayer gets playVideo first; an
                            // IllegalStateException from prepareAsync is swallowed so the rest of
                            // this method still runs.
                            if (bg.videoPlayer.mediaPlayer == null) bg.playVideo()
                            try {
                                bg.videoPlayer.prepareAsync(bg.loopListener)
                            } catch (ignored: IllegalStateException) {}
                        }
                    }
                }
            }

            root.themeBackground.apply {
                // START then RESUME, the reverse of onPause's PAUSE then STOP, keeps the
                // background's lifecycle moving through states in order.
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            if (root.gravityController != null) {
                root.gravityController.startSensors()
            }

            val hidden = UserPreferences.getInstance().settings.isSolreRaHidden
            if (!hidden && FeatureFlags.isSolreRaEnabled()) {
                // The love bar is requested only when it is not hidden, the flag is on, and
                // neither the options nor the fallback container has any child views.
                val hasItems = (root.optionsContainer != null && root.optionsContainer.childCount > 0)
                        || (root.fallbackContainer != null && root.fallbackContainer.childCount > 0)
                if (!hasItems) {
                    SolreRaRepository.showLoveBar()
                }
            }

            // Two events are posted in this order, codes 7 then 13, both carrying the EditorInfo,
            // which may be null.
            EventBus.getDefault().post(EventMsg(7, info))
            EventBus.getDefault().post(EventMsg(13, info))

            if (info != null) {
                // The sticker controller is refreshed only for a non-null EditorInfo and when a
                // FeatureToggle instance exists.
                if (FeatureToggle.instance != null) {
                    val controller = AppUtils.getStickerController()
                    controller?.refresh()
                }
            }
        }

        FloatManager.getInstance().onStartInputView(info, restarting)
    }

    override fun onFocusChanged() {}

    override fun onStartInput(info: EditorInfo?) {
        // A null EditorInfo or empty package leaves the current suffix and theme untouched.
        if (info == null || TextUtils.isEmpty(info.packageName)) return

        var resolvedPackage = info.packageName
        val hintText = info.hintText
        // Try-out fields can ask for the theme of a specific messenger app
        if (hintText != null && !hintText.isBlank() && "TryThemeSpecialFlag" == hintText.toString()) {
            // WhatsApp is checked first, so extras with both flags true resolve to "com.whatsapp";
            // with neither flag, the real package is kept.
            val extras = info.extras
            if (extras != null && !extras.isEmpty) {
                if (extras.getBoolean("wa_specific_theme")) {
                    resolvedPackage = "com.whatsapp"
                } else if (extras.getBoolean("tg_specific_theme")) {
                    resolvedPackage = "org.telegram.messenger"
                }
            }
        }

        // Work happens only when the package differs from the stored suffix; starting input twice
        // in the same app makes the second call a no-op. The suffix is stored even when the theme
        // is not a KeyboardThemeResources.
        if (AppSuffixResolver.suffix != resolvedPackage) {
            AppSuffixResolver.suffix = resolvedPackage
            val tm = ThemeManager.getInstance()
            val theme = tm.currentTheme
            if (theme is KeyboardThemeResources) {
                AppContextHolder.getInstance().context
                val themePackage = theme.packageName
                val resolvedSuffix = AppSuffixResolver.resolveSuffix(resolvedPackage, themePackage)
                // The theme reloads only when the resolved suffix changes; the cached theme is
                // dropped before the new suffix is set and reloadTheme is called.
                if (resolvedSuffix != theme.resources.suffix) {
                    val resources = theme.resources
                    if (resources.cachedTheme != null) resources.cachedTheme = null
                    resources.suffix = resolvedSuffix
                    tm.reloadTheme()
                }
            }
        }
    }

    /**
     * Undoes onStartInputView's background work, then stops containers with the same calls as
     * stopContainers.
     */
    override fun onPause() {
        rootView?.let {
            it.themeBackground.parallaxEffect?.pause()
            val player = it.themeBackground.videoPlayer
            if (player != null && player.isPlaying) {
                it.themeBackground.videoPlayer.pause()
            }
            it.themeBackground.apply {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            if (it.gravityController != null) it.gravityController.stopSensors()
        }

        // The null check on keyboardContainer guards the !! on the other containers, which
        // onCreateView assigns together.
        if (keyboardContainer != null) {
            backContainer!!.stop()
            keyboardContainer!!.pause()
            secondaryContainer!!.stop()
            extraContainer!!.reset()
            popContainer!!.reset()
            floatContainer!!.reset()
            panelManager!!.clear()
        }
    }

    override fun onToolbarShown() {
        val holder = FunTypeHolder.getInstance()

        val inputInfo = LatinIME.instance.currentInputEditorInfo
        if (inputInfo != null) {
            val elapsed = System.currentTimeMillis() - holder.toolbarShownTime
            // Counts only if the toolbar was recorded under the same field less than 5000 ms ago:
            // an elapsed 4999 ms passes, 5000 ms does not.
            if (elapsed < 5000L && inputInfo.fieldId == holder.toolbarFieldId) {
                FeatureFlags.checkAvailable()
            }
        }

        val manager = StickerManager.getInstance()

        val info = LatinIME.instance.currentInputEditorInfo
        if (info != null) {
            val elapsed = System.currentTimeMillis() - manager.lastInputTime
            // The same 5000 ms window, but measured from the sticker manager's last input time and
            // field id; it opens the emoji board only if checkAvailable returns true.
            if (elapsed < 5000L && manager.lastFieldId == info.fieldId) {
                if (FeatureFlags.checkAvailable()) {
                    val extra = Intent().apply {
                        // red_dot is true only when there are both unread stickers and unread
                        // emojis; either one alone gives false.
                        putExtra("red_dot", manager.hasUnreadStickers() && manager.hasUnreadEmojis())
                        putExtra("source", "toolbar_sticker")
                    }
                    AppUtils.show(ActionEvent.BOARD_EMOJI, extra)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Every container is reset before a pending permission popup is resumed and dismissed.
        clearContainers()
        val dialogManager = PermissionPopupManager.getInstance()
        val topPopup = dialogManager.currentPopup
        if (topPopup != null) {
            topPopup.onResume()
            dialogManager.dismissCurrent()
        }
    }

    override fun onCreate() {}
    override fun onDestroy() {
        clearContainers()
    }
    override fun onShow() {}
    override fun onHide() {}
    /**
     * Resumes the pop, keyboard, secondary and float containers in that order; the back and extra
     * containers are not resumed.
     */
    override fun onDetach() {
        popContainer?.resume()

        backContainer?.let {
            if (!it.panels.isEmpty()) {
                it.panels.peek()!!
            }
        }

        keyboardContainer?.resume()
        secondaryContainer?.resume()
        floatContainer?.resume()
    }
    override fun onInputDisabled() {}
    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {}

    /**
     * Resets all six containers and clears the panel manager; it differs from clearContainers only
     * in resetting extra before pop.
     */
    fun resetContainers() {
        if (keyboardContainer != null) {
            backContainer!!.reset()
            keyboardContainer!!.reset()
            secondaryContainer!!.reset()
            extraContainer!!.reset()
            popContainer!!.reset()
            floatContainer!!.reset()
            panelManager!!.clear()
        }
    }

    /**
     * Stops the back and secondary containers and pauses the keyboard container instead of
     * resetting them; the other three are reset.
     */
    fun stopContainers() {
        if (keyboardContainer != null) {
            backContainer!!.stop()
            keyboardContainer!!.pause()
            secondaryContainer!!.stop()
            extraContainer!!.reset()
            popContainer!!.reset()
            floatContainer!!.reset()
            panelManager!!.clear()
        }
    }

    fun clearContainers() {
        if (keyboardContainer != null) {
            backContainer!!.reset()
            keyboardContainer!!.reset()
            secondaryContainer!!.reset()
            popContainer!!.reset()
            extraContainer!!.reset()
            floatContainer!!.reset()
            panelManager!!.clear()
        }
    }

    // The event's container index picks the container that holds the panel.
    fun <T : Panel?> getPanel(event: ActionEvent?): T? {
        // Returns null before the view exists. The event must be non-null or the !! throws.
        // Example: containerIndex 3 searches popContainer; 0 or any unmapped value such as 7
        // searches the keyboard container.
        val container = keyboardContainer ?: return null
        return when (event!!.containerIndex) {
            0 -> container.findPanel(event)
            1 -> secondaryContainer!!.findPanel<T?>(event)
            2 -> extraContainer!!.findPanel<T?>(event)
            3 -> popContainer!!.findPanel<T?>(event)
            4 -> floatContainer!!.findPanel<T?>(event)
            5 -> backContainer!!.findPanel<T?>(event)
            else -> container.findPanel(event)
        }
    }

    /**
     * Stops at the first EventPanel whose isAvailable is true; a null or empty container, or one
     * holding only other panel types, gives false.
     */
    fun hasActiveItem(container: PanelContainer?): Boolean {
        container?.panels?.forEach {
            if (it is EventPanel && it.isAvailable) return true
        }
        return false
    }

    /**
     * Uses the same index mapping as getPanel but has no null guard, so before onCreateView it
     * returns null for every index.
     */
    fun getContainer(index: Int): PanelContainer? {
        return when (index) {
            1 -> secondaryContainer
            2 -> extraContainer
            3 -> popContainer
            4 -> floatContainer
            5 -> backContainer
            else -> keyboardContainer
        }
    }
}
