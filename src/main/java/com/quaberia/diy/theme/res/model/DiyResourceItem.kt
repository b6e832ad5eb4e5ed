package com.quaberia.diy.theme.res.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock

@Keep
data class DiyResourceItem(
    val title: String?,
    val type: Int,
    val thumbUrl: String?,
    val key: String?,
    val diyContent: DiyItemContent?,
    val authorId: Int,
    val lock: Lock?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This order is the wire format. createFromParcel reads fields in exactly this sequence, so
     * any reorder or new field must change both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeInt(this.type)
        out.writeString(this.thumbUrl)
        out.writeString(this.key)
        // A 0 or 1 flag tells the reader whether diyContent bytes follow.
        if (this.diyContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.diyContent.writeToParcel(out, flags)
        }
        out.writeInt(this.authorId)
        // writeParcelable records the concrete class, and reading resolves it through this class's
        // loader.
        out.writeParcelable(this.lock, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiyResourceItem> = Creator()
    }

    class Creator : Parcelable.Creator<DiyResourceItem> {
        override fun createFromParcel(parcel: Parcel): DiyResourceItem {
            return DiyResourceItem(
                title = parcel.readString(),
                type = parcel.readInt(),
                thumbUrl = parcel.readString(),
                key = parcel.readString(),
                diyContent = if (parcel.readInt() == 0) null else DiyItemContent.CREATOR.createFromParcel(
                    parcel
                ),
                authorId = parcel.readInt(),
                lock = parcel.readParcelable(DiyResourceItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DiyResourceItem?> {
            return arrayOfNulls(size)
        }
    }
}
