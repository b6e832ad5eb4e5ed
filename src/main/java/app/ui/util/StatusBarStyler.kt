/*
 * Configures an activity's status and navigation bars through ImmersionBar presets: a caller-given
 * colour, the status_bar colour, or a transparent status bar with or without system-window
 * fitting. Each preset builds its settings and applies them with init(), and any exception is
 * swallowed so a failure never reaches the caller.
 */
package app.ui.util

import android.app.Activity
import androidx.annotation.ColorInt
import com.gyf.immersionbar.ImmersionBar
import com.ikeyboard.theme.pink.rgb.heart.R

object StatusBarStyler {

    /**
     * statusBarRes is a colour value, not a resource id, so the Int variants of the colour setters
     * are used; it colours status and navigation bars alike.
     */
    fun applyColorStyle(activity: Activity, @ColorInt statusBarRes: Int) {
        try {
            ImmersionBar.with(activity)
                .barColorInt(statusBarRes)
                .statusBarColorInt(statusBarRes)
                .navigationBarColorInt(statusBarRes)
                .statusBarDarkFont(true, 0.2f)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .autoDarkModeEnable(true)
                .navigationBarEnable(true)
                .init()
        } catch (e: Exception) {
        }
    }

    fun applyDefaultStyle(activity: Activity) {
        try {
            // Same chain as applyColorStyle but with the status_bar colour resource, which
            // ImmersionBar resolves itself.
            ImmersionBar.with(activity)
                .barColor(R.color.status_bar)
                .statusBarColor(R.color.status_bar)
                .navigationBarColor(R.color.status_bar)
                .statusBarDarkFont(true, 0.2f)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .autoDarkModeEnable(true)
                .navigationBarEnable(true)
                .init()
        } catch (e: Exception) {
        }
    }

    fun applyTransparentStyle(activity: Activity) {
        try {
            // There is no statusBarDarkFont call here, so icon colour is left to the auto
            // dark-mode settings; the navigation bar is white.
            ImmersionBar.with(activity)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .autoDarkModeEnable(true)
                .navigationBarEnable(true)
                .init()
        } catch (e: Exception) {
        }
    }

    fun applyTransparentNoFit(activity: Activity) {
        try {
            ImmersionBar.with(activity)
                .transparentStatusBar()
                .navigationBarColor(R.color.status_bar)
                .statusBarDarkFont(true, 0.2f)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(false)
                .navigationBarEnable(true)
                .init()
        } catch (e: Exception) {
        }
    }
}
