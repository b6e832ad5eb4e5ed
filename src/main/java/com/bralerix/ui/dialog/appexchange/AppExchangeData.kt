/*
 * Holds the app exchange settings from JSON: an enable flag, daily and lifetime limits, and an
 * optional list of AppContent entries. The parcel layout is three ints, then either 0 for a null
 * list or a list header followed by each entry, which AppContent writes itself.
 */
package com.bralerix.ui.dialog.appexchange

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import parcel.ParcelListReader
import parcel.ParcelListWriter

@Keep
data class AppExchangeData(
    val enable: Boolean,
    @JsonKey(value = "limit_daily") val limitDaily: Int,
    @JsonKey(value = "limit_lifetime") val limitLifeTime: Int,
    @JsonKey(value = "app_content") val appContent: List<AppContent>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enable) 1 else 0)
        out.writeInt(limitDaily)
        out.writeInt(limitLifeTime)
        // A 0 here is what createFromParcel reads back as a null list.
        if (appContent == null) {
            out.writeInt(0)
        } else {
            val listIt = ParcelListWriter.writeListHeader(out, 1, appContent)
            while (listIt.hasNext()) {
                (listIt.next() as AppContent).writeToParcel(out, flags)
            }
        }
    }

    class AppExchangeDataCreator : Parcelable.Creator<AppExchangeData> {
        override fun createFromParcel(parcel: Parcel): AppExchangeData =
            AppExchangeData(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // A size of 0 yields an empty, non-null list, distinct from the null case.
                    val size = parcel.readInt()
                    val list = ArrayList<AppContent>(size)
                    var i = 0
                    while (i != size) {
                        // readItem returns the next index, and the loop ends only when that index
                        // equals size.
                        i = ParcelListReader.readItem(AppContent.CREATOR, parcel, list, i, 1)
                    }
                    list
                }
            )

        override fun newArray(size: Int): Array<AppExchangeData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppExchangeData> = AppExchangeDataCreator()
    }
}
