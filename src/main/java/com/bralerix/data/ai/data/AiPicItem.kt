/*
 * Holds one generated picture together with its mutable status, linked item id, reward-loading
 * flag, download flag and progress, and flattens it into a Parcel. writeToParcel and the Parcel
 * constructor walk the fields in the same order, so adding or moving a field means changing both.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiPicItem(
    val generateTaskId: String,
    val type: Int,
    val picUrl: String,
    var status: Int,
    var kbItemId: Int? = null,
    var isRewardLoading: Boolean = false,
    var isDownloading: Boolean = false,
    var downloadProgress: Int = 0
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field. For kbItemId, a flag of 0 yields null, while a flag of
     * 1 followed by 42 yields 42. Each boolean comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        generateTaskId = parcel.readString()!!,
        type = parcel.readInt(),
        picUrl = parcel.readString()!!,
        status = parcel.readInt(),
        kbItemId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        isRewardLoading = parcel.readInt().let { it != 0 },
        isDownloading = parcel.readInt().let { it != 0 },
        downloadProgress = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(generateTaskId)
            writeInt(type)
            writeString(picUrl)
            writeInt(status)
            // A presence flag precedes the nullable item id
            val itemId = kbItemId
            if (itemId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(itemId)
            }
            // Booleans are stored as the ints 1 or 0, because the constructor reads them back with
            // readInt.
            writeInt(isRewardLoading.let { if (it) 1 else 0 })
            writeInt(isDownloading.let { if (it) 1 else 0 })
            writeInt(downloadProgress)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiPicItem> {
            override fun createFromParcel(parcel: Parcel): AiPicItem {
                return AiPicItem(parcel)
            }

            override fun newArray(size: Int): Array<AiPicItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
