/*
 * Formats an AdSceneImpl's refill, fill count, format, scatter and strategy settings as a debug
 * log line, and only when invoked.
 */
package ads.scene

class SceneInitMessage(
    val oid: String,
    val scene: AdSceneImpl,
) : () -> String {
    override fun invoke(): String = " $oid , AdSceneImpl:  init: refill: ${scene.refill}" +
            " , fillCount: ${scene.fillCount}" +
            " , isFullscreenFormat: ${scene.isFullscreenFormat}" +
            " , scatterLoading: ${scene.scatterLoading}" +
            " , loadStrategy: ${scene.loadStrategy}"
}
