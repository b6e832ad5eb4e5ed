/*
 * Wraps a GalveDexEntry as a ui4 list item that can be parceled, handing the whole job to the
 * entry: writeToParcel writes only the entry, and CREATOR reads an entry back and wraps it again.
 */
package com.bralerix.ui.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.chartboost.heliumsdk.impl.ui4
import com.bralerix.data.model.partner.GalveDexEntry

@Keep
data class StickerAppLockViewItem(val data: GalveDexEntry) : ui4, Parcelable {

    /**
     * Returns 0, so the wrapper declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // The parcel holds only the entry's fields, so reading back through GalveDexEntry.CREATOR
        // matches it exactly.
        data.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerAppLockViewItem> {
            override fun createFromParcel(parcel: Parcel): StickerAppLockViewItem {
                return StickerAppLockViewItem(GalveDexEntry.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<StickerAppLockViewItem?> {
                // Each slot starts as null.
                return arrayOfNulls(size)
            }

        }
    }
}
