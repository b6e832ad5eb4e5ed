/*
 * Holds one AI generation record and flattens it into an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR passes an incoming
 * parcel to that constructor.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiGenerationDataItem(
    val id: Int?,
    val promptId: String?,
    val type: Int = 1,
    val status: Int = 0,
    val style: String?,
    val group: String?,
    val urlList: List<String?>?
) : Parcelable {
    /**
     * Status 0 and status 1 both count as pending, so a record built with the default status is
     * pending from the start.
     */
    fun isPendingStatus(): Boolean {
        return status == 0 || status == 1
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A leading 0 gives a null
     * id; otherwise the next int is the id, so the pair 1, 7 is read back as id 7.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        promptId = parcel.readString(),
        type = parcel.readInt(),
        status = parcel.readInt(),
        style = parcel.readString(),
        group = parcel.readString(),
        urlList = parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A presence flag precedes the nullable id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(promptId)
            writeInt(type)
            writeInt(status)
            writeString(style)
            writeString(group)
            writeStringList(urlList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiGenerationDataItem> {
            override fun createFromParcel(parcel: Parcel): AiGenerationDataItem {
                return AiGenerationDataItem(parcel)
            }

            override fun newArray(size: Int): Array<AiGenerationDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
