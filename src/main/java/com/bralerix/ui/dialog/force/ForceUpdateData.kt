/*
 * Holds the force-update settings that Gson fills from JSON, with package_name and gp_url mapped
 * onto camel-case fields. It implements Parcelable by hand so it can travel in an Intent or
 * Bundle. writeToParcel and createFromParcel must read and write the same fields in the same
 * order.
 */
package com.bralerix.ui.dialog.force

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its field names from being stripped or renamed by the shrinker, since Gson
 * matches JSON keys to fields by reflection.
 */
@Keep
data class ForceUpdateData(
    val enable: Boolean,
    val text: String?,
    val image: String?,
    val button: String?,
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("gp_url")
    val gpUrl: String?
) : Parcelable {
    override fun toString(): String {
        return "ForceUpdateData(enable=$enable, " +
                "text=$text, " +
                "image=$image, " +
                "button=$button, " +
                "packageName=$packageName, " +
                "gpUrl=$gpUrl)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no boolean writer here, so true becomes 1 and false 0, and createFromParcel
        // turns any non-zero value back into true.
        dest.writeInt(if (enable) 1 else 0)
        dest.writeString(text)
        dest.writeString(image)
        dest.writeString(button)
        dest.writeString(packageName)
        dest.writeString(gpUrl)
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field, which the Android Parcelable
     * machinery looks up by that name.
     */
    companion object CREATOR : Parcelable.Creator<ForceUpdateData> {
        override fun createFromParcel(parcel: Parcel): ForceUpdateData {
            return ForceUpdateData(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForceUpdateData?> {
            return arrayOfNulls(size)
        }
    }
}
