/*
 * Builds a log line naming the owner's oid and the ad unit being refilled.
 */
package ads.scene

import com.kk.valtara.config.AdUnit

class RefillUnitMessage(
    private val owner: AdSceneImpl,
    private val unit: AdUnit,
) : () -> String {

    override fun invoke(): String {
        return "${owner.oid} refillUnit(): --- refill $unit ---"
    }
}
