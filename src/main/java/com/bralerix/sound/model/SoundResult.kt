/*
 * Carries an error code, an optional message and an optional Sound across a Parcel. writeToParcel
 * writes the three fields in a fixed order, and the nested Creator, exposed through CREATOR, reads
 * them back in that same order.
 */
package com.bralerix.sound.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound

@Keep
data class SoundResult(val errorCode: Int, val errorMsg: String?, val data: Sound?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(errorCode)
        out.writeString(errorMsg)
        out.writeParcelable(data, flags)
    }

    class Creator : Parcelable.Creator<SoundResult> {
        /**
         * Reads must follow writeToParcel's order: int, then string, then Parcelable. Changing the
         * order on either side misreads the data.
         */
        override fun createFromParcel(parcel: Parcel) = SoundResult(
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(SoundResult::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<SoundResult?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundResult> = Creator()
    }
}
