package ads

import app.ads.base.BaseBannerAd
import unlock.FeedNa

/** Loaded native ads that lists place among their items. */
object AdLoadUtils {
    /** The theme feed's loaded native ad (tm_feed_na), or null when none is loaded. */
    fun cachedAd(): BaseBannerAd? = FeedNa.getLoadedAd()
}
