/*
 * Starts the AdMob, AppLovin MAX and TopOn SDKs once, registers their ad providers, and loads the
 * bundled ad config into the shared scene list, tracking progress with four ready flags. The SDK
 * start-up runs on a background pool while provider registration and config loading run on the
 * main scope. Each step calls notifySdkInitialized when it finishes, and registered listeners are
 * told only once all four flags are set. Later remote-config callbacks fetch a newer config and
 * swap in its scenes, carrying cached ads and listeners over by oid, then refresh reward, ad-count
 * and feature flags. The preload and splash entry points do nothing until initialization has
 * finished.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import app.ads.base.CachedAd
import app.ads.config.AdConfigManager
import app.ads.config2.parseSources
import app.ads.config2.ValtaRaLog
import app.ads.max.MaxAdFactory
import app.ads.max.MaxAdOptions
import app.ads.model.DevConfig
import app.solrera.SolreRaRepository
import app.jalvovio.AdConfigLoader
import app.main.AdCountHelper
import app.topon.TopOnAdapter
import app.topon.TopOnOptions
import app.util2.GlobalFlags
import app.util2.ResourceUtils
import ad.adapter.AdMobAdapter2
import ad.adapter.AdMobOptions
import ad.nativebanner.factory.NativeAdFactories
import ad.restrict.AdRestrictor
import ads.provider.AdProvider
import ads.provider.AdProviderRegistry
import ads.scene.AdSceneCacheMessage
import ads.scene.AdSceneManager
import ads.scene.AdSceneSizeMessage
import galvedex.GalvedexRewardManager
import com.android.billingclient.api.o0_2
import com.anythink.core.api.ATSDK
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.valtara.config.AdConfig
import event.EventMsg
import valvabex.AdListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import newtheme.NewThemeRedDotState
import org.greenrobot.eventbus.EventBus
import remoteconfig.RemoteConfigHelper
import appcontext.AppContextHolder
import unlock.DetailEnter
import unlock.DetailNab
import unlock.FeedNa
import unlock.PopupRouter
import unlock.SetupNa
import unlock.SetupNab
import unlock.TmUnlockRw
import util.SignUtil
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告SDK统一入口（单例object）
 *
 * 初始化顺序：
 * 1. 并行初始化 AdMob/AppLovin/TopOn SDK + 解析广告配置
 * 2. 通知所有监听者 SDK 初始化完成
 *
 * 使用方式：
 * ```
 * AdManager.initialize(context)
 * AdManager.addInitializedListener(object : InitListener { ... })
 * ```
 */
object AdManager {

    /**
     * Guards initialize so that only the first call ever launches the init coroutine;
     * compareAndSet flips it from false to true exactly once.
     */
    private val initStarted = AtomicBoolean(false)

    /**
     * Main dispatcher plus SupervisorJob, so a failure in one launched coroutine (for example a
     * remote update) does not cancel the others. It is created lazily on first use.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    /**
     * Maps camelCase Kotlin fields to snake_case JSON keys, so a field named adUnitId reads the
     * key ad_unit_id. It is handed to the config parser when the bundled config is read.
     */
    val gson: Gson by lazy {
        GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }

    /**
     * Exposed as a static field for Java callers. In this file it becomes true only on the AdMob
     * failure path; success has to set it from elsewhere.
     */
    @JvmField
    val admobReady = AtomicBoolean(false)
    /**
     * Set by AppLovin's init callback, or by the catch block if starting the SDK throws.
     */
    @JvmField
    val applovinReady = AtomicBoolean(false)
    /**
     * Becomes true on both TopOn branches, so missing TopOn credentials never block overall
     * readiness.
     */
    private val topOnReady = AtomicBoolean(false)
    /**
     * Set by loadAndApplyConfig even when the bundled config could not be read, so initialization
     * still completes, just with no scenes.
     */
    private val configReady = AtomicBoolean(false)

    /**
     * Keys are held until they are notified, so a listener that nothing else references is still
     * told. The value is the class name, which is used only to remove duplicates.
     */
    private val initListeners = HashMap<InitListener, String>()

    /**
     * Set in initialize to whether a particular package is installed on the device. It gates
     * logging, the test-device setup and SDK verbose flags.
     */
    var debug = false
    /**
     * Whether the package checked at startup exists; it drives both debug and the AdMob
     * test-device registration.
     */
    private var topActivityInstalled = false

    /**
     * Reads the bundled raw ad_config resource and parses it with gson. Any Throwable, from the
     * read or the parse, is printed and turned into null, so callers must handle a missing config.
     */
    @JvmStatic
    fun loadLocalConfig(): AdConfig? {
        return try {
            val context = AppContextHolder.getInstance().context
            val raw = ResourceUtils.readRawResource(context, R.raw.ad_config)
            AdConfigParser.parseAdConfig(gson, raw)
        } catch (th: Throwable) {
            th.printStackTrace(); null
        }
    }


    /**
     * Both callbacks funnel into onRemoteUpdate, so a partial update and a completed fetch each
     * trigger a full reload attempt.
     */
    val remoteConfigListener = object : RemoteConfigHelper.ConfigCallback {
        override fun onUpdated() {
            if (debug) Log.i("ValtaRa:", " AdManager:  onUpdate: remoteConfig ")

            onRemoteUpdate()
        }

        override fun onComplete() {
            if (debug) Log.i("ValtaRa:", " AdManager:  onComplete: remote -> success")

            onRemoteUpdate()
        }
    }

    /**
     * Reads on the IO dispatcher, then mutates the scene list on the caller's thread. Old scenes
     * are cleared one by one before the list is emptied, so none keeps state after it is dropped.
     * A null config leaves the list empty and stores a null version. configReady is set before
     * notifying, or the notify call could never dispatch.
     */
    private suspend fun loadAndApplyConfig() {
        val config = withContext(Dispatchers.IO) {
            loadLocalConfig()
        }
        AdSceneManager.scenes.forEach {
            it.clear()
        }
        AdSceneManager.scenes.clear()

        // 解析广告配置
        if (config != null) {
            AdSceneManager.scenes.addAll(config.parseSources())
        }

        AdConfigManager.setVersion(config?.version)
        AdRestrictor.applyConfig(config)
        configReady.set(true)
        notifySdkInitialized()
    }

    /**
     * Returns the remote config as is, or AdConfig.EMPTY when it is null, so callers never get
     * null back.
     */
    @JvmStatic
    fun withDefaultConfig(remote: AdConfig?): AdConfig {
        return remote ?: AdConfig.EMPTY
    }

    /**
     * 初始化入口：
     * 1. 并行初始化 AdMob + AppLovin + TopOn SDK ,同时 加载本地广告配置
     * 2. 通知所有监听者 SDK 初始化完成
     */
    @JvmStatic
    fun initialize(context: Context) {
        // Only the first call passes; every later call just logs an error and returns.
        if (initStarted.compareAndSet(false, true)) {
            scope.launch {
                // getPackageInfo throws when the package is absent, which the catch turns into
                // false.
                topActivityInstalled = try {
                    context.packageManager.getPackageInfo("com.willme.topactivity", PackageManager.GET_ACTIVITIES)
                    true // 找到包，说明已经安装
                } catch (_: Exception) {
                    false
                }
                debug = topActivityInstalled
                if (debug) {
                    Log.i("ValtaRa:", " AdManager:  initial()：init start")
                }

                // Propagates the debug decision to the config logger, billing and global flags. A
                // blank log tag falls back to ValtaRa.
                val devConfig = DevConfig(debug)
                ValtaRaLog.debugEnabled = devConfig.enableLog
                ValtaRaLog.TAG = devConfig.logTag.ifBlank { "ValtaRa" }
                o0_2.u = debug
                GlobalFlags.enabled = debug

                // SDK start-up runs on the Default pool, in parallel with configTask on the main
                // thread. Notifications from here may therefore come from a background thread.
                val init = async(Dispatchers.Default) {

                    if (debug) Log.i("ValtaRa:", " AdManager:  initSdk：sdk Task Admob/Applovin start")
                    try {
                        // On a throw, AdMob is still marked ready but recorded as not initialized,
                        // so overall readiness can be reached while the failure stays visible to
                        // other code.
                        MobileAds.initialize(context, AdMobInitListener)
                    } catch (th: Throwable) {
                        th.printStackTrace(); if (debug) Log.e("ValtaRa:", " AdManager:  initAdMob: error: ${th.message}")
                        admobReady.set(true); AdConfigManager.adMobInitialized.set(false); notifySdkInitialized()
                    }
                    // In debug installs, registers this device as an AdMob test device. The ID is
                    // the uppercase MD5 hex of ANDROID_ID. An empty ID is skipped, and errors are
                    // ignored so they cannot stop the other SDKs from starting.
                    if (topActivityInstalled) {
                        try {
                            val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                            if (!TextUtils.isEmpty(id)) {
                                val md5 = SignUtil.getMD5(id).uppercase(Locale.ROOT)
                                val testId = mutableListOf<String>().apply { add(md5) }
                                val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testId).build()
                                MobileAds.setRequestConfiguration(requestConfiguration)
                            }
                        } catch (e: Exception) {
                            // 测试设备配置失败时忽略
                        }

                    }
                    try {
                        // Configures AppLovin for MAX mediation, with verbose logging following
                        // debug and the creative debugger off, before starting it. Readiness is
                        // set inside the async completion callback, not when initializeSdk
                        // returns.
                        AppLovinSdk.getInstance(context).apply {
                            mediationProvider = "max"
                            settings.setVerboseLogging(debug)
                            settings.setCreativeDebuggerEnabled(false)
                            initializeSdk { configuration ->
                                if (debug) {
                                    Log.d("ValtaRa:", " AdManager:  initApplovinSdk: Initialized , configuration: $configuration")
                                }
                                applovinReady.set(true)
                                notifySdkInitialized()
                            }
                        }

                    } catch (th: Throwable) {
                        th.printStackTrace()
                        // As with AdMob, a thrown error still marks AppLovin ready so the overall
                        // ready state can be reached.
                        applovinReady.set(true); notifySdkInitialized()
                    }

                    // TopOn credentials come from string resources. The key is masked as *** in
                    // logs.
                    val topOnAppId = context.getString(R.string.ad_test_5)
                    val topOnAppKey = context.getString(R.string.ad_test_6)
                    if (debug) Log.i("ValtaRa:", "initTopOn: topOnAppId = $topOnAppId , topOnAppKey = ${if (topOnAppKey.isEmpty()) "" else "***"}")
                    if (debug) Log.i("ValtaRa:", "TopOn SDK version: ${ATSDK.getSDKVersionName()}")

                    // If either credential is empty, TopOn is marked ready but not initialized, so
                    // other code can skip it. Otherwise the SDK is started and both flags are set
                    // true.
                    if (topOnAppId.isEmpty() || topOnAppKey.isEmpty()) {
                        topOnReady.set(true); AdConfigManager.topOnInitialized.set(false); notifySdkInitialized()
                    } else {
                        ATSDK.init(context, topOnAppId, topOnAppKey)
                        ATSDK.setNetworkLogDebug(debug)
                        topOnReady.set(true); AdConfigManager.topOnInitialized.set(true); notifySdkInitialized()
                    }

                    // The result is only logged after awaiting; nothing branches on it.
                    true
                }

                // With no dispatcher given, this runs on the scope's main thread. Scene-list
                // changes here and in onRemoteUpdate therefore happen on the same thread.
                val configTask = async {
                    if (debug) Log.i("ValtaRa:", " AdManager:  initSdk：adConfig Task start")

                    // --- 注册广告 Providers ---
                    val providers = mutableListOf<AdProvider>()
                    // The three providers use the same twenty native template keys (200 to 211,
                    // 215, 217 and 300 to 305), so a layout key from config resolves to a factory
                    // whichever network serves it.
                    providers.add(
                        AdMobAdapter2(
                            AdMobOptions(
                                adMobNativeAdOptions = hashMapOf(
                                    "200" to NativeAdFactories.admob200 ,
                                    "201" to NativeAdFactories.admob201 ,
                                    "202" to NativeAdFactories.admob202 ,
                                    "203" to NativeAdFactories.admob203 ,
                                    "204" to NativeAdFactories.admob204 ,
                                    "205" to NativeAdFactories.admob205 ,
                                    "206" to NativeAdFactories.admob206 ,
                                    "207" to NativeAdFactories.admob207 ,
                                    "208" to NativeAdFactories.admob208 ,
                                    "209" to NativeAdFactories.admob209 ,
                                    "210" to NativeAdFactories.admob210 ,
                                    "211" to NativeAdFactories.admob211,
                                    "215" to NativeAdFactories.admob215,
                                    "217" to NativeAdFactories.admob217,
                                    "300" to NativeAdFactories.admob300 ,
                                    "301" to NativeAdFactories.admob301 ,
                                    "302" to NativeAdFactories.admob302 ,
                                    "303" to NativeAdFactories.admob303 ,
                                    "304" to NativeAdFactories.admob304 ,
                                    "305" to NativeAdFactories.admob305
                                ),
                                paidListener = AdImpressionReporter
                            )
                        )
                    )
                    providers.add(
                        MaxAdFactory(
                            MaxAdOptions(
                                maxNativeAdOptions = hashMapOf(
                                    "200" to NativeAdFactories.max200 ,
                                    "201" to NativeAdFactories.max201 ,
                                    "202" to NativeAdFactories.max202 ,
                                    "203" to NativeAdFactories.max203 ,
                                    "204" to NativeAdFactories.max204 ,
                                    "205" to NativeAdFactories.max205 ,
                                    "206" to NativeAdFactories.max206 ,
                                    "207" to NativeAdFactories.max207 ,
                                    "208" to NativeAdFactories.max208 ,
                                    "209" to NativeAdFactories.max209 ,
                                    "210" to NativeAdFactories.max210 ,
                                    "211" to NativeAdFactories.max211,
                                    "215" to NativeAdFactories.max215,
                                    "217" to NativeAdFactories.max217,
                                    "300" to NativeAdFactories.max300 ,
                                    "301" to NativeAdFactories.max301 ,
                                    "302" to NativeAdFactories.max302 ,
                                    "303" to NativeAdFactories.max303 ,
                                    "304" to NativeAdFactories.max304 ,
                                    "305" to NativeAdFactories.max305
                                ),
                                adCallback = MaxImpressionReporter
                            )
                        )
                    )


                    providers.add(
                        TopOnAdapter(
                            TopOnOptions(
                                hashMapOf(
                                    "200" to NativeAdFactories.topOn200 ,
                                    "201" to NativeAdFactories.topOn201 ,
                                    "202" to NativeAdFactories.topOn202 ,
                                    "203" to NativeAdFactories.topOn203 ,
                                    "204" to NativeAdFactories.topOn204 ,
                                    "205" to NativeAdFactories.topOn205 ,
                                    "206" to NativeAdFactories.topOn206 ,
                                    "207" to NativeAdFactories.topOn207 ,
                                    "208" to NativeAdFactories.topOn208 ,
                                    "209" to NativeAdFactories.topOn209,
                                    "210" to NativeAdFactories.topOn210,
                                    "211" to NativeAdFactories.topOn211,
                                    "215" to NativeAdFactories.topOn215,
                                    "217" to NativeAdFactories.topOn217,
                                    "300" to NativeAdFactories.topOn300,
                                    "301" to NativeAdFactories.topOn301,
                                    "302" to NativeAdFactories.topOn302,
                                    "303" to NativeAdFactories.topOn303,
                                    "304" to NativeAdFactories.topOn304,
                                    "305" to NativeAdFactories.topOn305
                                ),
                                TopOnImpressionReporter()
                            )
                        )
                    )

                    // The registry is emptied and refilled in the order AdMob, MAX, TopOn, and
                    // this happens before the config is applied below.
                    AdProviderRegistry.providers.clear()
                    providers.forEach { AdProviderRegistry.providers.add(it) }

                    // --- 加载内置配置 ---
                    loadAndApplyConfig()

                    true
                }
                // Both tasks are already running; awaiting only keeps the coroutine alive until
                // both finish so the results can be logged.
                val sdkResult = init.await()
                val configResult = configTask.await()

                if (debug) Log.i("ValtaRa:", " AdManager:  initial()：init complete , sdkResult: $sdkResult , configResult: $configResult")
            }
        } else {
            Log.e("ValtaRa:", " AdManager:  initial()： sdk already initial")
        }
    }


    /**
     * If everything is already ready, the listener runs at once on the caller's thread and is not
     * stored. Otherwise it is stored under its class's name, and an earlier listener with
     * the same name is dropped.
     */
    fun addInitializedListener(listener: InitListener) {
        // After readiness the listener is never stored, so it cannot be called twice.
        if (isInitialized()) {
            listener.onInitialized()
            if (debug) Log.i("ValtaRa:", " AdManager:  addInitializedListener: onInitialized listener=$listener")
        } else {
            val simpleName = listener.javaClass.name
            // A linear scan over the values; since each add keeps names unique, at most one entry
            // matches and is removed.
            initListeners.entries.find { it.value == simpleName }?.let {
                initListeners.remove(it.key)
            }
            initListeners[listener] = simpleName
        }
    }


    /**
     * This runs once per finished init step, so it can run several times. It dispatches only when
     * all four flags are set. Listeners are removed when dispatched, so each one is notified
     * once. Off the main thread, nothing is dispatched if the
     * holder's handler is null.
     */
    fun notifySdkInitialized() {
        if (debug) {
            Log.i("ValtaRa:", " AdManager:  notifySdkInitialized: admob: ${admobReady.get()} , applovin: ${applovinReady.get()} " + ",topOn: ${topOnReady.get()}, config: ${configReady.get()}")
        }
        if (isInitialized()) {
            // On the main thread dispatch happens directly. Calls from the SDK pool or from SDK
            // callback threads are posted through the holder's handler instead. Repeated calls
            // after the first dispatch find an empty map and do nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatchInitialized()
            } else {
                AppContextHolder.getInstance().handler?.post { dispatchInitialized() }
            }
        }



    }

    /**
     * Fetches the remote config on IO and applies it on the main scope. A null config returns
     * early, which also skips the reward, ad-count and flag refreshes at the end.
     */
    private fun onRemoteUpdate() {
        scope.launch {
            val config = withContext(Dispatchers.IO) {
                AdConfigLoader.getAdConfig()
            }
            if (config == null) {
                if (debug) Log.e("ValtaRa:", " AdManager:  onRemoteUpdate: remote AdConfig is null")
                return@launch
            }
            // 远程配置更新
            val newVersion = config.version

            val oldVersion = AdConfigManager.getVersion()

            if (debug) Log.i("ValtaRa:", " AdManager:  onRemoteUpdate: newVersion = $newVersion , oldVersion = $oldVersion")
            // Scenes are replaced only for a strictly newer version. For example, a stored 3 and a
            // remote 4 applies the update, while a remote 3 goes straight to the refreshes below.
            if (newVersion > oldVersion) {
                if (AdConfigManager.getVersion() == config.version) {
                    if (ValtaRaLog.debugEnabled) Log.e(ValtaRaLog.TAG, "version not changed")
                } else {
                    // Cached ads from the current scenes are collected by oid before any scene is
                    // cleared, so already-loaded ads survive the swap. Scenes with an empty oid or
                    // no cache are skipped.
                    val statsMap = hashMapOf<String, List<CachedAd>>()

                    // 收集旧配置中所有已加载的广告
                    for (sn in AdSceneManager.scenes){

                        val oid = sn.oid
                        val stats = sn.getCachedAds()
                        if (oid.isNotEmpty() && stats.isNotEmpty()) {
                            statsMap[oid] = stats
                            val stickyMessage = AdSceneCacheMessage(
                                oid = oid,
                                scenes = stats
                            )
                            if (ValtaRaLog.debugEnabled) Log.i(ValtaRaLog.TAG, stickyMessage())
                        }
                    }
                    // 把旧场景的 listener 转移到新配置的场景
                    val newScenes = config.parseSources()
                    // If the remote config parses to no scenes, the old scenes stay in place.
                    // Their own cached ads are then put back below, and the version and restrictor
                    // are still updated.
                    if (newScenes.isNotEmpty()) {
                        // Listeners are copied per oid before each old scene is cleared. With
                        // duplicate oids, the later scene's listeners overwrite the earlier ones
                        // in the map.
                        val listeners = hashMapOf<String, ArrayList<AdListener2>>()
                        for(sn in AdSceneManager.scenes){
                            val oid = sn.oid
                            listeners[oid] = arrayListOf<AdListener2>().apply {
                                addAll(sn.listeners)
                            }
                            sn.clear()
                        }
                        // A new scene inherits listeners only when its oid existed before; new
                        // oids start with none.
                        newScenes.forEach {
                            listeners[it.oid]?.let { listener ->
                                it.addListeners(listener)
                            }
                        }
                        // The list is cleared and refilled in place, so code that holds the list
                        // object sees the new scenes.
                        AdSceneManager.scenes.apply {
                            clear()
                            addAll(newScenes)
                        }

                    }
                    // A summary of the carried-over caches, built from statsMap and only logged
                    // when debug logging is on.
                    val stickyMessage = AdSceneSizeMessage(
                        scenesByOid = statsMap
                    )
                    if (ValtaRaLog.debugEnabled) Log.i(ValtaRaLog.TAG, stickyMessage())

                    // 复用广告
                    if (statsMap.isNotEmpty()) {
                        // Each current scene whose oid had cached ads before the swap receives
                        // them.
                        for(sn in AdSceneManager.scenes){
                             statsMap [sn.oid]?.let {
                                 if(it.isNotEmpty()){
                                     sn.putCachedAds(it)
                                 }
                             }
                        }
                    }
                    // The version is stored after the scenes are swapped, so the next update
                    // compares against this config.
                    AdConfigManager.setVersion(config.version)

                    AdRestrictor.applyConfig(config)

                }
            }
            // These run on every non-null remote update, whatever the version comparison decided.
            GalvedexRewardManager.fetchRewardConfig(true)
            AdCountHelper.fetchAdCountConfig()

            // before is nullable. The event is posted only when a previous value existed and
            // differs: null to true is silent, while true to false posts EventMsg(54, false).
            val before = NewThemeRedDotState.newThemeEnabled
            val remote = RemoteConfigHelper.getString2("new_theme") == "1"
            NewThemeRedDotState.newThemeEnabled = remote
            if (before != null && before != remote) {
                EventBus.getDefault().post(EventMsg(54, NewThemeRedDotState.newThemeEnabled == true))
            }

            // AI Love 入口开关
            val solreRaBefore = SolreRaRepository.isAvailable()
            // Availability is compared before and after changing this flag, and EventMsg 55 is
            // posted only when it actually flips.
            SolreRaRepository.masterReplyEnabled = RemoteConfigHelper.getString2("rizz_master_reply") == "1"
            if (solreRaBefore != SolreRaRepository.isAvailable()) {
                EventBus.getDefault().post(EventMsg(55, SolreRaRepository.isAvailable()))
            }
        }
    }

    /**
     * Keys are snapshotted and the map cleared before calling out. A listener that registers again
     * during its callback then runs at once, because isInitialized is true, instead of altering
     * the map during iteration.
     */
    private fun dispatchInitialized() {
        val listeners = initListeners.keys.toList()
        initListeners.clear()
        for (key in listeners) {
            if (key != null) {
                key.onInitialized()
                if (debug) Log.i("ValtaRa:", " AdManager:  onSdkInitialized: listener=$key")
            }
        }
    }

    /**
     * 预加载共享广告
     */
    fun preloadSharedAds(activity: Activity) {
        // Before initialization this returns silently, except for the debug log; callers have to
        // retry later themselves.
        if (!isInitialized()) {
            if (debug) Log.e("ValtaRa:", " AdManager:  preloadSharedAds: not Complete Initial")
            return
        }

        BaseAd.preload(DetailEnter, activity)

        // The popup type is read uncached from remote config. An empty or non-numeric value leaves
        // 0, so "2" gives 2 and "x" gives 0.
        val popType = RemoteConfigHelper.getStringWithoutCache("kb_detail_poptype")
        var type = 0
        if (popType.isNotEmpty()) {
            try {
                popType.toIntOrNull()?.let { type = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        PopupRouter.preload(activity, type)

        BaseAd.preload(DetailNab, activity)
        BaseAd.preload(FeedNa, activity)
        // The fully qualified names are the wallpaper slots, distinct from the unlock FeedNa
        // imported above.
        BaseAd.preload(wallpaper.state.FeedNa, activity)

        BaseAd.preload(wallpaper.state.UnlockRw, activity)

        BaseAd.preload(TmUnlockRw, activity)
        // Values 1 and 2 choose SetupNab and anything else SetupNa; preloadSplashAd branches the
        // same way, so the shown slot matches the preloaded one.
        val remoteConfig = RemoteConfigHelper.getString2("activate_pop_style")
        if (remoteConfig == "1" || remoteConfig == "2") {
            BaseAd.preload(SetupNab, activity)
        } else {
            BaseAd.preload(SetupNa, activity)
        }
    }

    /**
     * 启动页：预加载 + 展示全屏/动画广告
     */
    fun preloadSplashAd(activity: Activity) {

        // Nothing is shown before initialization.
        if (!isInitialized()) {
            if (debug) Log.e("ValtaRa:", " AdManager:  preloadSplashAd: not Complete Initial")
            return
        }

        // Calls show with a null second argument for the feed slot and for the chosen setup slot.
        FeedNa.show(activity, null)
        val remoteConfig = RemoteConfigHelper.getString2("activate_pop_style")
        if (remoteConfig == "1" || remoteConfig == "2") {
            SetupNab.show(activity, null)
        } else {
            SetupNa.show(activity, null)
        }

    }

    /** AdMob、AppLovin、TopOn SDK 与广告配置是否都已就绪 */
    fun isInitialized(): Boolean = admobReady.get() && applovinReady.get() && topOnReady.get() && configReady.get()

    /** SDK 初始化完成监听器 */
    fun interface InitListener {
        // Called once per stored listener, either at registration time or from
        // dispatchInitialized.
        fun onInitialized()
    }

}
