/*
 * Names the entry points, each with a string key that is a constructor parameter only, not a
 * readable property.
 */
package app.track

enum class EntryPoint(key: String) {
    MENU("menu"), KB_THEME("kb_theme"), COOL_FONT("cool_font"),
    STICKER_FONT("sticker_font"), PASTE("paste"), BRITENIX("britenix");
}
