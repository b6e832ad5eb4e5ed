/*
 * Holds how an item is locked (a lock type, a reward count and an optional price string), and can
 * be passed in a Parcel or through Java serialization.
 */
package com.zalrara.kikaguide.moduleBussiness

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Lock(
    val type: Int,
    val rewardCount: Int = 0,
    val iapPrice: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Fields are written as type, rewardCount, iapPrice, and createFromParcel reads them
            // back in that same order, so both must change together.
            writeInt(type)
            writeInt(rewardCount)
            writeString(iapPrice)
        }
    }

    companion object {
        const val LOCK_NONE = 0
        const val LOCK_VIDEO = 1
        const val LOCK_COIN = 3
        const val LOCK_VIP = 9

        @JvmField
        val DEFAULT = Lock(LOCK_NONE)
        @JvmField
        val VIDEO = Lock(LOCK_VIDEO, 1)
        @JvmField
        val CREATOR: Parcelable.Creator<Lock> = LockCreator()
    }

    class LockCreator : Parcelable.Creator<Lock> {
        override fun createFromParcel(`in`: Parcel): Lock {
            return Lock(
                type = `in`.readInt(),
                rewardCount = `in`.readInt(),
                iapPrice = `in`.readString(),
            )
        }

        override fun newArray(size: Int): Array<Lock?> {
            return arrayOfNulls(size)
        }
    }
}
