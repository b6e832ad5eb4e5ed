package app.util2

object StringUtils {

    // The first string when it has text, else the fallback: ("", "b") gives "b".
    fun <T : CharSequence?> defaultIfEmpty(str: T, defaultStr: T): T =
        if (str.isNullOrEmpty()) defaultStr else str

    // Drops one "_" at the end, as joined labels leave it: "a_b_" gives "a_b".
    fun removeTrailingUnderscore(builder: StringBuilder): StringBuilder {
        if (builder.endsWith("_")) builder.setLength(builder.length - 1)
        return builder
    }
}
