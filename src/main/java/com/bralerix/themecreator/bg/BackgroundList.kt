/*
 * Wraps a list of background groups so it can travel through an Android Parcel. writeToParcel
 * writes the element count and then each group. ParcelCreator reads the count and then the same
 * number of groups, rebuilding the list in the order it was written. CREATOR exposes that creator
 * to the parceling framework.
 */
package com.bralerix.themecreator.bg

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.quaberia.diy.theme.res.bg.model.BackgroundCategory as BackgroundGroup

@Keep
data class BackgroundList(val backgroundList: List<BackgroundGroup>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundList> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many groups
        // follow.
        out.writeInt(backgroundList.size)
        for (bean in backgroundList) {
            out.writeParcelable(bean, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<BackgroundList> {
        override fun createFromParcel(parcel: Parcel): BackgroundList {
            val size = parcel.readInt()
            val beanList = ArrayList<BackgroundGroup?>(size)
            for (i in 0 until size) {
                // Groups are resolved with BackgroundList's class loader.
                val bean = parcel.readParcelable<BackgroundGroup>(
                    BackgroundList::class.java.classLoader,
                )
                beanList.add(bean)
            }
            // entries are kept exactly as read from the parcel
            @Suppress("UNCHECKED_CAST")
            return BackgroundList(beanList as List<BackgroundGroup>)
        }

        override fun newArray(size: Int): Array<BackgroundList?> {
            return arrayOfNulls(size)
        }
    }
}
