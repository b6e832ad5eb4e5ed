package language

/** A language the keyboard offers: its locale tag (e.g. "en_US") and the name shown for it. */
data class LanguageItem(@JvmField val locale: String, @JvmField val name: String)
