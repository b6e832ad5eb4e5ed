package language

import android.content.Context
import android.preference.PreferenceManager
import appcontext.AppContextHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import java.util.Locale

/**
 * The keyboard's languages (res/values arrays_shell.xml, keyboard_language_locales) and the ones the user enabled,
 * kept in the preference "pref_keyboard_languages" (English until the user chooses).
 */
class LanguageManager private constructor(private val context: Context) {

    @JvmField
    val languages: ArrayList<LanguageItem> = ArrayList(
        context.resources.getStringArray(R.array.keyboard_language_locales).map { tag ->
            val parts = tag.split('_')
            val locale = if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
            LanguageItem(tag, locale.getDisplayName(locale))
        }
    )

    @Suppress("DEPRECATION")
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    fun getEnabled(): Set<String> = prefs.getStringSet(KEY, null) ?: setOf(DEFAULT)

    fun isEnabled(item: LanguageItem): Boolean = item.locale in getEnabled()

    /** Enables or disables [item]; the last enabled language stays enabled. */
    fun setEnabled(item: LanguageItem, enabled: Boolean) {
        val current = getEnabled().toMutableSet()
        if (enabled) current.add(item.locale) else if (current.size > 1) current.remove(item.locale)
        prefs.edit().putStringSet(KEY, current).apply()
    }

    companion object {
        private const val KEY = "pref_keyboard_languages"
        private const val DEFAULT = "en_US"
        private var instance: LanguageManager? = null

        @JvmStatic
        fun getInstance(): LanguageManager? {
            val context = AppContextHolder.getInstance().getContext() ?: return null
            return instance ?: LanguageManager(context.applicationContext).also { instance = it }
        }
    }
}
