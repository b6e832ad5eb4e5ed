/*
 * Groups one lock for each of five theme parts, all starting at Lock.DEFAULT, and offers null-safe
 * checks for whether a part is video-locked.
 */
package com.quaberia.diy.theme.create.model

import com.zalrara.kikaguide.moduleBussiness.Lock

class TorraZoLockGroup {
    var bgLock: Lock = Lock.DEFAULT
    var buttonLock: Lock = Lock.DEFAULT
    var fontLock: Lock = Lock.DEFAULT
    var effectLock: Lock = Lock.DEFAULT
    var soundLock: Lock = Lock.DEFAULT

    /**
     * Mixes the hashes of all five locks with the factor 31. These are the same fields that equals
     * compares, so equal groups hash alike.
     */
    override fun hashCode(): Int {
        var result = bgLock.hashCode()
        result = 31 * result + buttonLock.hashCode()
        result = 31 * result + fontLock.hashCode()
        result = 31 * result + effectLock.hashCode()
        result = 31 * result + soundLock.hashCode()
        return result
    }

    /**
     * Two groups are equal only when all five locks are equal under Lock's own equality. The locks
     * are mutable vars, so a group's hash changes if it is edited after being used as a map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorraZoLockGroup) return false

        if (bgLock != other.bgLock) return false
        if (buttonLock != other.buttonLock) return false
        if (fontLock != other.fontLock) return false
        if (effectLock != other.effectLock) return false
        if (soundLock != other.soundLock) return false

        return true
    }

    override fun toString(): String {
        return "TorraZoLockGroup(bgLock=$bgLock, buttonLock=$buttonLock, fontLock=$fontLock, effectLock=$effectLock, soundLock=$soundLock)"
    }
}

// A part needs a rewarded ad before it is saved when its lock is a video lock. A null group locks
// nothing.
val TorraZoLockGroup?.hasBgUnlockForVideo: Boolean get() = this?.bgLock?.type == Lock.LOCK_VIDEO
val TorraZoLockGroup?.hasButtonUnlockForVideo: Boolean get() = this?.buttonLock?.type == Lock.LOCK_VIDEO
val TorraZoLockGroup?.hasFontUnlockForVideo: Boolean get() = this?.fontLock?.type == Lock.LOCK_VIDEO
val TorraZoLockGroup?.hasEffectUnlockForVideo: Boolean get() = this?.effectLock?.type == Lock.LOCK_VIDEO
val TorraZoLockGroup?.hasSoundUnlockForVideo: Boolean get() = this?.soundLock?.type == Lock.LOCK_VIDEO
