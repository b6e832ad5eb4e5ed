/*
 * Describes one configured ad unit: its source, format, priority, value, refill flag, style,
 * banner settings and scenario id, plus an optional mediation name set after construction.
 * Equality and hashing cover only the constructor properties, while the text form also shows the
 * mediation name when it is present.
 */
package com.kk.valtara.config

import androidx.annotation.Keep

@Keep
data class AdUnit(
    val source: String,
    val format: Int,
    val priority: Int = 0,
    val value: String,
    val refill: Boolean,
    val style: Int,
    val bannerExtra: BannerExtra,
    val scenarioId: String,
) {
    // Not part of the constructor, so it is left out of equals, hashCode and copy
    var mediationName: String? = null

    /**
     * Picks one of six strings. The mediation name appears only when it is non-null and non-empty.
     * Format 4 adds style, format 6 adds bannerExtra, and any other format shows neither. For
     * example, format 6 with mediationName "x" prints mediationName and bannerExtra but no style.
     */
    override fun toString(): String {
        return if (mediationName.isNullOrEmpty()) {
            when (format) {
                4 -> "AdUnit(source='$source', format=$format, priority=$priority, value='$value', refill=$refill, style= $style, scenarioId=$scenarioId)"
                6 -> "AdUnit(source='$source', format=$format, priority=$priority, value='$value', refill=$refill, bannerExtra=$bannerExtra, scenarioId=$scenarioId)"
                else -> "AdUnit(source='$source', format=$format, priority=$priority, value='$value', refill=$refill, scenarioId=$scenarioId)"
            }
        } else {
            when (format) {
                4 -> "AdUnit(source='$source', format=$format, priority=$priority, value='$value', mediationName=$mediationName, refill=$refill, style= $style, scenarioId=$scenarioId)"
                6 -> "AdUnit(source='$source', format=$format, priority=$priority, value='$value', mediationName=$mediationName, refill=$refill, bannerExtra=$bannerExtra, scenarioId=$scenarioId)"
                else -> "AdUnit(source='$source', format=$format, priority=$priority, value='$value', mediationName=$mediationName, refill=$refill, scenarioId=$scenarioId)"
            }
        }
    }

    /**
     * Compares the eight constructor properties and returns false at the first mismatch, so two
     * units that differ only in mediationName are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdUnit) return false

        if (source != other.source) return false
        if (format != other.format) return false
        if (priority != other.priority) return false
        if (value != other.value) return false
        if (refill != other.refill) return false
        if (style != other.style) return false
        if (bannerExtra != other.bannerExtra) return false
        if (scenarioId != other.scenarioId) return false

        return true
    }

    /**
     * Folds the same eight properties with multiplier 31, which keeps it consistent with equals;
     * refill adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + format
        result = 31 * result + priority
        result = 31 * result + value.hashCode()
        result = 31 * result + (if (refill) 1 else 0)
        result = 31 * result + style
        result = 31 * result + bannerExtra.hashCode()
        result = 31 * result + scenarioId.hashCode()
        return result
    }
}
