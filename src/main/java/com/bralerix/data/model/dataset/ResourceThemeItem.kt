/*
 * Describes one theme resource with its content, author and lock data, and serialises it to a
 * Parcel. writeToParcel and createFromParcel must keep the same field order: six plain values,
 * then a flag-prefixed themeContent, then a flag-prefixed author, and finally the lock written
 * with writeParcelable.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * 主题（皮肤）资源详情
 */
@Keep
data class ResourceThemeItem(
    // 标题
    val title: String?,
    // 类型
    val type: Int,
    // 封面
    val thumbUrl: String?,
    // android packageName
    val pkgName: String?,
    // 封面gif
    val thumbUrlGif: String?,
    // resource key
    val key: String?,
    // 内容
    val themeContent: ResourceThemeContent?,
    // 作者
    val author: ResourceAuthor?,
    // lock 信息
    val lock: Lock?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeInt(type)
            writeString(thumbUrl)
            writeString(pkgName)
            writeString(thumbUrlGif)
            writeString(key)
            // Each nested object is preceded by an int flag, 0 for null and 1 for present, so the
            // reader knows whether fields follow.
            if (themeContent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                themeContent.writeToParcel(out, flags)
            }
            if (author == null) {
                writeInt(0)
            } else {
                writeInt(1)
                author.writeToParcel(out, flags)
            }
            // writeParcelable records the lock's class name together with its data, so it can be
            // read back without a separate flag.
            writeParcelable(lock, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceThemeItem> =
            object : Parcelable.Creator<ResourceThemeItem> {
                override fun createFromParcel(parcel: Parcel): ResourceThemeItem {
                    return with(parcel) {
                        // Kotlin evaluates arguments left to right, so each readInt flag is
                        // consumed just before the object it guards. Reordering these arguments
                        // would misalign the reads against the parcel.
                        ResourceThemeItem(
                            readString(),
                            readInt(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            if (readInt() == 0) null else ResourceThemeContent.CREATOR.createFromParcel(this),
                            if (readInt() == 0) null else ResourceAuthor.CREATOR.createFromParcel(this),
                            readParcelable(ResourceThemeItem::class.java.classLoader)
                        )
                    }
                }

                override fun newArray(size: Int): Array<ResourceThemeItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
