/*
 * Pairs a name with its introduction text. @Keep holds the class back from code shrinking, and the
 * Parcel methods write and read both nullable strings in the same order.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiIntroductionItem(val name: String?, val introduction: String?) : Parcelable {
    /**
     * Reads name first and then introduction, mirroring writeToParcel; either field may come back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(introduction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiIntroductionItem> {
            override fun createFromParcel(parcel: Parcel): AiIntroductionItem {
                return AiIntroductionItem(parcel)
            }

            override fun newArray(size: Int): Array<AiIntroductionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
