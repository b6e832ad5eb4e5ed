/*
 * Live wallpaper service whose engine shows one image at a time from the URL list in
 * AutoChangeSettings.userSetting, picked by the shared AutoChangeSettings.wallpaperIndex. Becoming
 * visible, a change notification or a double tap calls startChangeWallpaper. That method loads the
 * bitmap on AppCoroutineScope, stores it in frameBitmap and posts WHAT_DRAW_WALLPAPER to a
 * main-looper handler. handleMessage then locks the surface canvas, and drawFrame scales the
 * bitmap to fill it. Preview engines skip attach calls, URL tracking and double-tap advances.
 */
package com.bralerix.selledor.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.selledor.local.AutoChangeSettings
import app.selledor.local.ListenerEqualsPredicate
import engine.EngineHandlerCallback
import kotlinx.coroutines.launch
import loader.BitmapLoader
import app.ad.PrefStore
import app.selledor.registry.SelleDorReceiverRegistrar
import remoteconfig.AppCoroutineScope

private const val LOG_TAG = "AutoWallpaperService"

/** 绘制壁纸的消息 */
private const val WHAT_DRAW_WALLPAPER = 2

class AutoChangeWallpaperService : WallpaperService() {

  override fun onCreate() {
    super.onCreate()
    Log.i(LOG_TAG, "onCreate: ")
  }

  override fun onDestroy() {
    super.onDestroy()
    Log.i(LOG_TAG, "onDestroy: ")
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    Log.i(LOG_TAG, "onStartCommand: flags: $flags, startId: $startId")
    return super.onStartCommand(intent, flags, startId)
  }

  override fun onCreateEngine(): Engine {
    return AutoChangeEngine(applicationContext)
  }

  inner class AutoChangeEngine(private val appContext: Context) : Engine(), AutoChangeSettings.ChangeListener {

    /** 绘制的帧 */
    private var frameBitmap: Bitmap? = null

    /**
     * Set when the engine becomes visible; cleared when hidden, when no URL is found, or when
     * locking or posting a canvas throws. A visible event while it is set returns early.
     */
    @Volatile
    private var running = false

    /** surface 的宽度 */
    private var surfaceWidth = 0

    /** surface 的高度 */
    private var surfaceHeight = 0

    /** 缩放矩阵 */
    private val matrix = android.graphics.Matrix()

    /** 绘制画笔 */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 存储当前壁纸URL */
    private var currentUrl: String? = null

    /** 最近一次加载请求的序号 */
    @Volatile
    private var loadGeneration = 0

    /** 手势识别 */
    private val gestureDetector = GestureDetector(appContext, object : GestureDetector.SimpleOnGestureListener() {
      // Only a double tap on a non-preview engine with doubleTapEnable set advances the index and
      // reloads, drawing 1 ms after the load; the tap is consumed either way.
      override fun onDoubleTap(ev: MotionEvent): Boolean {
        val doubleTapEnable = AutoChangeSettings.userSetting?.setting?.doubleTapEnable
        Log.d(LOG_TAG, "Gesture: onDoubleTapEnable:  $doubleTapEnable")
        if (doubleTapEnable == true && !isPreview) {
          AutoChangeSettings.advanceWallpaperIndex()
          // 改变壁纸
          startChangeWallpaper(1L)
        }
        return true
      }
    })

    /** 绘制消息队列 */
    private val handler = Handler(Looper.getMainLooper(), EngineHandlerCallback(this))

    /**
     * Registers as a listener and restores wallpaperIndex from "pref_auto_wall_index", default 0.
     * When no user setting exists yet, attach() is launched without waiting for it.
     */
    override fun onCreate(surfaceHolder: SurfaceHolder?) {
      super.onCreate(surfaceHolder)
      Log.i(LOG_TAG, "Engine: onCreate: surfaceHolder: $surfaceHolder")
      AutoChangeSettings.addChangeListener(this)

      AutoChangeSettings.wallpaperIndex = PrefStore.getInt("pref_auto_wall_index", 0)

      if (AutoChangeSettings.userSetting == null) {
        AppCoroutineScope.launch {
          AutoChangeSettings.attach()
        }
        Log.d("AutoChangeSettings", "attach: loadWallpapers size: ${AutoChangeSettings.userSetting?.wallContent?.list?.size}")
      }
    }

    /**
     * Bumping loadGeneration makes any running load discard its bitmap, and the handler drops all
     * pending draws. The listener entry matching this engine is then removed.
     */
    override fun onDestroy() {
      super.onDestroy()
      Log.i(LOG_TAG, "Engine: onDestroy: ")
      running = false
      loadGeneration++
      handler.removeCallbacksAndMessages(null)
      AutoChangeSettings.listeners.removeAll(ListenerEqualsPredicate(this))
    }

    override fun onSurfaceChanged(surfaceHolder: SurfaceHolder?, format: Int, width: Int, height: Int) {
      super.onSurfaceChanged(surfaceHolder, format, width, height)
      Log.i(LOG_TAG, "Engine: onSurfaceChanged: holder: $surfaceHolder, format: $format, width: $width, height: $height")
      // Zero until the first surface change, in which case drawFrame draws the bitmap unscaled.
      surfaceWidth = width
      surfaceHeight = height
    }

    override fun onSurfaceCreated(surfaceHolder: SurfaceHolder?) {
      super.onSurfaceCreated(surfaceHolder)
      Log.i(LOG_TAG, "Engine: onSurfaceCreated: holder: $surfaceHolder")
    }

    override fun onSurfaceDestroyed(surfaceHolder: SurfaceHolder?) {
      super.onSurfaceDestroyed(surfaceHolder)
      Log.i(LOG_TAG, "Engine: onSurfaceDestroyed: holder: $surfaceHolder")
    }

    override fun onTouchEvent(event: MotionEvent) {
      super.onTouchEvent(event)
      Log.i(LOG_TAG, "Engine: onTouchEvent: action: ${event.action}")
      gestureDetector.onTouchEvent(event)
    }

    override fun onVisibilityChanged(visible: Boolean) {
      super.onVisibilityChanged(visible)
      Log.i(LOG_TAG, "Engine: onVisibilityChanged: visible: $visible")
      if (visible) {
        // 添加监听
        AutoChangeSettings.addChangeListener(this)
        if (running) {
          Log.w(LOG_TAG, "Engine: start: already running")
          return
        }
        // Set before the load starts, so a second visible event during loading does not start
        // another.
        running = true
        if (!isPreview) {
          AutoChangeSettings.attach(refresh = true)
        }
        // 发送更新
        startChangeWallpaper(0L)
        // 注册广播
        SelleDorReceiverRegistrar.registerReceiver()
      } else {
        // 删除绘制
        running = false
        // Only the queued draw is cancelled; a load already in flight still stores its bitmap and
        // posts a draw.
        handler.removeMessages(WHAT_DRAW_WALLPAPER)
      }
    }

    fun handleMessage(msg: Message) {
      val what = msg.what
      Log.d(LOG_TAG, "Engine: handler: callback: what: $what")
      when (what) {
        WHAT_DRAW_WALLPAPER -> {
          val holder = this.surfaceHolder
          // Without a valid surface there is nothing to draw, so the message is simply dropped.
          if (!holder.surface.isValid) {
            return
          }
          var canvas: Canvas? = null
          try {
            canvas = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              // 满足8.0以上 使用硬件加速绘制
              holder.lockHardwareCanvas()
            } else {
              holder.lockCanvas()
            }
            canvas?.let { drawFrame(it) }
          } catch (e: Exception) {
            // Any failure while locking or drawing clears running, so the next visible event
            // restarts loading.
            running = false
            Log.e(LOG_TAG, "Engine: lockCanvas failed: $e canvas $canvas $this")
          } finally {
            canvas?.let {
              try {
                holder.unlockCanvasAndPost(it)
              } catch (e: Exception) {
                running = false
                Log.e(LOG_TAG, "Engine: unlockCanvasAndPost failed: $e canvas $canvas $this")
              }
            }
          }
        }
      }
    }

    /**
     * Preview engines ignore change notifications; others reload the current index at once.
     */
    override fun onChanged() {
      Log.d(LOG_TAG, "Engine: onUpdate")
      if (!isPreview) {
        startChangeWallpaper(0L)
      }
    }

    private fun drawFrame(c: Canvas) {
      val bitmap = frameBitmap
      if (bitmap == null) {
        Log.w(LOG_TAG, "drawFrame: frameBitmap is null")
        return
      }
      // The matrix only scales, with no translation, so the image is anchored at the top-left
      // corner.
      matrix.reset()
      // 计算宽高方向的缩放比例
      if (surfaceWidth > 0 && surfaceHeight > 0) {
        val scaleWidth = surfaceWidth.toFloat() / bitmap.width
        val scaleHeight = surfaceHeight.toFloat() / bitmap.height

        // 取较大的缩放，保证填满 surface
        val scale = maxOf(scaleWidth, scaleHeight)
        matrix.postScale(scale, scale)
        Log.d(LOG_TAG, "Engine: drawFrame: scaleWidth: $scaleWidth, scaleHeight: $scaleHeight, scale: $scale")
      }

      c.drawBitmap(bitmap, matrix, paint)
    }

    private fun startChangeWallpaper(delay: Long) {
      val wallpapers = AutoChangeSettings.userSetting?.wallContent?.list
      val url = if (wallpapers != null) {
        // An index outside the list, such as 3 for a list of 3, is reset to 0 and saved back to
        // prefs.
        if ((AutoChangeSettings.wallpaperIndex < 0) || (AutoChangeSettings.wallpaperIndex >= wallpapers.size)) {
          AutoChangeSettings.wallpaperIndex = 0
          PrefStore.putInt("pref_auto_wall_index", AutoChangeSettings.wallpaperIndex)
        }
        val wallpaperUrl = wallpapers.getOrNull(AutoChangeSettings.wallpaperIndex)?.url
        Log.d("AutoChangeSettings", "getIndexAndIncrement: indexWallpaper: ${AutoChangeSettings.wallpaperIndex}, wallpapers.size: ${wallpapers.size}, url: $wallpaperUrl")
        wallpaperUrl
      } else {
        null
      }
      // A null list, null entry or empty URL stops the engine and drops any pending draw.
      if (url.isNullOrEmpty()) {
        running = false
        handler.removeMessages(WHAT_DRAW_WALLPAPER)
        Log.e(LOG_TAG, "Engine: startChangeWallpaper: wallpaper is null")
        return
      }
      val isUrlChanged = if (isPreview) {
        false
      } else {
        (url != currentUrl).also { currentUrl = url }
      }
      // Each call claims a new number that the coroutine compares after loading. When calls
      // overlap, only the last call's bitmap is drawn, whichever load finishes first.
      val generation = ++loadGeneration
      AppCoroutineScope.launch {
        val bitmap = BitmapLoader.load(url, appContext)
        if (!isPreview) {
          // Runs after the load and before the stale check, so even a superseded load still calls
          // attach with its own isUrlChanged.
          AutoChangeSettings.attach(isUrlChanged)
        }
        // A later load or the engine's destroy makes this bitmap stale, so it is not drawn.
        if (generation != loadGeneration) return@launch
        frameBitmap = bitmap
        // Replaces any draw still queued; the delay counts from when the load finished, not from
        // the call.
        handler.removeMessages(WHAT_DRAW_WALLPAPER)
        val msg = handler.obtainMessage(WHAT_DRAW_WALLPAPER)
        handler.sendMessageDelayed(msg, delay)
        Log.i(LOG_TAG, "Engine: sendDrawWallpaperMessage, delay: $delay")
        Log.i(LOG_TAG, "Engine: startChangeWallpaper: frameBitmap: $frameBitmap")
      }
    }
  }
}
