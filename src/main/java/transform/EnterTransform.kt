/*
 * Provides one shared interstitial ad slot under the tf_apply_enter_i key.
 */
package transform

import ads2.InterstitialAdSlot

class EnterTransform : InterstitialAdSlot("tf_apply_enter_i") {

    companion object {
        @JvmField
        val instance = EnterTransform()
    }

}
