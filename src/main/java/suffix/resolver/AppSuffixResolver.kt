/*
 * Picks a suffix for a package and key from the key sets held by ThemeFileUtils.
 */
package suffix.resolver

import app.theme2.ThemeFileUtils
import java.util.HashSet

object AppSuffixResolver {
    lateinit var suffix: String

    /** Returns "_wa" or "_tg" when the key is registered for WhatsApp or Telegram, else "". */
    @JvmStatic
    fun resolveSuffix(
        packageName: String?,
        key: String?
    ): String {
        // The && skips the set unless the package matches. A null set is first replaced by an
        // empty one, so the key then matches nothing and the next check runs.
        val matches = packageName == "com.whatsapp" && run {
            if (ThemeFileUtils.whatsappKeys == null) {
                ThemeFileUtils.whatsappKeys = HashSet()
            }
            ThemeFileUtils.whatsappKeys?.contains(key) == true
        }
        if (matches) return "_wa"
        val matches2 = packageName == "org.telegram.messenger" && run {
            if (ThemeFileUtils.telegramKeys == null) {
                ThemeFileUtils.telegramKeys = HashSet()
            }
            ThemeFileUtils.telegramKeys?.contains(key) == true
        }
        return if (matches2) "_tg" else ""
    }
}
