/*
 * Holds a nullable title, key and text and carries them through an Android Parcel. writeToParcel
 * writes the three strings in a fixed order and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package com.bralerix.ai.love.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolreRaUnlockConfig(val title: String?, val key: String?, val text: String?) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolreRaUnlockConfig> =
            object : Parcelable.Creator<SolreRaUnlockConfig> {
                override fun createFromParcel(parcel: Parcel): SolreRaUnlockConfig {
                    // The reads follow writeToParcel's order: title, key, text. A null string that
                    // was written reads back as null.
                    return SolreRaUnlockConfig(
                        parcel.readString()?.toString(), parcel.readString()?.toString(), parcel.readString()?.toString()
                    )
                }

                override fun newArray(size: Int): Array<SolreRaUnlockConfig?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun toString(): String {
        return "SolreRaUnlockConfig(title=$title, key=$key, text=$text)"
    }

    override fun describeContents(): Int {
        // Zero means no special contents, such as file descriptors, are flagged.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(key)
        out.writeString(text)
    }
}
