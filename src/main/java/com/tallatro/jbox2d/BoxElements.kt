/*
 * Parcels a BoxElements as bgColor, bgUrl, an element count and then each Element's fields inline.
 * createFromParcel reads them back in exactly this order, so both sides must change together. For
 * two elements, the parcel holds two strings, the int 2, and two Element records.
 */
package com.tallatro.jbox2d

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Box元素集合数据类，用于表示一组物理元素的集合及背景信息
 *
 * @param bgColor 背景颜色值
 * @param bgUrl 背景图片URL
 * @param elements 元素列表
 *
 * @see Element 单个元素模型
 */
@Keep
data class BoxElements(
    val bgColor: String,
    val bgUrl: String,
    val elements: List<Element>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgColor)
        dest.writeString(bgUrl)
        // The count tells the reader how many Element records follow, since the list is not
        // written as a typed list.
        dest.writeInt(elements.size)
        for (element in elements) {
            element.writeToParcel(dest, flags)
        }
    }
    companion object {
        /**
         * Parcelable对象创建器
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoxElements> {
            /**
             * 从Parcel中创建BoxElements实例
             *
             * @param source 数据源Parcel
             * @return 恢复的BoxElements对象
             */
            override fun createFromParcel(source: Parcel): BoxElements {
                // writeToParcel always writes these non-null strings, so a parcel produced by it
                // never yields null here.
                val bgColor = source.readString()!!
                val bgUrl = source.readString()!!
                val count = source.readInt()
                val elements = ArrayList<Element>(count)
                repeat(count) {
                    // Elements were written without a class header, so they are read back through
                    // Element.CREATOR directly and not through readParcelable.
                    elements.add(Element.CREATOR.createFromParcel(source))
                }
                return BoxElements(
                    bgColor = bgColor,
                    bgUrl = bgUrl,
                    elements = elements
                )
            }

            /**
             * 创建BoxElements数组
             *
             * @param size 数组大小
             * @return 空的BoxElements数组
             */
            override fun newArray(size: Int): Array<BoxElements?> = arrayOfNulls(size)
        }
    }
}
