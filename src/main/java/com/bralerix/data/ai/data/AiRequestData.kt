/*
 * Describes a generation request as a type, prompt text, a style and an optional prompt id,
 * parcelled in that order by writeToParcel and read back in the same order by the parcel
 * constructor.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 请求生成的数据
 */
@Keep
data class AiRequestData(
    val type: Int,
    val positive: String,
    val style: String,
    val promptId: String? = null
) : Parcelable {
    /**
     * positive and style are asserted non-null to match their declarations, so only promptId may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(positive)
        parcel.writeString(style)
        parcel.writeString(promptId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines all four properties with the multiplier 31, and a null promptId adds 0. For type 1
     * with promptId null, the result is ((1*31+positive)*31+style)*31. The generated equals uses
     * the same four properties, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + positive.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + (promptId?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiRequestData> = RequestDataCreator()

        class RequestDataCreator : Parcelable.Creator<AiRequestData> {
            override fun createFromParcel(parcel: Parcel): AiRequestData {
                return AiRequestData(parcel)
            }

            override fun newArray(size: Int): Array<AiRequestData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
