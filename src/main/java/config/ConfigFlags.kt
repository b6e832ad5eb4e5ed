package config

/** Switches the app sets once a piece of its configuration has arrived. */
object ConfigFlags {
    /** Set once the Meta SDK's event rules were asked for (RulesLoader), whatever came back. */
    @JvmField
    var rulesLoaded = false

    /** The last word committed by the keyboard, with the correction that was offered and what was typed. */
    @JvmField
    var lastSuggested: String? = null

    @JvmField
    var lastTyped: String? = null

    @JvmField
    var lastCommitted: String? = null

    @JvmStatic
    fun recordCommit(suggested: String?, typed: String?, committed: String?) {
        lastSuggested = suggested
        lastTyped = typed
        lastCommitted = committed
    }
}
