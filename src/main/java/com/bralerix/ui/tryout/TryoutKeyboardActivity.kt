/*
 * Runs a keyboard try-out screen: a chat-style list with an input box in which the user can type
 * with the keyboard, or a static preview of the chosen theme while the keyboard is still disabled,
 * plus interstitial and banner ad slots. The companion factories write the type, theme package,
 * source and tracking extras into an Intent. readIntentExtras copies them into fields, and those
 * fields then decide the tracking parameters, the ad slot used on enter and on exit, and whether
 * the DIY list entry appears. setupPreview applies the theme and sets up the list. The lifecycle
 * callbacks pause and resume the preview players and add or remove the DIY entry as the keyboard's
 * enabled state changes. finish either shows an app-exchange dialog or shows the exit interstitial
 * and closes.
 */
package com.bralerix.ui.tryout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import remoteconfig.RemoteConfigHelper
import remoteconfig.RemoteConfigTaskListener
import base.BindingActivity
import app.ui.binding.TryoutBinding
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutDiyKeyboard
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import com.bralerix.data.model.pack.WallPackContent
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.keyboard.KeyPreviewController
import com.bralerix.plugin.keyboard.KeyboardView2
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.view.KeyboardPreviewView2
import com.bralerix.ui.dialog.appexchange.AppExchangeApply
import com.bralerix.ui.tryout.chat.ChatEditText
import com.bralerix.widget.ViewVisibilityUtils
import jp.wasabeef.glide.transformations.BlurTransformation as ImageTransformation
import app.util2.ConsumableEvent
import app.callbacks.PermissionChecker
import app.ui.util.StatusBarStyler
import app.ad.DeviceInfo
import app.ad.FeatureFlags
import java.text.SimpleDateFormat
import java.util.Date
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.putTrackSpec
import app.track.readFromIntent
import kotlinx.coroutines.launch
import flags.AppFlags
import org.greenrobot.eventbus.EventBus
import ads2.AdViewUtils
import ads2.BannerAdSlot
import ads2.BaseAd
import ads2.BaseAdSlot
import app.diy.track.DiyApplyEnterIEvent
import app.diy.track.DiyApplyExitIEvent
import app.elbevo.SuperApplyBa
import app.elbevo.SuperApplyEnterInfo
import app.elbevo.SuperDetailExitAlt
import app.state.ApplyEnterState
import app.state.ApplyExitState
import configs.CfApplyBaConfig
import configs.CfApplyEnterIConfig
import configs.CfApplyExitIConfig
import track.event.ApplyEnterEvent
import track.event.ApplyExitEvent
import transform.EnterTransform
import transform.ExitTransform
import unlock.ApplyEnter
import unlock.ApplyExit
import unlock.SetupNa
import unlock.SetupNab
import ads2.InterstitialAdSlot
import app.theme2.BaseTheme
import app.theme2.ThemeManager
import pt.KeyboardLayoutListener
import app.ads.base.Destroyable
import theme.CustomThemeAttributes
import app.theme.inner.InnerTheme
import keyboard.theme.render.KeyboardThemeResources
import app.keyboard.theme.KeyboardThemeResources as ExternalThemeResources
import app.util3.ActivityLauncher
import clipboard.InputUtils
import app.exchange.AppExchangeDialog
import app.exchange.AppExchangeHelper
import app.tryout.ui.TryoutAdapter
import app.tryout.ui.TryoutViewModel
import app.setup.SetupUtils

/**
 * Binds through a hand-built TryoutBinding. All state lives in the fields below, and onNewIntent
 * overwrites it.
 */
class TryoutKeyboardActivity : BindingActivity<TryoutBinding>() {

    /**
     * Read from the KEY_TYPE extra and defaults to KEY_TYPE_KEYBOARD. It chooses the enter and
     * exit ad slots, the banner provider, the theme type string, the tracking branch and whether a
     * DIY entry is offered.
     */
    internal var tryoutType = KEY_TYPE_KEYBOARD
    /**
     * Comes from the PACKAGE_NAME extra, and a missing extra becomes "". It is the key for the
     * theme lookups, the toolbar theme update and the "key" tracking value.
     */
    private var packageName = ""
    /**
     * When it holds a non-empty image URL, setupPreview loads it as the blurred background.
     */
    private var wallPack: WallPackContent? = null
    /**
     * Chooses between the super and cool-font ad slots for KEY_TYPE_SUPER_THEME, and is also
     * handed to the adapter.
     */
    private var isSuper: Boolean = false
    /**
     * Compared against "diy", "keyboard" and "more_keyboard" in getKey and getName, and also sent
     * as a tracking parameter.
     */
    private var source: String = ""
    /**
     * Used as both key and name only when source is "more_keyboard".
     */
    private var target: String = ""

    /**
     * One instance serves the activity for its whole life. Each setupPreview call, including the
     * one after onNewIntent, attaches it again and replaces its click handler.
     */
    private val adapter = TryoutAdapter()

    // 是否是直接跳过的，如果是就直接执行finish
    private var directExit = false

    // 广告相关
    private var layoutListener: KeyboardLayoutListener? = null
    /**
     * The handle returned by attachBanner. onDestroy hands it, together with the container, to
     * AdViewUtils.destroyAdView.
     */
    private var adResult: Destroyable? = null
    /**
     * True when the banner is held back because the setup screen was launched from initViews. The
     * AdCoverManager onHide callback attaches the banner once and then clears the flag.
     */
    private var pendingAdLoad = false

    // 设置页回调
    val setupLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }

    /**
     * Holds the list items, the theme-applied flag and a one-shot event that triggers "diy_show"
     * tracking.
     */
    internal val viewModel by viewModels<TryoutViewModel>()

    /**
     * Counts, in shared preferences, how many times the keyboard appeared while enabled. The rate
     * dialog shows only when the stored count goes from 1 to 2. Examples: a stored 0 becomes 1
     * with no dialog; a stored 1 shows the dialog, sets the rate flag and stores 2; at 2 or more
     * nothing happens. finish() later reads the rate flag to decide whether to offer the exchange
     * dialog.
     */
    private val setupCompleteListener: KeyboardLayoutListener.OnLayoutListener =
        object : KeyboardLayoutListener.OnLayoutListener {
            override fun onKeyboardShow() {
                // Avoids opening a dialog or writing preferences for an activity that is already
                // closing.
                if (isFinishing) {
                    return
                }
                val checker = PermissionChecker(this@TryoutKeyboardActivity)
                val isKeyboardEnable = checker.isEnabled()
                val counter = checker.preferences
                val count = counter.getInt(SETUP_KEYBOARD_COMPLETE_COUNT, 0)
                var shouldShowRate = false
                // Shows that happen while the keyboard is disabled are not counted.
                if (count < 2 && isKeyboardEnable) {
                    if (count + 1 == 2) {
                        shouldShowRate = true
                        checker.showRateDialog(this@TryoutKeyboardActivity, null)
                        checker.preferences.edit()
                            .putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply()
                    }
                    counter.edit().putInt(SETUP_KEYBOARD_COMPLETE_COUNT, count + 1).apply()
                }
                if (shouldShowRate) {
                    // Records that a dialog was shown this session. finish() clears this again
                    // when it closes without an exchange dialog.
                    AppExchangeHelper.dialogShown = true
                }
            }

            override fun onKeyboardHide() {
            }
        }

    override fun setupWindow() {
        super.setupWindow()
        StatusBarStyler.applyDefaultStyle(this)
    }

    /**
     * Looks up each view by hand. id always holds the last id tried, so a missing view makes
     * return@run fall through to an exception that names that id. Example: if flPreview is absent,
     * id is R.id.flPreview when the exception message is built. Views whose lookup result is
     * thrown away must still exist, or creation fails.
     */
    override fun createBinding(): TryoutBinding {
        val view = layoutInflater.inflate(R.layout.tryout_keyboard_activity, null, false)
        var id = R.id.KeyboardContainer
        run {
            val keyboardPreview = ViewBindings.findChildViewById<KeyboardPreviewView2>(view, id) ?: return@run
            id = R.id.adContainer
            val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, id) ?: return@run
            id = R.id.bgIV
            val bgImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.bgWallIV
            val bgWallImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.et_keyboard_try
            val chatInput = ViewBindings.findChildViewById<ChatEditText>(view, id) ?: return@run
            id = R.id.flActivate
            val frameInput = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.flInputContainer
            val frameOne = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.flPreview
            val framePreview = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.ivEmojiAction
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.keyPopupTV
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.keyboardBackgroundIV
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.keyboardParent
            ViewBindings.findChildViewById<android.widget.RelativeLayout>(view, id) ?: return@run
            id = R.id.keyboardView
            ViewBindings.findChildViewById<KeyboardView2>(view, id) ?: return@run
            id = R.id.moreOptionIV
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.recyclerList
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            // The inflated root must be a ConstraintLayout, otherwise this cast throws. The root
            // is also passed twice below, as the binding root and as the constraintContainer
            // field.
            val constraintContainer = view as ConstraintLayout
            id = R.id.stickerIV
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.stripeView
            val frameTwo = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.toolBar
            val toolbar = ViewBindings.findChildViewById<TryToolBarLayout>(view, id) ?: return@run
            id = R.id.tvActivate
            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.viewTryoutMask
            val tryoutMask = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            return TryoutBinding(
                constraintContainer,
                keyboardPreview,
                adContainer,
                bgImage,
                bgWallImage,
                chatInput,
                frameInput,
                frameOne,
                framePreview,
                recyclerView,
                constraintContainer,
                frameTwo,
                toolbar,
                titleText,
                tryoutMask
            )
        }
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Builds the first list: a title with the current time, plus the DIY entry when the keyboard
     * is enabled and the type is color or wallpaper-super. Example: type 3 with the keyboard
     * enabled gives [title, diy] and posts the result event; with the keyboard disabled it gives
     * [title] only.
     */
    override fun initObservers() {
        val setupRequired = InputUtils.isImeDisabled(this)
        val type = tryoutType
        val list = ArrayList<Multiple>()
        // Hour and minute in 24-hour form, e.g. "14:05".
        val date = SimpleDateFormat("HH:mm").format(Date())
        list.add(TryoutKeyboardTitle(0, date))
        val needShowDiy = !setupRequired && (type == KEY_TYPE_COLOR || type == KEY_TYPE_WALLPAPER_SUPER)
        if (needShowDiy) {
            list.add(TryoutDiyKeyboard())
            viewModel.mutableResult.value = ConsumableEvent(true)
        }
        viewModel.mutableMultiples.value = list
        // Watches the root layout against the screen height to detect when the keyboard shows. It
        // is kept in a field so onDestroy can remove it from the root's view tree observer.
        val listener = KeyboardLayoutListener(binding.constraintContainer, DeviceInfo.getScreenHeight(this))
        layoutListener = listener
        listener.listeners.add(setupCompleteListener)
        // Each new list replaces the adapter contents completely and redraws the whole list.
        viewModel.multiples.observe(this) { items ->
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
            viewModel.mutableMultiples.value?.let { originList ->
                if (originList.none { it is TryoutKeyboardAd }) {
                    binding.framePreview.visibility
                }
            }
        }
        // The flag is true only after checkThemeInstalled has applied a theme. The activate view
        // then appears unless the soft input is already up.
        viewModel.flag.observe(this) { isSelected ->
            if (isSelected) {
                if (!FeatureFlags.isSoftInputShown(this, binding.chatInput)) {
                    showActivateView()
                }
            }
        }

        // Fires for each posted result event, which happens whenever the DIY entry is added.
        viewModel.result.observe(this) { viewModel.trackPreviewPage(intent, "diy_show") }
        // Hides the banner container while the ad cover is showing and shows it again on hide. A
        // banner held back by pendingAdLoad is attached at that point, and only once.
        AdCoverManager.addObserver(
            this, object : AdCoverManager.CoverObserverAdapter() {
                override fun onShow() {
                    realBinding?.adContainer?.let { ViewVisibilityUtils.hide(it) }
                }

                override fun onHide() {
                    realBinding?.adContainer?.let { ViewVisibilityUtils.show(it) }
                    if (!pendingAdLoad) return
                    pendingAdLoad = false
                    realBinding?.adContainer?.let {
                        adResult = getAdProvider().attachBanner(it, this@TryoutKeyboardActivity)
                    }
                }
            }
        )
    }

    override fun initViews() {
        readIntentExtras()
        setupPreview()
        // The back action goes through the overridden finish(), so the exit ad and exchange-dialog
        // logic still apply.
        binding.toolbar.navigationListener = {
            FeatureFlags.hideSoftInput(this)
            finish()
        }
        binding.titleText.setOnClickListener {
            ActivityLauncher.launch(setupLauncher, Intent(this, SetupKeyboardActivity::class.java))
        }
        // Three tracking branches: a "show" event for the direct types, a checkout event for the
        // store-from-checkout type, and a theme_apply_page event with name, key, IME status and
        // source for every other type.
        if (isDirectTryout()) {
            viewModel.trackPreviewPage(intent, "show")
        } else if (tryoutType == KEY_TYPE_STORE_FROM_CHECK_OUT) {
            val context = App.getContext()
            TrackEventLogger.logEvent(
                "check_out_activity_layout",
                "check_out_activity_layout_kb_open",
                context.buildInstalledExtra()
            )
        } else {
            val context = App.getContext()
            val params = context.buildInstalledExtra()
            params.put("name", getName())
            params.put("key", getKey())
            params.put("n", with(SetupUtils) { this@TryoutKeyboardActivity.getImeStatus() }.toString())
            params.put("source", source)
            TrackEventLogger.logEvent("theme_apply_page", "show", params)
        }
        // Picks the enter interstitial by type. The super type without isSuper shares
        // CfApplyEnterIConfig with the cool-font type. Keyboard, color, quote, inner and checkout
        // types fall through to ApplyEnter.
        val basePopStyle: InterstitialAdSlot = when (tryoutType) {
            KEY_TYPE_SUPER_THEME -> if (isSuper) SuperApplyEnterInfo else CfApplyEnterIConfig
            KEY_TYPE_WALLPAPER_SUPER -> SuperApplyEnterInfo
            KEY_TYPE_EMOJI -> ApplyEnterEvent.Km
            KEY_TYPE_TEXT_ART -> ApplyEnterEvent.Ta
            KEY_TYPE_DIY -> DiyApplyEnterIEvent
            KEY_TYPE_TEXT_FACE -> EnterTransform.instance
            KEY_TYPE_STICKER -> ApplyEnterState
            KEY_TYPE_COOL_FONT -> CfApplyEnterIConfig
            else -> ApplyEnter
        }
        basePopStyle.show(this)
        // Cleared before the branch below, so only the setup-screen path leaves the banner
        // deferred.
        pendingAdLoad = false
        // When remote config "preview_activate" is "1" and the keyboard is disabled, the setup
        // screen opens first and the banner waits for AdCoverManager's onHide. In every other case
        // the banner is attached right away.
        if (RemoteConfigHelper.getString("preview_activate") == "1") {
            if (InputUtils.isImeDisabled(this)) {
                val bundle = SetupUtils.buildSetupArgs(source, getName(), packageName, getThemeType(), "rs_preview_activate")
                val intent = Intent(this, SetupKeyboardActivity::class.java).apply {
                    putExtra("extra_bundle", bundle)
                }
                ActivityLauncher.launch(setupLauncher, intent)
                pendingAdLoad = true
            } else {
                adResult = getAdProvider().attachBanner(binding.adContainer, this)
            }
        } else {
            adResult = getAdProvider().attachBanner(binding.adContainer, this)
        }
    }

    /**
     * Only the wallpaper-super type uses SuperApplyBa; every other type uses CfApplyBaConfig.
     */
    fun getAdProvider(): BannerAdSlot {
        return if (tryoutType == KEY_TYPE_WALLPAPER_SUPER) {
            SuperApplyBa
        } else {
            CfApplyBaConfig
        }
    }

    /**
     * Gives the theme type string sent in the setup arguments. The super type without isSuper
     * reports "cool_font", and unknown types report "keyboard".
     */
    fun getThemeType(): String {
        return when (tryoutType) {
            KEY_TYPE_SUPER_THEME -> {
                if (isSuper) "supertheme" else "cool_font"
            }

            KEY_TYPE_WALLPAPER_SUPER -> "keyboard"
            KEY_TYPE_STORE_FROM_CHECK_OUT -> "keyboard"
            KEY_TYPE_COLOR -> "keyboard"
            KEY_TYPE_STICKER -> "sticker"
            KEY_TYPE_TEXT_ART -> "textart"
            KEY_TYPE_EMOJI -> "britenix"
            KEY_TYPE_QUOTE -> "quote"
            KEY_TYPE_TEXT_FACE -> "textface"
            KEY_TYPE_COOL_FONT -> "cool_font"
            KEY_TYPE_DIY -> "diy"
            else -> "keyboard"
        }
    }

    /**
     * Example: source "more_keyboard" with target "abc" gives "abc"; source "diy" gives "diy"; any
     * other source gives packageName, which may be "".
     */
    fun getKey(): String {
        return when (source) {
            "diy" -> source
            "keyboard" -> source
            "more_keyboard" -> target
            else -> packageName
        }
    }

    /**
     * The fallback reads the toolbar, so it needs the binding to exist and should not be called
     * before the views are created.
     */
    fun getName(): String {
        return when (source) {
            "diy" -> source
            "keyboard" -> source
            "more_keyboard" -> target
            else -> binding.toolbar.getThemeName()
        }
    }

    /**
     * The exit-side counterpart of the enter slots in initViews, with the same mapping. onResume
     * preloads it and finish() shows it.
     */
    fun getPopStyle(): BaseAdSlot {
        return when (tryoutType) {
            KEY_TYPE_SUPER_THEME -> if (isSuper) SuperDetailExitAlt else CfApplyExitIConfig
            KEY_TYPE_WALLPAPER_SUPER -> SuperDetailExitAlt
            KEY_TYPE_EMOJI -> ApplyExitEvent.Km
            KEY_TYPE_TEXT_ART -> ApplyExitEvent.Ta
            KEY_TYPE_DIY -> DiyApplyExitIEvent
            KEY_TYPE_TEXT_FACE -> ExitTransform.instance
            KEY_TYPE_STICKER -> ApplyExitState
            KEY_TYPE_COOL_FONT -> CfApplyExitIConfig
            else -> ApplyExit
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntentExtras()
        setupPreview()
    }

    /**
     * Overwrites every field. Missing strings become "", a missing pack becomes null and a missing
     * flag becomes false. If the intent is null, the fields keep their earlier values.
     */
    override fun readIntentExtras() {
        intent?.let {
            tryoutType = it.getIntExtra(KEY_TYPE, KEY_TYPE_KEYBOARD)
            packageName = it.getStringExtra(PACKAGE_NAME) ?: ""
            wallPack = it.getParcelableExtra(KEY_WALL_PAPER_PACK)
            isSuper = it.getBooleanExtra(KEY_IS_SUPER, false)
            source = it.getStringExtra(SOURCE) ?: ""
            target = it.getStringExtra(KEY_TARGET) ?: ""
        }
    }

    /**
     * May run more than once per activity, from initViews and from onNewIntent. Each run resets
     * the layout manager, the click handler and the adapter, starts another theme check and sets
     * up the preview again.
     */
    fun setupPreview() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A DIY click copies the TrackSpec from the intent, or starts a new one, tags it
        // "apply_page" and opens the theme creator. It then finishes with directExit set, so no
        // exit ad or exchange dialog appears.
        adapter.onItemClick = { model ->
            if (model is TryoutDiyKeyboard) {
                val spec = intent.readFromIntent() ?: TrackSpec()
                spec.pageName = "apply_page"
                val themeIntent = CreateThemeActivity.buildIntent(this, spec, true)
                ActivityLauncher.start(this, themeIntent)
                directExit = true
                finish()
            }
        }
        adapter.isSuperTheme = isSuper
        recyclerView.adapter = adapter
        // An empty URL leaves the wallpaper view as it was. A non-empty one is shown and loaded
        // with a blur transformation.
        wallPack?.wallContent?.imageUrl?.let { wall ->
            if (wall.isEmpty()) return@let
            ViewVisibilityUtils.show(binding.bgWallImage)
            Glide.with(this)
                .load(wall).transform(ImageTransformation())
                .into(binding.bgWallImage)
        }
        // Runs on lifecycleScope, so it is cancelled if the activity is destroyed first. Its
        // result reaches the flag observer.
        lifecycleScope.launch {
            checkThemeInstalled()
        }
        binding.toolbar.updateTheme(packageName)

        // With the keyboard enabled, the user types into the real input. Otherwise a
        // non-interactive preview renders the theme instead.
        if (!InputUtils.isImeDisabled(this)) {
            if (!FeatureFlags.isSoftInputShown(this, binding.chatInput)) {
                showActivateView()
            }
        } else {
            // 用预览视图展示当前主题
            val themePackage = packageName
            binding.keyboardPreview.apply {
                isInteractive = false
                // An empty package name means the default theme. Otherwise every source is tried
                // in turn (listed themes, then built-in ones, as checkThemeInstalled looks them up),
                // with the default theme as the last fallback, so a preview controller is almost
                // always set.
                val baseTheme: BaseTheme? = if (themePackage.isEmpty()) {
                    ThemeManager.getInstance().getDefaultTheme(context)
                } else {
                    val themeManager = ThemeManager.getInstance()
                    themeManager.findTheme(themePackage)
                        ?: themeManager.innerThemes.firstOrNull { it.id == themePackage }
                        ?: themeManager.getDefaultTheme(context)
                }
                // The controller stays unset only if every lookup, including the default theme,
                // returns null.
                if (baseTheme != null) keyboardController = KeyPreviewController(this, baseTheme)
            }
        }
    }

    /**
     * Three outcomes. With directExit set, the activity closes at once and directExit is reset.
     * With no exchange dialog, the exit interstitial shows, the activity closes and dialogShown is
     * cleared. With an exchange dialog, the dialog shows and super.finish is not called here.
     */
    override fun finish() {
        if (directExit) {
            directExit = false
            super.finish()
        } else {
            lifecycleScope.launch {
                val activity = this@TryoutKeyboardActivity
                // The dialog is considered only when the keyboard is enabled and the rate flag
                // written by setupCompleteListener is set. Otherwise layoutHandler stays null.
                val layoutHandler: AppExchangeDialog? =
                    if (InputUtils.isImeDisabled(activity) ||
                        !PermissionChecker(activity).preferences
                            .getBoolean("com.kikatech.theme.shared.preference.key.RATE", false)
                    ) {
                        null
                    } else {
                        AppExchangeHelper.getAppExchangeDialog(activity, AppExchangeApply, "apply_exit")
                    }
                if (layoutHandler == null) {
                    getPopStyle().show(activity)
                    super@TryoutKeyboardActivity.finish()
                    AppExchangeHelper.dialogShown = false
                } else {
                    layoutHandler.show(supportFragmentManager, "appExchange")
                }
            }
        }
    }

    /**
     * If the theme is already applied, it returns without touching the flag. Otherwise it looks
     * the theme up the same way setupPreview does (listed themes, then built-in ones by id). A
     * match is applied and sets the flag to true; no match sets it to false.
     */
    fun checkThemeInstalled() {
        val themeManager = ThemeManager.getInstance()
        if (ThemeManager.isApplied(packageName)) {
            return
        }
        var theme: BaseTheme? = themeManager.findTheme(packageName)
        if (theme == null) {
            theme = themeManager.innerThemes.firstOrNull { it.id == packageName }
        }
        if (theme == null) {
            viewModel.mutableFlag.value = false
        } else {
            themeManager.applyTheme(theme)
            viewModel.mutableFlag.value = true
        }
    }

    /**
     * Kept as one Runnable instance and posted with a delay, so focus is requested after the
     * preview and title have been hidden.
     */
    private val delayedShowAction = Runnable {
        binding.chatInput.requestFocus()
    }

    /**
     * Hides the preview frame and the activate title, then requests focus on the chat input 200 ms
     * later.
     */
    fun showActivateView() {
        ViewVisibilityUtils.hide(binding.framePreview)
        ViewVisibilityUtils.hide(binding.titleText)
        binding.chatInput.postDelayed(delayedShowAction, 200)
    }

    /**
     * Resumes the effect, video and animation players, then starts the controller. It also
     * preloads the exit slot, plus the setup slot chosen by remote config "activate_pop_style":
     * "1" or "2" selects SetupNab, anything else SetupNa.
     */
    override fun onResume() {
        super.onResume()
        binding.keyboardPreview.keyboardController?.let { keyPreviewController ->
            keyPreviewController.effectPlayer?.resume()
            keyPreviewController.resumeVideo()
            keyPreviewController.animationPlayer?.resume()
        }
        binding.keyboardPreview.keyboardController?.start()
        BaseAd.preload(getPopStyle(), this)
        when (RemoteConfigHelper.getString("activate_pop_style")) {
            "1", "2" -> BaseAd.preload(SetupNab, this)
            else -> BaseAd.preload(SetupNa, this)
        }
    }

    /**
     * Brings the DIY entry in line with the keyboard's current enabled state, which may have
     * changed while the setup screen was open. Example: for type 3 with list [title], once the
     * keyboard is enabled the list becomes [title, diy] and the result event is posted. If the
     * keyboard is disabled again, the DIY entries are removed.
     */
    override fun onPostResume() {
        super.onPostResume()
        val setupRequired = InputUtils.isImeDisabled(this)
        if (!setupRequired) {
            if (!FeatureFlags.isSoftInputShown(this, binding.chatInput)) {
                showActivateView()
            }
        }
        val type = tryoutType
        if (type == KEY_TYPE_COLOR || type == KEY_TYPE_WALLPAPER_SUPER) {
            val newList = ArrayList<Multiple>()
            val originList = viewModel.mutableMultiples.value
            if (originList != null) {
                newList.addAll(originList)
            }
            val originSize = newList.size
            if (!setupRequired) {
                // This return leaves onPostResume itself, so a list that already has the DIY entry
                // is left unchanged.
                newList.firstOrNull { it is TryoutDiyKeyboard }?.let {
                    return
                }
                // add(1, …) needs at least one item in the list; an empty list is left as it is.
                if (newList.size >= 1) {
                    newList.add(1, TryoutDiyKeyboard())
                    viewModel.mutableMultiples.value = newList
                    viewModel.mutableResult.value = ConsumableEvent(true)
                }
            } else {
                if (!newList.isEmpty()) {
                    newList.removeAll { it is TryoutDiyKeyboard }
                    // The list is published only when something was removed, so the observer does
                    // not redraw for nothing.
                    if (originSize != newList.size) {
                        viewModel.mutableMultiples.value = newList
                    }
                }
            }
        }
    }

    /**
     * Pauses every player, pausing the video only if it is playing, then stops the controller and
     * clears all pending messages on its handler.
     */
    override fun onPause() {
        super.onPause()
        binding.keyboardPreview.keyboardController?.let { controller ->
            controller.effectPlayer?.pause()
            controller.videoPlayer?.let { player ->
                if (player.isPlaying()) player.pause()
            }
            controller.animationPlayer?.pause()
        }
        binding.keyboardPreview.keyboardController?.run {
            isRunning = false
            stop()
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Releases the banner and removes the layout listener before posting an event through the
     * default EventBus.
     */
    override fun onDestroy() {
        AdViewUtils.destroyAdView(realBinding?.adContainer, adResult)
        layoutListener?.let {
            it.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        RemoteConfigTaskListener.postEvent(23, null, EventBus.getDefault())
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Stays true from onStart to onStop, that is, while the screen is visible.
        AppFlags.setTryoutVisible(true)
    }

    override fun onStop() {
        super.onStop()
        AppFlags.setTryoutVisible(false)
    }

    override fun getPageName() = "TryoutKeyboardActivity"

    /**
     * These types get the plain "show" tracking event in initViews. The store-from-checkout type
     * and the remaining types use the other two branches.
     */
    fun isDirectTryout(): Boolean {
        return when (tryoutType) {
            KEY_TYPE_KEYBOARD,
            KEY_TYPE_COLOR,
            KEY_TYPE_COOL_FONT,
            KEY_TYPE_WALLPAPER_SUPER,
            KEY_TYPE_EMOJI,
            KEY_TYPE_TEXT_ART,
            KEY_TYPE_QUOTE -> true
            else -> false
        }
    }

    /**
     * Extra keys and type codes shared by the factories below and readIntentExtras. The type codes
     * are not contiguous.
     */
    companion object {
        const val PACKAGE_NAME = "key_package_name"
        const val KEY_TYPE = "key_tryout_type"
        const val SOURCE = "key_source"
        const val KEY_WALL_PAPER_PACK = "wallpaper_pack"
        const val SETUP_KEYBOARD_COMPLETE_COUNT = "setup_keyboard_complete_count"
        const val KEY_IS_SUPER = "is_super"
        private const val KEY_TARGET = "key_target"

        const val KEY_TYPE_KEYBOARD = 1
        const val KEY_TYPE_COLOR = 3
        const val KEY_TYPE_INNER = 4
        const val KEY_TYPE_DIY = 5
        const val KEY_TYPE_WALLPAPER_SUPER = 20
        const val KEY_TYPE_STORE_FROM_CHECK_OUT = 15
        private const val KEY_TYPE_EMOJI = 16
        private const val KEY_TYPE_TEXT_ART = 17
        private const val KEY_TYPE_QUOTE = 18
        const val KEY_TYPE_STICKER = 11
        private const val KEY_TYPE_COOL_FONT = 9
        private const val KEY_TYPE_SUPER_THEME = 10
        private const val KEY_TYPE_TEXT_FACE = 13

        /**
         * This overrides the current-theme package set by newIntent() with the given one.
         */
        fun buildThemeIntent(context: Context, themePackageName: String, source: String, trackSpec: TrackSpec?): Intent {
            return newIntent(context, KEY_TYPE_KEYBOARD, source, trackSpec).putExtra(PACKAGE_NAME, themePackageName)
        }

        /**
         * Chooses the type by theme class. Inner themes use the inner type with the theme id,
         * keyboard resources use the keyboard type with the package, external resources use the
         * color type with the theme key, and custom attributes use the DIY type with the id. Null
         * or any other theme opens the store-from-checkout type with an empty package.
         */
        fun newIntent(context: Context, source: String, theme: BaseTheme?, trackSpec: TrackSpec?): Intent {
            return when (theme) {
                is InnerTheme -> {
                    // newIntent(type) first writes the current theme's package, and the putExtra
                    // here replaces it under the same key.
                    newIntent(context, KEY_TYPE_INNER, source, trackSpec).putExtra(
                        PACKAGE_NAME,
                        theme.id
                    )
                }
                is KeyboardThemeResources -> {
                    buildThemeIntent(context, theme.packageName, source, trackSpec)
                }
                is ExternalThemeResources -> {
                    buildResourceThemeIntent(context, theme.themeKey, source, trackSpec)
                }
                is CustomThemeAttributes -> {
                    newIntent(context, KEY_TYPE_DIY, source, trackSpec).putExtra(
                        PACKAGE_NAME,
                        theme.id
                    )
                }
                else -> {
                    Intent(context, TryoutKeyboardActivity::class.java).putExtra(
                        KEY_TYPE,
                        KEY_TYPE_STORE_FROM_CHECK_OUT
                    )
                        .putExtra(PACKAGE_NAME, "")
                        .putExtra(SOURCE, source).apply {
                            trackSpec?.let { spec: TrackSpec ->
                                this.putTrackSpec(spec)
                            }
                        }
                }
            }
        }

        /**
         * Fills PACKAGE_NAME from the currently applied theme, chosen by its class. It writes ""
         * when there is no theme or the class is not one of these four.
         */
        fun newIntent(context: Context, type: Int, source: String, trackSpec: TrackSpec?): Intent {
            return Intent(
                context,
                TryoutKeyboardActivity::class.java
            ).putExtra(KEY_TYPE, type).putExtra(SOURCE, source).putExtra(
                PACKAGE_NAME,
                when (val theme = ThemeManager.getInstance().currentTheme) {
                    is InnerTheme -> {
                        theme.id
                    }
                    is KeyboardThemeResources -> {
                        theme.packageName
                    }
                    is ExternalThemeResources -> {
                        theme.themeKey
                    }
                    is CustomThemeAttributes -> {
                        theme.id
                    }
                    else -> {
                        ""
                    }
                }
            ).apply {
                trackSpec?.let { spec: TrackSpec ->
                    this.putTrackSpec(spec)
                }
            }
        }

        /**
         * Always uses the color type with the given key, and does not consult the current theme.
         */
        fun buildResourceThemeIntent(context: Context, themePackageName: String, source: String, trackSpec: TrackSpec?): Intent {
            return Intent(
                context,
                TryoutKeyboardActivity::class.java
            ).putExtra(KEY_TYPE, KEY_TYPE_COLOR).putExtra(PACKAGE_NAME, themePackageName)
                .putExtra(
                    SOURCE,
                    source
                ).apply {
                    trackSpec?.let { spec: TrackSpec ->
                        this.putTrackSpec(spec)
                    }
                }
        }

        /**
         * The only factory that sets a wallpaper pack and isSuper = true, which makes the activity
         * use the super-side slots.
         */
        fun newIntent(context: Context, themePackageName: String, wallPack: WallPackContent?, source: String, trackSpec: TrackSpec?): Intent {
            return Intent(
                context,
                TryoutKeyboardActivity::class.java
            ).putExtra(KEY_TYPE, KEY_TYPE_WALLPAPER_SUPER).putExtra(PACKAGE_NAME, themePackageName)
                .putExtra(KEY_WALL_PAPER_PACK, wallPack).putExtra(KEY_IS_SUPER, true)
                .putExtra(SOURCE, source).apply {
                    trackSpec?.let { putTrackSpec(it) }
                }
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // With a null theme, newIntent takes its else branch: the store-from-checkout type
            // with an empty package and an empty source.
            return newIntent(context, "", null, null)
        }
    }
}
