/*
 * Singleton AppExchangeType case that parcels as a single marker int. Reading it back consumes
 * that int and returns the same object, so identity comparisons still hold after unparceling.
 */
package com.bralerix.ui.dialog.appexchange

import android.os.Parcel
import android.os.Parcelable

object AppExchangeStay : AppExchangeType() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class AppExchangeStayCreator : Parcelable.Creator<AppExchangeStay> {
        override fun createFromParcel(parcel: Parcel): AppExchangeStay {
            parcel.readInt()
            return AppExchangeStay
        }

        override fun newArray(size: Int): Array<AppExchangeStay?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AppExchangeStay> = AppExchangeStayCreator()
}
