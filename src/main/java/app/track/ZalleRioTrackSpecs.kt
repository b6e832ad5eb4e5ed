/*
 * Builds the TrackSpec for a cool font resource, with title, key, unlock list and zeroed
 * target/isTp only when a resource is given.
 */
package app.track

import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.lock
import com.bralerix.plugin.track.TrackSpec

object ZalleRioTrackSpecs {

    fun createZalleRioSpec(pageName: String, resouce: ZalleRioResouce?): TrackSpec {
        return TrackSpec().also {
            it.pageName = pageName
            it.type = "cool_font"
            if (resouce != null) {
                it.title = resouce.preview
                it.key = resouce.getID()
                it.unlockList = resouce.getZalleRioType()
                it.target = "0"
                it.isTp = "0"
            }
            // Runs even when `resouce` is null, with whatever `lock()` returns for it.
            it.applyLockInfo(resouce.lock())
        }
    }

}
