/*
 * Holds one tracking record as string fields plus an integer cost count and a free-form string
 * Bundle of extras, and carries it across processes as a Parcelable. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order, and CREATOR rebuilds
 * instances through that constructor. Equality and hashing cover the named fields only, while
 * extras are reached through putExtra, putAll, getExtra and getExtras.
 */
package com.bralerix.plugin.track

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import bundle.BundleFactory

@Keep
class TrackSpec() : Parcelable {

    var pageName = ""
    var type = ""
    var title = ""
    var key = ""
    var isTp = ""
    var costCnt = -1
    var unlockList = ""
    var unlockType = ""
    var target = ""
    /**
     * Created once in init and never replaced; reset clears it in place, and the Parcel
     * constructor copies a read bundle into it.
     */
    private val extraBundle: Bundle

    init {
        extraBundle = BundleFactory.create()
    }

    /**
     * A missing key yields an empty string rather than null.
     */
    fun getExtra(key: String): String {
        return extraBundle.getString(key, "")
    }

    /**
     * Puts every field back to its declared default, including costCnt to -1, so a reused instance
     * compares equal to a fresh one.
     */
    fun reset() {
        pageName = ""
        type = ""
        title = ""
        key = ""
        isTp = ""
        unlockList = ""
        costCnt = -1
        unlockType = ""
        target = ""
        extraBundle.clear()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(key)
        parcel.writeString(isTp)
        // unlockList is written before costCnt, unlike the field declaration order; the Parcel
        // constructor reads in this same order, so both must change together.
        parcel.writeString(unlockList)
        parcel.writeInt(costCnt)
        parcel.writeString(unlockType)
        parcel.writeString(target)
        parcel.writeBundle(extraBundle)
    }

    override fun toString(): String {
        return "TrackSpec(extras=$extraBundle', pageName='$pageName', type='$type', title='$title', key='$key', isTp='$isTp', unlockType='$unlockType', costCnt=$costCnt, unlockList='$unlockList', target='$target')"
    }

    // extras are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TrackSpec) {
            return false
        }
        return pageName == other.pageName &&
            type == other.type &&
            title == other.title &&
            key == other.key &&
            isTp == other.isTp &&
            unlockType == other.unlockType &&
            costCnt == other.costCnt &&
            unlockList == other.unlockList &&
            target == other.target
    }

    /**
     * Mixes the same nine fields that equals compares, using the usual 31 multiplier and leaving
     * extras out so equal objects share a hash; costCnt is added as its plain int value.
     */
    override fun hashCode(): Int {
        var result = pageName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + isTp.hashCode()
        result = 31 * result + unlockType.hashCode()
        result = 31 * result + costCnt
        result = 31 * result + unlockList.hashCode()
        result = 31 * result + target.hashCode()
        return result
    }

    /**
     * Delegates to the primary constructor first so extraBundle exists before the read; null
     * strings become empty, and a missing bundle leaves the extras as init created them.
     */
    constructor(`in`: Parcel) : this() {
        pageName = `in`.readString()?:""
        type = `in`.readString()?:""
        title = `in`.readString()?:""
        key = `in`.readString()?:""
        isTp = `in`.readString()?:""
        unlockList = `in`.readString()?:""
        costCnt = `in`.readInt()
        unlockType = `in`.readString()?:""
        target = `in`.readString()?:""
        val bundle = `in`.readBundle(this.javaClass.classLoader)
        if (bundle != null) {
            extraBundle.putAll(bundle)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackSpec> {
        override fun createFromParcel(parcel: Parcel): TrackSpec {
            return TrackSpec(parcel)
        }

        override fun newArray(size: Int): Array<TrackSpec?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * An empty key is skipped silently; returning this allows chained calls.
     */
    fun putExtra(key: String, value: String): TrackSpec {
        if (key.isEmpty()) {
            return this
        }
        extraBundle.putString(key, value)
        return this
    }

    /**
     * Unlike putExtra, this makes no empty-key check, and existing keys are overwritten.
     */
    fun putAll(map: Map<String, String>) {
        for (entry in map.entries) {
            extraBundle.putString(entry.key, entry.value)
        }
    }

    /**
     * Builds a new map on each call, so editing the result does not touch the bundle; entries
     * follow the bundle's key set iteration order, and null values come back as empty strings.
     */
    fun getExtras(): Map<String, String> {
        val res: MutableMap<String, String> = LinkedHashMap()
        val keyIter = extraBundle.keySet().iterator()
        while (keyIter.hasNext()) {
            val key = keyIter.next()
            val value = extraBundle.getString(key, "")
            res[key] = value
        }
        return res
    }

}
