/*
 * Builds a log line marking a scene refill for the owner's oid.
 */
package ads.scene

class RefillSceneMessage(
    private val owner: AdSceneImpl,
) : () -> String {

    override fun invoke(): String {
        return "${owner.oid} --- refill scene ---"
    }
}
