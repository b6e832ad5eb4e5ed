/*
 * Builds a log line with the number of placement ids in the map, not the total number of cached
 * ads.
 */
package ads.scene

import app.ads.base.CachedAd

class AdSceneSizeMessage(
    private val scenesByOid: Map<String, List<CachedAd>>,
) : () -> String {

    override fun invoke(): String {
        return StringBuilder("AdScenes: ")
            .append("oid ad size: ")
            .append(scenesByOid.size)
            .toString()
    }
}
