/*
 * Holds one child entry (a url, a Lock and a State) and turns it into an Android Parcel and back.
 * The write order is url, then Lock as a nested parcelable, then State's fields written inline,
 * and the reader must follow that order.
 */
package com.bralerix.selledor.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.wallpaper.State

@Keep
data class SelleDorChildItem(val url: String, val lock: Lock, val state: State = State(0)) :
    Parcelable {

    /**
     * Declared in the body, so isLoading and isSelect stay out of the parcel, equals, hashCode and
     * copy. An item rebuilt from a parcel starts with both set to false.
     */
    var isLoading = false

    var isSelect = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelleDorChildItem> = ChildItemCreator()
    }

    class ChildItemCreator : Parcelable.Creator<SelleDorChildItem> {
        override fun createFromParcel(source: Parcel) = SelleDorChildItem(
            source.readString()!!,
            source.readParcelable(SelleDorChildItem::class.java.classLoader)!!,
            State.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<SelleDorChildItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeParcelable(lock, flags)
        state.writeToParcel(dest, flags)
    }
}
