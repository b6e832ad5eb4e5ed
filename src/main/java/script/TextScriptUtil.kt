package script

/**
 * The writing system of a key label: 1 for Latin letters (drawn at the letter size), 0 for
 * anything else (symbols, digits, labels of other scripts).
 */
object TextScriptUtil {
    @JvmStatic
    fun getScriptType(text: String): Int {
        if (text.isEmpty()) return 0
        val codePoint = text.codePointAt(0)
        return if (Character.isLetter(codePoint) &&
            Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.LATIN
        ) 1 else 0
    }
}
