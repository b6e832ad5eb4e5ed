/*
 * Holds one app entry read from JSON by Gson, with snake_case keys mapped by the annotations, and
 * makes it Parcelable by hand. writeToParcel and createFromParcel must use the same field order:
 * one int, then five strings.
 */
package com.bralerix.ui.dialog.appexchange

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AppContent(
    val priority: Int,
    val title: String?,
    val color: String?,
    @JsonKey(value = "pic_url") val picUrl: String?,
    @JsonKey(value = "gp_url") val gpUrl: String?,
    @JsonKey(value = "package_name") val packageName: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here is the constructor argument order read back in createFromParcel, so
        // reordering one side breaks both.
        out.writeInt(priority)
        out.writeString(title)
        out.writeString(color)
        out.writeString(picUrl)
        out.writeString(gpUrl)
        out.writeString(packageName)
    }

    class AppContentCreator : Parcelable.Creator<AppContent> {
        override fun createFromParcel(parcel: Parcel): AppContent =
            AppContent(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<AppContent?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppContent> = AppContentCreator()
    }
}
