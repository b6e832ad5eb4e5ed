/*
 * Broadcast receiver that moves the shared auto-change wallpaper index forward on two events: the
 * app's own update action and the user unlocking the phone. On each, it advances the index in
 * AutoChangeSettings. It notifies AutoChangeSettings' change listeners only when this app's
 * AutoChangeWallpaperService is the active wallpaper.
 */
package com.bralerix.selledor.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.selledor.local.AutoChangeSettings
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.service.AutoChangeWallpaperService
import app.util2.GlobalFlags
import app.util2.findWallpaperInfo

// auto change wallpaper receiver
class SelleDorReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent) {
    val action = intent.action
    if (action == null) {
      return
    }
    context ?: return
    if (GlobalFlags.enabled) {
      Log.d("AutoChangeSettings", "SelleDorReceiver -> onReceive() action = $action")
    }
    when (action) {
      "com.bralerix.selledor.action.update" -> {
        val userSetting = AutoChangeSettings.userSetting ?: return
        val intervalName = userSetting.setting.intervalName
        val specificName = userSetting.setting.specificName
        // When both intervalName and specificName equal SelleDorSetting.DEFAULT_TIME_NAME, the
        // broadcast is ignored and the index stays put.
        if ((intervalName == SelleDorSetting.DEFAULT_TIME_NAME) &&
          (specificName == SelleDorSetting.DEFAULT_TIME_NAME)){
         return
        }
        AutoChangeSettings.advanceWallpaperIndex()
        // True only when the active wallpaper's package is this app and its service is
        // AutoChangeWallpaperService; a null info or any exception counts as false.
        val isServiceOnTop = try {
          context.findWallpaperInfo().let {
            it != null && TextUtils.equals(it.packageName, context.packageName)
              && TextUtils.equals(it.serviceName, AutoChangeWallpaperService::class.qualifiedName)
          }
        } catch (e: Throwable) {
          e.printStackTrace()
          false
        }
        if (isServiceOnTop) {
          AutoChangeSettings.notifyChangeListeners()
        }
        // Runs whether or not the service is active, unlike the unlock branch, which never calls
        // attach.
        AutoChangeSettings.attach(true)
      }
      Intent.ACTION_USER_PRESENT -> {
        val userSetting = AutoChangeSettings.userSetting
        if (userSetting?.setting?.phoneUnlockEnable == true) {
          AutoChangeSettings.advanceWallpaperIndex()
          val isServiceOnTop = try {
            context.findWallpaperInfo().let {
              it != null && TextUtils.equals(it.packageName, context.packageName) && TextUtils.equals(it.serviceName, AutoChangeWallpaperService::class.qualifiedName)
            }
          } catch (e: Throwable) {
            e.printStackTrace()
            false
          }
          if (isServiceOnTop) {
            AutoChangeSettings.notifyChangeListeners()
          }
        }
      }
    }
  }
}
