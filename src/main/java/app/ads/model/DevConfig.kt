package app.ads.model

/**
 * Logging is on by default, under the tag "ValtaRa".
 */
data class DevConfig(
    val enableLog: Boolean = true,
    val logTag: String = "ValtaRa",
)
