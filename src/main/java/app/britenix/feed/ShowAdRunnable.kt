/*
 * Shows a banner ad slot in the fragment's activity, with a callback tied to the given position.
 */
package app.britenix.feed

import ads2.BannerAdSlot

class ShowAdRunnable(private val owner: BritenixListFragment, private val feedNativeAd: BannerAdSlot, private val position: Int) : Runnable {
    override fun run() {
        val self = owner

        // The ad is shown only if the activity exists and is neither finishing nor destroyed;
        // activity is checked for null before each call, because requireActivity throws when the
        // fragment has no activity.
        if (self.activity != null && !self.requireActivity().isFinishing) {
            if (self.activity != null && !self.requireActivity().isDestroyed) {
                self.requireActivity().let {
                    feedNativeAd.show(it, BritenixAdCallback(self, position))
                }
            }
        }
    }
}
