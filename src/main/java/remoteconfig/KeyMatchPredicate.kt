package remoteconfig

/** Matches a registered callback by equality. */
class KeyMatchPredicate(
    private val callback: RemoteConfigHelper.ConfigCallback
) : (RemoteConfigHelper.ConfigCallback) -> Boolean {
    /**
     * Compares with equals, so any equal callback matches, not only the same instance.
     */
    override fun invoke(item: RemoteConfigHelper.ConfigCallback): Boolean = item == callback
}
