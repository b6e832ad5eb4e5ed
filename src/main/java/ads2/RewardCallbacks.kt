/*
 * Holds one reward-video tracking callback for each of AdMob, AppLovin and TopOn, each
 * implementing that platform's own listener interface. Every handler builds the same four-key
 * bundle, differing only in ad_platform, and logs it to Firebase under the reward_video layout
 * with either a show or an award action.
 */
package ads2

import ad.revenue.FirebaseReporter
import ads.callback.RewardEventListener
import app.ads.callback.AdEventCallback
import app.subscribe.listener.ResultCallback
import app.track.TrackDefaults
import bundle.BundleFactory

object RewardCallbacks {

    /**
     * Each callback is created once, when the object is first accessed, and these properties
     * always return that same instance.
     */
    val admobCallback : AdEventCallback = AdmobRewardCallback()
    val appLovinCallback : ResultCallback = AppLovinRewardCallback()
    val topOnCallback : RewardEventListener = TopOnRewardCallback()


    class AdmobRewardCallback : AdEventCallback {
        // 广告显示
        override fun notifyShown(oid: String, adSource: String?) {
            // open_type is read from TrackDefaults at event time, so the event carries whatever
            // value is current when the ad shows. A null ad source is stored as an empty string.
            val params = BundleFactory.create().apply {
                putString("open_type", TrackDefaults.openType)
                putString("oid", oid)
                putString("ad_platform", "Admob")
                putString("ad_source", adSource ?: "")
            }
            FirebaseReporter.logLayoutEvent("reward_video", "show", params)
        }

        // 广告奖励
        override fun notifyRewarded(oid: String, adSource: String?) {
            // A bundle is requested from BundleFactory on every call rather than reused from
            // notifyShown.
            val params = BundleFactory.create().apply {
                putString("open_type", TrackDefaults.openType)
                putString("oid", oid)
                putString("ad_platform", "Admob")
                putString("ad_source", adSource ?: "")
            }
            FirebaseReporter.logLayoutEvent("reward_video", "award", params)
        }
    }

    class AppLovinRewardCallback : ResultCallback {
        /**
         * AppLovin success is logged under the show action, with the platform name AppLovin rather
         * than Admob.
         */
        override fun onSuccess(oid: String, adSource: String?) {
            val params = BundleFactory.create().apply {
                putString("open_type", TrackDefaults.openType)
                putString("oid", oid)
                putString("ad_platform", "AppLovin")
                putString("ad_source", adSource ?: "")
            }
            FirebaseReporter.logLayoutEvent("reward_video", "show", params)
        }

        override fun onError(oid: String, adSource: String?) {
            val params = BundleFactory.create().apply {
                putString("open_type", TrackDefaults.openType)
                putString("oid", oid)
                putString("ad_platform", "AppLovin")
                putString("ad_source", adSource ?: "")
            }
            FirebaseReporter.logLayoutEvent("reward_video", "award", params)
        }
    }

    class TopOnRewardCallback : RewardEventListener {
        /**
         * onAdShown reports "show" and onRewardEarned reports "award", matching the other two
         * platforms.
         */
        override fun onAdShown(oid: String, adSource: String?) {
            val params = BundleFactory.create().apply {
                putString("open_type", TrackDefaults.openType)
                putString("oid", oid)
                putString("ad_platform", "TopOn")
                putString("ad_source", adSource ?: "")
            }
            FirebaseReporter.logLayoutEvent("reward_video", "show", params)
        }

        override fun onRewardEarned(oid: String, adSource: String?) {
            // Uses the same keys as onAdShown with the platform TopOn; only the action differs,
            // award instead of show.
            val params = BundleFactory.create().apply {
                putString("open_type", TrackDefaults.openType)
                putString("oid", oid)
                putString("ad_platform", "TopOn")
                putString("ad_source", adSource ?: "")
            }
            FirebaseReporter.logLayoutEvent("reward_video", "award", params)
        }
    }
}
