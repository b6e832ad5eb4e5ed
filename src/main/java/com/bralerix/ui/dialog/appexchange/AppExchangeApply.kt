/*
 * Singleton AppExchangeType case that parcels as a single marker int. Reading it back consumes
 * that int and returns the same object, so identity comparisons still hold after unparceling.
 */
package com.bralerix.ui.dialog.appexchange

import android.os.Parcel
import android.os.Parcelable

object AppExchangeApply : AppExchangeType() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class AppExchangeApplyCreator : Parcelable.Creator<AppExchangeApply> {
        override fun createFromParcel(parcel: Parcel): AppExchangeApply {
            parcel.readInt()
            return AppExchangeApply
        }

        override fun newArray(size: Int): Array<AppExchangeApply?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AppExchangeApply> = AppExchangeApplyCreator()
}
