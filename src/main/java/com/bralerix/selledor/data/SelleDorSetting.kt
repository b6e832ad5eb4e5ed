/*
 * Holds the settings as two boolean toggles and two chosen time names, with fixed choice lists
 * built lazily in the companion. isChange compares a setting with another one, and update
 * overwrites it field by field, so a caller can keep one instance and refresh it. The object is
 * written to a parcel as two ints and two strings, in constructor order.
 */
package com.bralerix.selledor.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelleDorSetting(
    var phoneUnlockEnable: Boolean = true,
    var doubleTapEnable: Boolean = false,
    var intervalName: String = DEFAULT_TIME_NAME,
    var specificName: String = DEFAULT_TIME_NAME
) : Parcelable {

    companion object {

        /**
         * Equals the name of the first entry in both choice lists, so a new setting starts on
         * those entries.
         */
        const val DEFAULT_TIME_NAME = "Never"
        @JvmField
        val CREATOR: Parcelable.Creator<SelleDorSetting> = SettingCreator()
        /**
         * Built once, on first access, under lazy's default synchronized mode. It has 14 entries
         * with the time in seconds; for example, 2 Hours is 2*60*60 = 7200, 7 Days is 604800, and
         * -1 stands for Never.
         */
        val intervalTimeItems: List<SelleDorIntervalTimeItem> by lazy {
            return@lazy mutableListOf<SelleDorIntervalTimeItem>()
                .apply {
                    add(SelleDorIntervalTimeItem("Never", -1L))
                    add(SelleDorIntervalTimeItem("1 Minute", 1 * 60L))
                    add(SelleDorIntervalTimeItem("2 Minutes", 2 * 60L))
                    add(SelleDorIntervalTimeItem("5 Minutes", 5 * 60L))
                    add(SelleDorIntervalTimeItem("10 Minutes", 10 * 60L))
                    add(SelleDorIntervalTimeItem("15 Minutes", 15 * 60L))
                    add(SelleDorIntervalTimeItem("30 Minutes", 30 * 60L))
                    add(SelleDorIntervalTimeItem("1 Hour", 1 * 60 * 60L))
                    add(SelleDorIntervalTimeItem("2 Hours", 2 * 60 * 60L))
                    add(SelleDorIntervalTimeItem("5 Hours", 5 * 60 * 60L))
                    add(SelleDorIntervalTimeItem("12 Hours", 12 * 60 * 60L))
                    add(SelleDorIntervalTimeItem("1 Day", 24 * 60 * 60L))
                    add(SelleDorIntervalTimeItem("2 Days", 2 * 24 * 60 * 60L))
                    add(SelleDorIntervalTimeItem("7 Days", 7 * 24 * 60 * 60L))
                }
        }

        /**
         * Has 25 entries: the Never item, followed by each whole hour from 00:00 to 23:00 as a
         * text label.
         */
        val specificTimeItems: List<SelleDorSpecificTimeItem> by lazy {
            return@lazy mutableListOf<SelleDorSpecificTimeItem>()
                .apply {
                    add(SelleDorSpecificTimeItem("Never"))
                    add(SelleDorSpecificTimeItem("00:00"))
                    add(SelleDorSpecificTimeItem("01:00"))
                    add(SelleDorSpecificTimeItem("02:00"))
                    add(SelleDorSpecificTimeItem("03:00"))
                    add(SelleDorSpecificTimeItem("04:00"))
                    add(SelleDorSpecificTimeItem("05:00"))
                    add(SelleDorSpecificTimeItem("06:00"))
                    add(SelleDorSpecificTimeItem("07:00"))
                    add(SelleDorSpecificTimeItem("08:00"))
                    add(SelleDorSpecificTimeItem("09:00"))
                    add(SelleDorSpecificTimeItem("10:00"))
                    add(SelleDorSpecificTimeItem("11:00"))
                    add(SelleDorSpecificTimeItem("12:00"))
                    add(SelleDorSpecificTimeItem("13:00"))
                    add(SelleDorSpecificTimeItem("14:00"))
                    add(SelleDorSpecificTimeItem("15:00"))
                    add(SelleDorSpecificTimeItem("16:00"))
                    add(SelleDorSpecificTimeItem("17:00"))
                    add(SelleDorSpecificTimeItem("18:00"))
                    add(SelleDorSpecificTimeItem("19:00"))
                    add(SelleDorSpecificTimeItem("20:00"))
                    add(SelleDorSpecificTimeItem("21:00"))
                    add(SelleDorSpecificTimeItem("22:00"))
                    add(SelleDorSpecificTimeItem("23:00"))
                }
        }
    }

    class SettingCreator : Parcelable.Creator<SelleDorSetting> {
        /**
         * Booleans are rebuilt from ints with != 0, so any non-zero value reads as true. The read
         * order must match writeToParcel exactly.
         */
        override fun createFromParcel(`in`: Parcel): SelleDorSetting? {
            return SelleDorSetting(
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readString()!!,
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelleDorSetting?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (phoneUnlockEnable) 1 else 0)
        dest.writeInt(if (doubleTapEnable) 1 else 0)
        dest.writeString(intervalName)
        dest.writeString(specificName)
    }

    /**
     * Uses the same four fields as the generated equals, so equal settings hash alike. For the
     * default values, the first two steps give 1 and then 31*1+0 = 31. Since every field is a var,
     * update changes the hash of an object already stored in a hash collection.
     */
    override fun hashCode(): Int {
        // booleans count as 1 or 0
        var result = if (phoneUnlockEnable) 1 else 0
        result = 31 * result + (if (doubleTapEnable) 1 else 0)
        result = 31 * result + intervalName.hashCode()
        result = 31 * result + specificName.hashCode()
        return result
    }

    /**
     * Returns true as soon as any of the four fields differs from the given setting, which makes
     * it the inverse of the generated equals over these fields.
     */
    fun isChange(selleDorSetting: SelleDorSetting): Boolean {
        return selleDorSetting.phoneUnlockEnable != phoneUnlockEnable
                || selleDorSetting.doubleTapEnable != doubleTapEnable
                || selleDorSetting.intervalName != intervalName
                || selleDorSetting.specificName != specificName
    }

    /**
     * Copies all four fields in place, so afterwards isChange with the same argument returns
     * false. Anything holding a reference to this object sees the new values.
     */
    fun update(selleDorSetting: SelleDorSetting) {
        phoneUnlockEnable = selleDorSetting.phoneUnlockEnable
        doubleTapEnable = selleDorSetting.doubleTapEnable
        intervalName = selleDorSetting.intervalName
        specificName = selleDorSetting.specificName
    }
}
