/*
 * Pairs a Sound with its Lock as an Item; the mutable isAutoSelect flag starts false.
 */
package com.quaberia.diy.theme.res.sound.model

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.data.model.Item

data class DiySoundItem(val sound: Sound, val lock: Lock): Item {
    // not part of equals/hashCode/toString
    var isAutoSelect = false
}
