/*
 * Says how the user reached the home list. HomeListTracker sends the key as `entry_type` and falls
 * back to RETURN_LIST when no type was passed.
 */
package app.track

enum class HomeListEntryType(val key: String) {
    OPEN_APP("open_app"),
    SWITCH_BAR("switch_bar"),
    SWITCH_TAB("switch_tab"),
    RETURN_LIST("return_list"),
    JUMP_TAG("jump_tag"),
    JUMP_MINE("jump_mine"),
    HOME_SLIDE("home_slide"),
    TAB_LIST("tab_list");

    companion object {

    }
}
