/*
 * Provides one shared interstitial ad slot under the tf_apply_exit_i key.
 */
package transform

import ads2.InterstitialAdSlot

class ExitTransform : InterstitialAdSlot("tf_apply_exit_i") {

    companion object {
        @JvmField
        val instance = ExitTransform()
    }

}
