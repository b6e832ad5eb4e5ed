/*
 * Contract for display objects: it tests whether a full-screen ad may show and renders banner ads
 * into a container.
 */
package ad.display

import android.app.Activity
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.base.FullScreenAd

interface AdViewController {

    fun canShow(activity: Activity, ad: FullScreenAd): Boolean

    fun renderInto(container: ViewGroup, ad: BaseBannerAd): BaseBannerAd?
}
