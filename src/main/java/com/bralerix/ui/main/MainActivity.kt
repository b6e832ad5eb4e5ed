/*
 * Hosts the main screen, with four tab fragments that are created once and swapped by hide and
 * show inside one container, plus a bar of tab views keyed 0 to 3. Launch intents and later
 * onNewIntent deliveries go through handleIntent, which selects a tab, hands a child index to that
 * tab's fragment and processes push extras. onResume separately forwards a packed IntentPack.
 * initData starts the startup work, consent, ads and the AI chat observers, and the consent host
 * callback builds the privacy dialog. Extras are removed once consumed, so the shared activity
 * intent is not acted on twice.
 */
package com.bralerix.ui.main

import ads2.AdManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import base.BindingActivity
import app.callbacks3.ActivityCallbackAdapter
import app.dispatch4.ActionRunnable
import ai.chat.history.loadLastChatItemSuspend
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.model.app.Item
import com.bralerix.plugin.manager.App
import com.bralerix.ui.dialog.appexchange.AppExchangeStay
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.weiget.CenterTextLayout
import com.bralerix.utils.IntentPack
import com.bralerix.widget.ViewVisibilityUtils
import app.util3.ActivityLauncher
import app.log.IoDispatcherProvider
import gdpr.consent.ConsentManager
import app.ui.binding.AiChatHomeBinding
import app.ui.binding.MainTabsBinding
import app.exchange.AppExchangeHelper
import app.util3.getParcelableExtraCompat
import app.util3.getSerializableExtraCompat
import app.util3.setOnDebouncedClickListener
import app.forceupdate.ForceUpdateHelper
import app.ui.util.DebugHelper
import app.ui.util.StatusBarStyler
import app.home.KeyboardHomeFragment
import app.home.SelectFirstTabAction
import app.util2.IdleAction
import clipboard.InputUtils
import kotlinx.coroutines.launch
import app.listener2.NavClickListener
import app.main.AiChatLayoutProvider
import app.main.AiChatRoleDataListener
import app.main.MainBusEvent
import app.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import privacy.AgreeClickListener
import privacy.BackKeyListener
import privacy.ConsentStorage
import privacy.DisagreeClickListener
import privacy.DismissListener
import privacy.PrivacyPolicySpan
import app.redeem.RedeemDialogFragment
import session.SessionTracker
import app.setup.SetupUtils
import app.splash.SplashNavigator
import startup.StartupTasks
import app.tracker.ActivityTracker
import stats.CoreCountStore
import app.preferences.StickerStoreFragment
import app.track.HomeListEntryType
import app.tracker.TrackerUtil
import utils.CommonUtil
import wallpaper.WallpaperHomeFragment

class MainActivity : BindingActivity<AiChatHomeBinding>(), ConsentManager.ConsentHost,  AiChatLayoutProvider{

    /**
     * Index of the tab last attached by selectTab. It starts at 0, which is why initViews must
     * force the first selection.
     */
    var currentTab: Int = 0

    /**
     * Maps each tab index to its bar view; selectTab marks as selected the view whose key equals
     * the chosen tab.
     */
    val tabViews: ArrayMap<Int, CenterTextLayout> = ArrayMap(4)

    /**
     * The fragments are created once with the activity and reused, so each keeps its state while
     * hidden.
     */
    val homeFragment = KeyboardHomeFragment.newInstance()
    val wallpaperFragment = WallpaperHomeFragment.newInstance()
    val stickerFragment = StickerStoreFragment.newInstance(com.android.billingclient.api.e_2.c("key_source", ""))
    val mineFragment = MineFragment.newInstance()
    private val tabClickListener = NavClickListener(this, 6)
    val activateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityCallbackAdapter(this, 7))
    /**
     * Called when the ad SDK finishes initializing; the isFinishing check skips preloading ads for
     * a screen that is closing.
     */
    private val initListener = object : AdManager.InitListener {
        override fun onInitialized() {
            if (isFinishing) {
                return
            }
            AdManager.preloadSharedAds(this@MainActivity)
        }
    }

    companion object {

        /**
         * Builds an intent whose key_target selects the tab and whose key_child_tab is handed to
         * that tab's fragment as its pending result; for example, create(ctx, 1, 0) opens the
         * wallpaper tab with child index 0.
         */
        fun create(context: Context, target:Int,childTo:Int):Intent{
            val intent = Intent(context,MainActivity::class.java)
            intent.putExtra("key_target",target)
            intent.putExtra("key_child_tab",childTo)
            return  intent
        }

        @JvmStatic
        fun intentFor(context: Context, target:Int):Intent{
            // Always targets tab 2, the sticker store fragment, and the argument becomes the child
            // index.
            return create(context ,2,target)
        }
    }

    override fun getViewBinding(): AiChatHomeBinding {
        return AiChatHomeBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        // This registration pairs with the unregister in onDestroy, so onMessageEvent is only
        // delivered between the two.
        EventBus.getDefault().register(this)
        tabViews[0] = binding.keyboardPreviewIV
        tabViews[1] = binding.wallpaperIV
        tabViews[2] = binding.themeIV
        tabViews[3] = binding.myAppIV

        for (entry in tabViews) {
            entry.value!!.setOnClickListener(tabClickListener)
        }
        // Forced because currentTab already starts at 0; an unforced call would skip the
        // transaction and add no fragment at all.
        selectTab(0, true)

        // Runs after the first tab is attached, so a key_target extra switches away from the home
        // tab.
        handleIntent(intent)
    }



    override fun getLayoutId(): Int {
        return  currentTab
    }


    override fun initData() {
        StartupTasks.run(null)
        SessionTracker.get().begin()
        // This activity is passed as the ConsentHost, and its setPrivacyOptionsRequired below
        // builds the privacy dialog.
        ConsentManager.requestConsent(this, 2)

        AdManager.addInitializedListener(initListener)
        ForceUpdateHelper.startForceUpdateDialog(supportFragmentManager)
        // The bar is only shown while the keyboard is disabled (see onResume); the check is
        // repeated at click time, so a stale bar does nothing.
        binding.flActivate2.setOnDebouncedClickListener {
            if (InputUtils.isImeDisabled(this)) {
                val params: Bundle = SetupUtils.buildDefaultArgs("0", "float_bar1")
                val intent: Intent = SetupKeyboardActivity.newIntent(this, params)
                ActivityLauncher.launch(activateLauncher, intent)
            }
        }

        lifecycle.addObserver(binding.aiArtEnter)
        binding.aiArtEnter.setOnClickListener(NavClickListener(this, 3))
        AiChatLocalRepository.addObserver(this, AiChatRoleDataListener(this))
        IoDispatcherProvider.launch { loadLastChatItemSuspend() }
    }


    /**
     * 处理意图
     *
     */
    private fun handleIntent(intent: Intent?) {

        if(intent == null) return

        //一些其他入口
        if (intent.hasExtra("key_target") ) {
            // This local currentTab shadows the field. After selectTab the field holds the same
            // value, because selectTab either assigns it or it was already equal.
            val currentTab = intent.getIntExtra("key_target", 0)
            // Removing each consumed extra keeps a later handleIntent from repeating the same
            // navigation.
            intent.removeExtra("key_target")
            selectTab(currentTab, false /*not force*/)
            val childIndex = intent.getIntExtra("key_child_tab", -1)
            intent.removeExtra("key_child_tab")
            // Any value other than 1 to 3 falls to the home fragment. For example, key_target 7
            // attaches the home fragment while no bar view is selected, because tabViews has no
            // key 7.
            val currentFragment = when (this.currentTab) {
                1 -> wallpaperFragment
                2 -> stickerFragment
                3 -> mineFragment
                else -> homeFragment
            }
            // childIndex is -1 when key_child_tab is absent.
            currentFragment.setPendingResult(childIndex)
            //一些多应用跳转
            if (currentTab == 0) {
                // MORE_APPS only applies when key_target was 0. The binding is null until the home
                // fragment has created its view, and then nothing is posted; otherwise the action
                // runs later through the root view's message queue.
                if (intent.hasExtra("MORE_APPS")) {
                    val fragment = homeFragment
                    val mainTabsBinding = fragment.binding as MainTabsBinding?
                    if (mainTabsBinding != null) {
                        val action = SelectFirstTabAction(fragment)
                        mainTabsBinding.root.post(ActionRunnable(action, 5))
                    }
                }
                // Removed even when it was not acted on, so the flag cannot fire on a later
                // delivery.
                intent.removeExtra("MORE_APPS")
            }
        }
        // 把首页列表入口类型带到当前的 intent 上
        val homeListEntryType = intent.getSerializableExtraCompat("extra_home_list_entry_type",
            HomeListEntryType::class.java)
        // Puts the entry type back on the activity intent, where attachFragment reads and removes
        // it on the next tab attach.
        if (homeListEntryType != null) {
            getIntent()?.putExtra("extra_home_list_entry_type", homeListEntryType)
        }
        // 信息推送跳转逻辑
        if (intent.hasExtra("pub_id") && intent.hasExtra("open_page")) {
            // Only open_page 5 opens a theme detail screen, keyed by theme_key through a new Item;
            // any other open_page value is only tracked.
            if (intent.getIntExtra("open_page", -1) == 5) {
                val themeName = intent.getStringExtra("theme_key")
                val pushId = intent.getIntExtra("pub_id", 0)
                val item = Item()
                item.key = themeName
                val themeDetailIntent = Intent(this, ThemeDetailActivity::class.java)
                themeDetailIntent.putExtra("key_source", "push")
                themeDetailIntent.putExtra("key_item", item)
                themeDetailIntent.putExtra("key_push", pushId)
                themeDetailIntent.putExtra("page_name", "push")
                startActivity(themeDetailIntent)
            }
            val pubId = intent.getIntExtra("pub_id", -1)
            val pageId = intent.getIntExtra("open_page", -1)
            // Both extras were just checked to exist, so -1 here only occurs when the sender
            // stored -1.
            if (pubId != -1 && pageId != -1) {
                val newsType = intent.getStringExtra("newsType")
                val extra = TrackerUtil.Extra()
                extra.putParam("push_id", pubId.toString())
                extra.putParam("page_id", pageId.toString())
                extra.putParam("news_type", newsType ?: "")
                val isPull = intent.getIntExtra("is_pull", 0).toString()
                extra.putParam("is_pull", isPull)
                if (intent.hasExtra("news_id")) {
                    extra.putParam("news_id", intent.getIntExtra("news_id", 0).toString())
                }
                TrackerUtil.trackPushEvent("source", extra)
                val context = AppContextHolder.getInstance().getContext()
                // core_count_notification_click 是用户点击通知的次数
                val store = CoreCountStore.instance
                // The count store's context is filled lazily from the app context holder before
                // its first use.
                if (store.context == null) {
                    store.context = context
                }
                // Reads, increments and writes back the stored click count; for example, a stored
                // 3 becomes 4.
                val count = CommonUtil.getInt(store.context, "core_count_notification_click") + 1
                CommonUtil.putInt(store.context, count, "core_count_notification_click")
            }
        }
    }

    fun selectTab(type: Int, forceRefresh: Boolean) {
        // Without force, reselecting the current tab skips the transaction but still refreshes the
        // bar selection below.
        if (forceRefresh || currentTab != type) {
            currentTab = type

            val transaction = supportFragmentManager.beginTransaction()
            // Each tag is used only when its fragment is first added, and the other three
            // fragments are passed in to be hidden.
            when (type) {
                1 -> attachFragment(
                    transaction,
                    wallpaperFragment,
                    "WallpaperFragment",
                    homeFragment,
                    mineFragment,
                    stickerFragment
                )
                2 -> attachFragment(
                    transaction,
                    stickerFragment,
                    "StickerStoreFragment",
                    homeFragment,
                    wallpaperFragment,
                    mineFragment
                )
                3 -> attachFragment(
                    transaction,
                    mineFragment,
                    "MyFragment",
                    homeFragment,
                    wallpaperFragment,
                    stickerFragment
                )
                else -> attachFragment(
                    transaction,
                    homeFragment,
                    "KeyboardHomeNewFragment",
                    wallpaperFragment,
                    stickerFragment,
                    mineFragment
                )
            }
            // commit() is asynchronous, so fragment state such as isAdded changes only after the
            // transaction runs.
            transaction.commit()
        }
        for (entry in tabViews) {
            // Runs on every call, so the bar stays in step even when no transaction ran.
            entry.value.isSelected = entry.key == type
        }
    }

    private fun attachFragment(
        transaction: FragmentTransaction,
        attachFragment: Fragment,
        tag: String,
        vararg fragments: Fragment
    ) {
        // Moves the home list entry type from the activity intent into the target fragment's
        // arguments, then removes it so only this one attach receives it. When the extra is
        // absent, null is stored under the key.
        val intent = intent
        if (intent != null) {
            val entryType = intent.getSerializableExtra("extra_home_list_entry_type") as? HomeListEntryType
            intent.removeExtra("extra_home_list_entry_type")
            if (attachFragment.arguments == null) {
                attachFragment.arguments = Bundle()
            }
            val arguments = attachFragment.arguments
            arguments?.putSerializable("extra_home_list_entry_type", entryType)
        }
        // Only fragments already added can be hidden; fragments not yet added are simply not in
        // the container.
        for (fragment in fragments) {
            if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }

        // The first visit adds the fragment under its tag and later visits only show it, so this
        // code never removes or recreates a fragment.
        if (attachFragment.isAdded) {
            transaction.show(attachFragment)
        } else {
            transaction.add(R.id.fragmentContent, attachFragment, tag)
            transaction.show(attachFragment)
        }
    }

    override fun finish() {
        super.finish()
        // Cleared after finishing, so the exchange dialog flag does not stay set once this screen
        // closes.
        AppExchangeHelper.dialogShown = false
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainBusEvent) {
        // Every MainBusEvent routes to the wallpaper tab, first giving that fragment pending
        // result 101. ThreadMode.MAIN delivers it on the main thread, where the fragment
        // transaction runs.
        val fragment = wallpaperFragment
        fragment.setPendingResult(101, null)
        selectTab(1, false /*not force*/)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replacing the activity intent lets attachFragment and onResume see the new extras
        // instead of those of the launch intent.
        intent = newIntent
        handleIntent(newIntent)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 主线程空闲时刷新订阅状态
        Looper.myQueue().addIdleHandler(IdleAction(RefreshSubscribeAction))
    }

    override fun onResume() {
        super.onResume()
        // key_intent carries an IntentPack. It is removed before acting, so the forward or the tab
        // switch happens only once.
        if(intent.hasExtra("key_intent")){
            val pack = intent.getParcelableExtraCompat("key_intent",
                IntentPack::class.java)
            if (pack != null) {
                intent.removeExtra("key_intent")
                // A pack aimed at this activity only switches the tab, using key_target from its
                // extras; -1 or a missing value leaves the tab unchanged.
                if(pack.className!=null && pack.className!!.contains("MainActivity")){
                    val extras = pack.extras
                    val target = extras?.getInt("key_target",-1)?:-1
                    if(target != -1){
                        selectTab(target,false /*not force*/)
                    }
                }else{
                    val nextIntent = Intent()
                    if (pack.className != null) {
                        nextIntent.component = ComponentName(this, pack.className!!)
                    }
                    val extras = pack.extras
                    if (extras != null) {
                        // Setting the class loader lets custom Parcelable or Serializable values
                        // in the extras be unmarshalled with the app's classes.
                        extras.classLoader = DebugHelper::class.java.classLoader
                        nextIntent.putExtras(extras)
                    }
                    // The current devMode is handed to the target as has_show_splash_ad and then
                    // cleared.
                    nextIntent.putExtra("has_show_splash_ad", SplashNavigator.devMode)
                    SplashNavigator.devMode = false
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(nextIntent)
                }

            }
        }
        // Cleared on every resume, so the flag lasts at most until this screen next resumes.
        SplashNavigator.devMode = false
        AdManager.preloadSharedAds(this)

        // Rechecked on each resume, so the activation bar appears while the keyboard is disabled
        // and hides once it is enabled, for example on return from the setup screen.
        val isImeDisabled = InputUtils.isImeDisabled(this)
        if (isImeDisabled) {
            ViewVisibilityUtils.show(binding.flActivate2)
        } else {
            if (binding.flActivate2.visibility == View.VISIBLE) {
                ViewVisibilityUtils.hide(binding.flActivate2)
            }
        }

    }

    /**
     * 屏蔽状态保存
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    //实现setPrivacyOptionsRequired的窗口
    override fun setPrivacyOptionsRequired(required: Boolean) {
        if (isFinishing || isDestroyed) {
            return
        }
        // showActivatePopup on this adapter runs whenever no dialog is needed, and the dismiss
        // listener receives the same adapter.
        val callbackAdapter: ActivityCallbackAdapter = ActivityCallbackAdapter(this,7)
        if (isFinishing) {
            return
        }
        // 获取当前的 dialog，并检查是否已经显示
        val currentDialog = ConsentStorage.dialog
        // ConsentStorage.dialog is shared, so a second request while a dialog is showing does
        // nothing.
        if (currentDialog != null && currentDialog.isShowing) {
            return
        }

        // 检查是否允许显示隐私对话框
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // can_show_privacy defaults to true. When it is false, or when isAgree is stored, the
        // dialog is skipped and the activate popup is shown instead.
        if (!sp.getBoolean("can_show_privacy", true)) {
            callbackAdapter.showActivatePopup()
            return
        }

        // 检查用户是否已经同意隐私协议
        ActivityTracker.isAgree = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAgree",false)
        if (ActivityTracker.isAgree) {
            callbackAdapter.showActivatePopup()
            return
        }

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_new, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)

        // 设置隐私政策内容
        val appName = this.getString(com.zalrara.modulesystem.R.string.app_name)
        val privacyText = String.format(this.getString(R.string.privacy_policy_content), appName)
        val spannableString = SpannableString(privacyText)
        val privacyPolicy = this.getString(R.string.privacy_policy)
        // The span range requires privacy_policy_content, once formatted with the app name, to
        // contain the privacy_policy string; otherwise indexOf returns -1, which setSpan does not
        // accept.
        val start = privacyText.indexOf(privacyPolicy)
        val end = start + privacyPolicy.length

        // Both spans cover the same range: one is a PrivacyPolicySpan and the other sets its
        // color. LinkMovementMethod routes taps on the text to clickable spans.
        spannableString.setSpan(
            PrivacyPolicySpan(this),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#1B9AE7")),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvContent.text = spannableString
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        // 设置按钮点击事件
        val btnAgree = view.findViewById<TextView>(R.id.btn_agree)
        val btnNo = view.findViewById<TextView>(R.id.btn_no)
        var isEu = false
        val context: Context = App.getContext()
        // When the privacy log tag is enabled at DEBUG, any locale tag that is also enabled at
        // DEBUG sets isEu, so this branch can be exercised through log properties.
        if (Log.isLoggable("privacy", Log.DEBUG)) {
            isEu = run {
                for (tag in ConsentStorage.localeTags) {
                    if (Log.isLoggable(tag, Log.DEBUG)) {
                        return@run true
                    }
                }
                false
            }
        }

        // Otherwise isEu is true only when the device locale equals one of
        // ConsentStorage.localeTags, ignoring case.
        if (!isEu) {
            val language = CommonUtil.getLocale(context)
            for (tag in ConsentStorage.localeTags) {
                if (tag.equals(language, ignoreCase = true)) {
                    isEu = true
                    break
                }
            }
        }
        // With isEu the decline button is hidden, and the same flag is passed to BackKeyListener.
        btnNo.visibility = if (isEu) View.GONE else View.VISIBLE

        btnAgree.setOnClickListener(AgreeClickListener(this))

        btnNo.setOnClickListener(DisagreeClickListener(this))

        val dialog = Dialog(this, R.style.MyDialog)
        // Not cancelable, so neither back nor an outside touch cancels it on its own; key handling
        // is left to BackKeyListener.
        dialog.setCancelable(false)
        // Stored before showing, so the isShowing check above sees this dialog on later calls.
        ConsentStorage.dialog = dialog
        dialog.setContentView(view)

        // 设置返回键监听
        dialog.setOnKeyListener(BackKeyListener(isEu,this))

        // 设置对话框关闭监听
        dialog.setOnDismissListener(DismissListener(callbackAdapter))

        // 设置对话框窗口
        val window = dialog.window
        if (window != null) {
            window.setDimAmount(0.5f)
        }
        dialog.show()
    }
    override fun getWaitTime(): Int {
        return 0
    }

    override fun onBackPressed() {
       // super is never called, so back does not close this screen here. A coroutine fetches the
       // exit dialog and falls back to RedeemDialogFragment when no exchange dialog is returned.
       lifecycleScope.launch{
           val dialog = AppExchangeHelper.getAppExchangeDialog(this@MainActivity, AppExchangeStay, "app_exit")
           if (dialog==null) {
               //如果弹窗都没有再弹兑换码
               val dialog = RedeemDialogFragment()
               dialog.show(supportFragmentManager, "redeem")
               return@launch
           }
           dialog.show(supportFragmentManager, "appExchange")
       }
    }

    override fun applyStatusBarStyle() {
        StatusBarStyler.applyDefaultStyle(this)
    }
}
