/*
 * Describes a sticker offer that Gson can read from JSON, with snake_case keys mapped onto the
 * fields, and that can be passed as a Parcel.
 */
package com.bralerix.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class AppExStickerDetail(
    var enable: Boolean = false,
    val title: String = "",
    @JsonName("limit_lifetime")
    var limitCount: Int = 3,
    @JsonName("gp_url")
    val gpUrl: String?,
    @JsonName("package_name")
    val packageName: String?
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not written to the Parcel and is null after a
     * round trip; equals, hashCode and copy ignore it.
     */
    var stickerResource: AppExStickerResource? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as 1 or 0; createFromParcel treats any non-zero int as true.
        out.writeInt(if (enable) 1 else 0)
        out.writeString(title)
        out.writeInt(limitCount)
        out.writeString(gpUrl)
        out.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppExStickerDetail> {
        override fun createFromParcel(parcel: Parcel): AppExStickerDetail {
            return AppExStickerDetail(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppExStickerDetail?> {
            return arrayOfNulls(size)
        }
    }
}
