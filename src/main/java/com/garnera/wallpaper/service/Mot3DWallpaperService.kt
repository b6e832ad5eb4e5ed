/*
 * Hosts a live wallpaper that renders through a single UnityPlayer shared by every engine the
 * system creates. Engines count live surfaces and visible engines in service fields, create the
 * player on the first surface and destroy it when the last surface goes. Only the engine held in
 * currentEngine has its surface attached to the player, and a newly visible engine takes it over.
 * An asset string read from a file is sent to Unity when a surface is created, and again after a
 * change broadcast once the wallpaper is visible.
 */
package com.garnera.wallpaper.service

import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer
import filecheck.checkExists
import java.io.File
import kotlin.math.max
import app.wallpaper2.WallpaperUnityPlayer

class Mot3DWallpaperService : WallpaperService() {

    /**
     * Shared by all engines; stays null while no surface exists.
     */
    private var unityPlayer: UnityPlayer? = null
    /**
     * The engine whose surface the player draws to; updateDisplay does nothing for any other
     * engine.
     */
    private var currentEngine: MotEngine? = null
    /**
     * Visible-engine count: the player resumes when it rises to 1 and pauses when it falls to 0.
     */
    private var visibleEngines: Int = 0
    /**
     * Counts live surfaces, not engine objects: onSurfaceCreated increments it and
     * onSurfaceDestroyed decrements it.
     */
    private var engines: Int = 0
    /**
     * Holds the visibility last reported by any engine; checkResourceChanged acts only while it is
     * true.
     */
    private var visible: Boolean = false
    /**
     * Last string sent to Unity; "1;1" is used when the asset file is empty or reading it throws.
     */
    private var asset: String = "1;1"

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i(TAG, "onConfigurationChanged: ")
        unityPlayer?.configurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "onCreate: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy: ")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.i(TAG, "onLowMemory: ")
        unityPlayer?.lowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.i(TAG, "onTrimMemory: level: $level")
        // Only the critical level reaches Unity; other levels are just logged.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer?.lowMemory()
        }
    }

    override fun onCreateEngine(): Engine {
        // Each call builds a new engine, so several can exist at once and all share the service
        // fields above.
        return MotEngine(this)
    }

    inner class MotEngine(private val context: Context) : Engine(),
        IUnityPlayerLifecycleEvents {

        // 添加一个标志位来跟踪资源变更
        private var resourceChanged = false

        /**
         * Each engine registers its own instance of this receiver in onCreate.
         */
        private val resourceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action.orEmpty()
                Log.i(TAG, "onReceive: action: $action, extras: ${intent?.extras}")
                // Other actions are ignored. The flag stays set while the wallpaper is hidden, so
                // the change is applied later from onVisibilityChanged.
                if (action == "action.com.motphys.wallpaper.changed") {
                    // 标记变更
                    resourceChanged = true
                    checkResourceChanged() // 立即检查一次
                }
            }
        }

        // 辅助方法，在适当时机检查和处理变更
        private fun checkResourceChanged() {
            Log.i(TAG, "Engine: checkResourceChanged: hasResourceChanged: $resourceChanged, hasVisible: $visible")
            // Example: a broadcast arrives while hidden, so nothing loads; when visibleEngines
            // next reaches 1, this runs again and loads the asset.
            if (resourceChanged && visible) {
                // If the existence check or the read throws, the stack trace is printed and "1;1"
                // is used instead.
                asset = runCatching {
                    val assetFile = File(context.filesDir, "motphys_wallpaper_asset")
                    assetFile.checkExists()
                    assetFile.readText().ifEmpty{"1;1"}
                }.onFailure { it.printStackTrace() }
                    .getOrDefault("1;1")
                UnityPlayer.UnitySendMessage("ChangeManager", "LoadNewSceneAndTexture", asset)
                Log.i(TAG, "Engine: checkResourceChanged: newAsset: $asset")
                // 重置资源变更标志
                resourceChanged = false
            }
        }

        private fun updateDisplay() {
            // Compared by identity so a background engine cannot redirect the player's output to
            // its own surface.
            if (this@Mot3DWallpaperService.currentEngine === this) {
                unityPlayer?.displayChanged(0, surfaceHolder.surface)
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            Log.i(TAG, "Engine: onCreate: ")
            // 初始化资源变更标志
            resourceChanged = false
            // 注册广播接收器
            val intentFilter = IntentFilter("action.com.motphys.wallpaper.changed")
            // Registered on the application context, which is why onDestroy unregisters it on that
            // same context.
            ContextCompat.registerReceiver(
                applicationContext,
                resourceReceiver,
                intentFilter,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        override fun onDestroy() {
            applicationContext.unregisterReceiver(resourceReceiver)
            // 重置资源变更标志
            resourceChanged = false
            super.onDestroy()
            Log.i(TAG, "Engine: onDestroy: ")
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            engines++
            currentEngine = this
            super.onSurfaceCreated(holder)
            Log.i(TAG, "Engine: onSurfaceCreated: visibleEngines: $visibleEngines")
            // The first live surface starts the visibility count from zero.
            if (engines == 1) {
                visibleEngines = 0
            }
            // The player is built only for the first surface; later engines reuse it.
            if (engines == 1 && unityPlayer == null) {
                unityPlayer = WallpaperUnityPlayer(context, this)
            }
            // 加载资源
            asset = runCatching {
                val assetFile = File(context.filesDir, "motphys_wallpaper_asset")
                assetFile.checkExists()
                assetFile.readText().ifEmpty{"1;1"}
            }.onFailure { it.printStackTrace() }
                .getOrDefault("1;1")
            // Sent on every surface creation, whether or not the engine is visible yet.
            UnityPlayer.UnitySendMessage("ChangeManager", "LoadNewSceneAndTexture", asset)
            updateDisplay()
            Log.i(TAG, "Engine: onSurfaceCreated: asset: $asset , engines: $engines , visibleEngines: $visibleEngines")
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            Log.i(TAG, "Engine: onSurfaceDestroyed: visibleEngines: $visibleEngines, engines: $engines")
            engines--
            if (currentEngine === this) {
                unityPlayer?.apply {
                    windowFocusChanged(false)
                    pause()
                    displayChanged(0, null)
                }
            }
            // Last surface gone: the player is destroyed and currentEngine is cleared, so the next
            // surface builds a fresh player.
            if (engines == 0) {
                unityPlayer?.destroy()
                unityPlayer = null
                currentEngine = null
            }
            super.onSurfaceDestroyed(holder)
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            // Touches from any engine are forwarded, not only those from currentEngine.
            unityPlayer?.injectEvent(event)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            Log.i(TAG, "Engine: onVisibilityChanged: visible: $visible")
            // Stored on the service, so the last engine to report sets it for all engines.
            this@Mot3DWallpaperService.visible = visible
            if (visible) {
                Log.i(TAG, "onResumeUnityEngine: visibleEngines: $visibleEngines")
                visibleEngines++
                currentEngine?.let { currentEngine ->
                    if (currentEngine !== this) {
                        this@Mot3DWallpaperService.currentEngine = this
                        unityPlayer?.apply {
                            windowFocusChanged(false)
                            pause()
                            val parent = view.parent
                            if (parent is ViewGroup) {
                                parent.removeAllViews()
                            }
                            displayChanged(0, null)
                        }
                        updateDisplay()
                    } else {
                        updateDisplay()
                    }
                    // Resume happens only on the transition to the first visible engine. For
                    // example, 0 to 1 resumes the player, while 1 to 2 does not.
                    if (visibleEngines == 1) {
                        unityPlayer?.apply {
                            resume()
                            windowFocusChanged(true)
                        }
                        // 在指定时机检查资源是否变更
                        checkResourceChanged()
                    }
                }
            } else {
                visibleEngines--
                // 可见计数不能超过引擎数量
                if (visibleEngines >= engines) {
                    visibleEngines = max(engines - 1, 0)
                }
                if (currentEngine != null) {
                    Log.i(TAG, "onPauseUnityEngine: visibleEngines: $visibleEngines")
                    // The player pauses only when no engine is counted as visible.
                    if (visibleEngines == 0) {
                        unityPlayer?.apply {
                            windowFocusChanged(false)
                            pause()
                        }
                    }
                }
            }
        }

        /**
         * Unity lifecycle callbacks are only logged; they change no state.
         */
        override fun onUnityPlayerQuitted() {
            Log.i(TAG, "Engine: onUnityPlayerQuitted: ")
        }

        override fun onUnityPlayerUnloaded() {
            Log.i(TAG, "Engine: onUnityPlayerUnloaded: ")
        }
    }

    companion object {
        private const val TAG = "Mot3DWallpaperService"
    }
}
