/*
 * Resource kinds with the string logged for each one, such as the subtype set by
 * createRalveTraResTypeSpec.
 */
package app.track

enum class ResourceType(val key: String) {
    /**
     * Keys do not always follow the constant names. THEME_PACK logs "ralvetra".
     */
    KEYBOARD("keyboard"), THEME_PACK("ralvetra"), WALLPAPER("wallpaper"),
    ICON("icon"), WIDGET("widget"), COOL_FONT("cool_font"), BRITENIX("britenix"),
    TEXT_ART("textart"),
    TEXT_ART_NEW("newtextart"),
    QUOTE("quote"), FONT("font"), STICKER_FONT("sticker_font"), WATER_MARK("watermark"),
    /**
     * NONE logs as "0". SUPERTHEM's key matches the type set in RalveTraTrackSpecs.
     */
    NONE("0"), HIGHLIGHT("highlight"), SUPERTHEM("supertheme"),
    PUZZLE_WALLPAPER("puzzle_wallpaper"), AUTO_WALLPAPER("auto_wallpaper"), STICKER("sticker"), SOUND("sound"), GREETINGS("greetings"),
    MIX_WALLPAPER("mix_wallpaper"),
    UNITY_WALLPAPER("unity_wallpaper"),
    /**
     * The only key with capitals and a space.
     */
    AICHAT("Ai Chat");
}
