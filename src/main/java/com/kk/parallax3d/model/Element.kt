package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * The parallax element in an image.
 *
 * @property url The url string of the element image
 * @property tx Element's x-translation
 * @property ty Element's y-translation
 */
@Keep
data class Element internal constructor(val url: String, val tx: Float, val ty: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as url, tx, ty. CREATOR reads them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeFloat(tx)
        dest.writeFloat(ty)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Element> = object : Parcelable.Creator<Element> {
            // Throws a NullPointerException if the parcel holds a null string where url is
            // expected.
            override fun createFromParcel(source: Parcel): Element =
                Element(source.readString()!!, source.readFloat(), source.readFloat())

            override fun newArray(size: Int): Array<Element?> = arrayOfNulls(size)
        }
    }
}
