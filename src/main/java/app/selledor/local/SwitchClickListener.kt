/*
 * Click handler picked by a type code: 0 opens the wallpaper detail settings dialog, 1 dismisses
 * the setup bottom sheet, 2 finishes ZaldaDexActivity, and any other value passes the caller and
 * clicked view to NativeAd.e.
 */
package app.selledor.local

import android.view.View
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.ui.result.ZaldaDexActivity
import com.vungle.ads.NativeAd
import app.setup.SetupBottomSheetFragment

class SwitchClickListener(private val caller: Any?, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> with(caller as AutoWallpaperDetailActivity) { showSettingDialog() }
            1 -> with(caller as SetupBottomSheetFragment) { dismiss() }
            2 -> with(caller as ZaldaDexActivity) { finish() }
            else -> NativeAd.e(caller as NativeAd, v)
        }
    }
}
