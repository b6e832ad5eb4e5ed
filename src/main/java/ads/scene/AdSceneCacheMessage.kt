/*
 * Builds a log line reporting an ad placement id and how many cached ads it holds; the text is
 * only assembled when the function is invoked.
 */
package ads.scene

import app.ads.base.CachedAd

class AdSceneCacheMessage(
    private val oid: String,
    private val scenes: List<CachedAd>,
) : () -> String {

    override fun invoke(): String {
        return StringBuilder("getAdScenesCache: ")
            .append("oid: ")
            .append(oid)
            .append(" , ")
            .append("adCache size: ")
            .append(scenes.size)
            .toString()
    }
}
