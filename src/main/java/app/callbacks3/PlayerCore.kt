package app.callbacks3

import androidx.media3.common.Player

/** The player, seen from the listener it registers with its components: the listener refers back to it. */
class PlayerCore {
    class InnerListener(@JvmField val outer: Player)
}
