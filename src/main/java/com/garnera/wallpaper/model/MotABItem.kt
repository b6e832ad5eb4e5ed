/*
 * Holds an A/B flag with an optional title, which can be serialized with kotlinx.serialization or
 * sent through an Android Parcel. enable has three states (null, false or true), and the parcel
 * form keeps null apart from false.
 */
package com.garnera.wallpaper.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MotABItem constructor(
    val enable: Boolean? = false,
    val title: String?
) : Parcelable {
    /**
     * A leading 0 marks a null enable. A leading 1 is followed by the value as 1 or 0, so true
     * writes 1,1 and false writes 1,0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (enable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enable) 1 else 0)
        }
        dest.writeString(title)
    }

    /**
     * True only when enable is explicitly set to true.
     */
    fun isABOpen(): Boolean {
        return enable == true
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MotABItem> {
        override fun createFromParcel(source: Parcel): MotABItem {
            // The presence marker is read first, and the second readInt runs only when that marker
            // is non-zero, mirroring writeToParcel.
            val enable = if (source.readInt() == 0) null else source.readInt() != 0
            return MotABItem(
                enable = enable,
                title = source.readString()
            )
        }

        override fun newArray(size: Int): Array<MotABItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotABItem> = Creator()

        fun empty(): MotABItem {
            return MotABItem(
                enable = false,
                title = null
            )
        }
    }
}
