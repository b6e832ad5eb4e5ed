/*
 * Wraps an app-open ad load in AdapterBase. When shown, it puts the base's splash ad into a new
 * RelativeLayout appended to the activity's content view, passing the bid token along; the context
 * argument is not used.
 */
package app.ads.mediation

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.base.AdapterBase
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

class AppOpenAdAdapter(
    rewardedConfig: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
) : AdapterBase(
    rewardedConfig,
    callback
) {

    /**
     * Must be assigned before showAd runs while a splash ad exists, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String

    override fun showAd(context: Context) {

        splashAd?.let { ad ->
            // The splash ad is shown in a container added to the activity's content view
            val content =
                RelativeLayout(activity)
            activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                .addView(content)

            ad.splashHandler?.show(content, bidToken)
        }
    }
}
