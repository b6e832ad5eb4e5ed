/*
 * Carries a category's name and key, built from a page section and passed between components as a
 * Parcelable.
 */
package com.bralerix.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.bralerix.data.model.dataset.PageSectionItem

data class Category(
    val name: String,
    val key: String
) : Parcelable {
    companion object {
        /**
         * A null section title or key becomes an empty string, so both fields of the result are
         * never null.
         */
        fun from(section: PageSectionItem): Category =
            Category(section.title ?: "", section.key ?: "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            // Reads the two strings in the same order that writeToParcel writes them; the !! makes
            // a null entry fail with an exception.
            override fun createFromParcel(parcel: Parcel) = Category(
                parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(key)
    }
}
