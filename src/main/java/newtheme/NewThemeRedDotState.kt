/*
 * Holds the red-dot state that the show helper shares in memory, caches the remote new_theme flag
 * on first read, and posts the dot's visibility on the default EventBus.
 */
package newtheme

import org.greenrobot.eventbus.EventBus
import event.EventMsg
import remoteconfig.RemoteConfigHelper

object NewThemeRedDotState {
    @Volatile
    var redEnabled: Boolean? = true

    @Volatile
    var redShowTime: Long = 0L

    @Volatile
    var redCount: Int? = null

    var newThemeEnabled: Boolean? = null

    var pendingFlag: Boolean? = null

    fun isNewThemeEnabled(): Boolean {
        if (newThemeEnabled == null) {
            newThemeEnabled = RemoteConfigHelper.getString2("new_theme") == "1"
        }
        return newThemeEnabled == true
    }

    fun postRedDotChanged(isShow: Boolean) {
        EventBus.getDefault().post(EventMsg(53, isShow))
    }
}
