package config

/** Switches the app sets once a piece of its configuration has arrived. */
object ConfigFlags {
    /** Set once the Meta SDK's event rules were asked for (RulesLoader), whatever came back. */
    @JvmField
    var rulesLoaded = false
}
