package paid

import ad.adapter.AdMobHelper
import ads.appopen.AppOpenAdWrapper
import app.ads.model.AdFormat
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Reports each paid event of an AdMob app-open ad under the wrapper's oid (its delegate oid when set).
 */
class PaidEventListener(private val wrapper: AppOpenAdWrapper) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        val ad = wrapper.appOpenAd
        AdMobHelper.reportPaidEvent(
            wrapper.delegateOid ?: wrapper.oid,
            value,
            AdFormat.APP_OPEN,
            ad.adUnitId,
            AdMobHelper.removeMediationPrefix(ad.responseInfo.mediationAdapterClassName),
        )
    }
}
