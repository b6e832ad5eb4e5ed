package com.bralerix.data.model.partner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** The image of a partner entry. */
@Keep
data class GalveDexCreative(val src: String? = null)

/** A partner entry: the page to open (link), its image, and for banners the interval and pictures. */
@Keep
data class GalveDexEntry(
    val link: String? = null,
    val creative: GalveDexCreative? = null,
    val interval: Int = 0,
    val picList: List<String>? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
        out.writeString(creative?.src)
        out.writeInt(interval)
        out.writeStringList(picList)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalveDexEntry> {
            override fun createFromParcel(parcel: Parcel) = GalveDexEntry(
                parcel.readString(),
                parcel.readString()?.let { GalveDexCreative(it) },
                parcel.readInt(),
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<GalveDexEntry?> = arrayOfNulls(size)
        }
    }
}

/** The partner server's answer to a placement request. */
@Keep
data class GalveDexResult(val code: Int = 0, val data: GalveDexEntry? = null)

/** Remote config "galvedex_customize_config": the partner banner. */
@Keep
data class GalveDexConfig(
    val enable: Boolean = false,
    val interval: Int = 0,
    val picList: List<String>? = null,
)

/** Remote config "galvedex_reward_config": a timed partner visit that earns a reward. */
@Keep
data class GalveDexRewardConfig(
    var enable: Boolean = false,
    val showTime: List<Int> = emptyList(),
    val duration: Int = 0,
    var link: String? = null,
)

/** Remote config "galvedex_reward_timeout_config": the partner visit offered when a rewarded ad times out. */
@Keep
data class GalveDexRewardTimeoutConfig(
    var enable: Boolean = false,
    val duration: Int = 0,
    val timeout: Int = 0,
    var link: String? = null,
)
