package legacyanalytics

/** Told that the analytics state it watches has changed. */
fun interface AnalyticsCallback {
    fun notifyChanged()
}
