/*
 * A TopOnLoader subclass that passes its constructor arguments straight through; load only calls
 * the parent's load.
 */
package app.fullscreenad

import android.app.Activity
import valvabex.AdUnitListener
import app.topon.TopOnLoader
import com.kk.valtara.config.AdUnit

public class FullScreenAdShower(
    oid: String,
    adUnit: AdUnit,
    adUnitListener: AdUnitListener
) : TopOnLoader(oid, adUnit, adUnitListener) {

    override fun load(activity: Activity) {
        super.load(activity);
    }
}
