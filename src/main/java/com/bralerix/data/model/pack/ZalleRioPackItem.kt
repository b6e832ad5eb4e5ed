package com.bralerix.data.model.pack

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.zallerio.model.ZalleRioContent

/** The cool font of a theme pack, as the pack API gives it. */
@Keep
data class ZalleRioPackItem(
    val title: String?,
    val key: String?,
    val zallerioContent: ZalleRioContent?,
    val lock: Lock? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(key)
        parcel.writeParcelable(zallerioContent, flags)
        parcel.writeParcelable(lock, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZalleRioPackItem> {
            override fun createFromParcel(parcel: Parcel) = ZalleRioPackItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ZalleRioContent::class.java.classLoader),
                parcel.readParcelable(Lock::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<ZalleRioPackItem?> = arrayOfNulls(size)
        }
    }
}
