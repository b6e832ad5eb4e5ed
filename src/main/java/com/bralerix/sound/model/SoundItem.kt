/*
 * Wraps a Sound so it can be used wherever an Item is expected.
 */
package com.bralerix.sound.model

import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.data.model.Item

data class SoundItem(val sound: Sound) : Item
