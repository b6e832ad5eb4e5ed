/*
 * Declares one shared BaseAdSlot instance built with "wp_unlock_rw".
 */
package wallpaper.state

import ads2.BaseAdSlot

object UnlockRw : BaseAdSlot("wp_unlock_rw")
