/*
 * Routes view clicks for several screens through one listener, picking the behaviour by the id
 * given at construction and casting target to the type that behaviour needs. On the subscription
 * screen, a click closes the screen, opens the policy page, or checks connectivity, starts billing
 * for the selected product and reports the click. The other ids show a wallpaper setting dialog,
 * finish setup step one, or hand the target and view to NativeAd.d.
 */
package subscribe

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import app.track.TrackReporter
import app.track.readFromIntent
import app.ui.util.RateAppHelper
import app.util2.ConsumableEvent
import app.setup.SetupBottomFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.sdk.BillingHelper
import com.kk.subscribe.ui.SubscribeActivity
import com.kk.subscribe.ui.model.ProductConfig
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.plugin.track.TrackSpec
import com.vungle.ads.NativeAd

/**
 * The target must be the class that matches id, or the cast in onClick throws ClassCastException.
 */
internal class SubscribeClickHandler(
    private val target: Any,
    private val id: Int
) : View.OnClickListener {

    /**
     * Any id outside these three falls through to the NativeAd branch.
     */
    companion object {
        const val CONFIRM = 0
        const val SET_WALLPAPER = 1
        const val SETKB = 2
    }

    override fun onClick(v: View?) {
        when (id) {
            CONFIRM -> {
                val activity = target as SubscribeActivity
                when (v?.id) {
                    R.id.closeIV -> activity.finish()

                    // When no ProductConfig in the adapter list is selected, nothing happens and
                    // nothing is reported.
                    R.id.continueLayout -> {
                        // The product currently selected in the adapter list
                        val product = activity.itemAdapter?.items
                            ?.firstOrNull { it is ProductConfig && it.isSelect } as ProductConfig?
                        if (product != null) {
                            val viewModel = activity.viewModel
                            val context: Context = activity.applicationContext
                            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            var info: NetworkInfo? = null
                            // If the lookup throws, info stays null, so the click is handled the
                            // same as having no network.
                            try {
                                info = manager.activeNetworkInfo
                            } catch (e: Exception) {
                            }
                            if (info == null || !info.isConnected) {
                                viewModel.messageData.value = ConsumableEvent(R.string.network_error)
                            } else {
                                // The chosen product and sku are stored on the view model before
                                // the billing flow is launched.
                                viewModel.selectedProduct = product
                                viewModel.selectedSku = product.sku
                                BillingHelper.launchBillingFlow(activity, product.sku)
                            }
                            // Tracking runs whether or not the network was available. If the
                            // intent holds no TrackSpec, the extras and fields are skipped and the
                            // report is sent with a null spec.
                            val spec: TrackSpec? = activity.intent?.readFromIntent()
                            if (spec != null) {
                                spec.putExtra("sku", product.sku ?: "")
                                spec.putExtra("price", product.price ?: "")
                            }
                            spec?.costCnt = -1
                            spec?.unlockType = "0"
                            TrackReporter.report("subscription_page", "subscription_click", spec)
                        }
                    }

                    R.id.tvPolicy -> RateAppHelper.openUrl(activity, "https://policy.example/privacy-policy-en.html")
                }
            }

            SET_WALLPAPER -> {
                val activity = target as AutoWallpaperDetailActivity
                activity.showSettingDialog()
            }

            SETKB -> {
                val activity = target as SetupBottomFragment
                // Only step 1 sets a result code and dismisses the fragment; any other step
                // ignores the click.
                if (activity.step == 1) {
                    activity.resultCode = "result_step1"
                    activity.dismiss()
                }
            }

            else -> {
                NativeAd.d(target as NativeAd, v)
            }
        }
    }
}
