package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * This is the definition of a parallax image.
 * @property bgColor Specify the background color
 * @property elements The parallax elements that compose an image
 */
@Keep
data class Parallax internal constructor(val bgColor: String, val elements: List<Element>) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is the color, the element count, then each element's fields. CREATOR below must read
     * it in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgColor)
        // Element count followed by each element, without null markers
        dest.writeInt(elements.size)
        for (element in elements) {
            element.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parallax> = object : Parcelable.Creator<Parallax> {
            override fun createFromParcel(source: Parcel): Parallax {
                val bgColor = source.readString()!!
                val size = source.readInt()
                val elements = ArrayList<Element>(size)
                repeat(size) {
                    // Uses Element.CREATOR directly because the elements were written without type
                    // or null markers. A size of zero gives an empty list.
                    elements.add(Element.CREATOR.createFromParcel(source))
                }
                return Parallax(bgColor, elements)
            }

            override fun newArray(size: Int): Array<Parallax?> = arrayOfNulls(size)
        }
    }
}
