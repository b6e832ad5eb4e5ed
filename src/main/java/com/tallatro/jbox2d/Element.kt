package com.tallatro.jbox2d

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 物理元素数据及序列化支持
 *
 * @property url 资源URL
 * @property density 密度值
 * @property shape 形状类型标识符
 * @see Parcelable 支持进程间通信的序列化
 */
@Keep
data class Element(
    val url: String,
    val density: Float,
    val shape: Int
): Parcelable {
    override fun describeContents() = 0
    /**
     * The field order url, density, shape must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeFloat(density)
        dest.writeInt(shape)
    }
    companion object {
        /**
         * Parcelable对象创建器
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Element> {
            /**
             * 从标准Parcel容器恢复Element实例
             *
             * @param source 待反序列化的字节容器 ([Parcel])
             * @return 恢复的Element对象
             * @see Parcel.readString 用于读取URL
             * @see Parcel.readFloat 用于读取密度值
             * @see Parcel.readInt 用于读取形状标识
             */
            override fun createFromParcel(source: Parcel): Element {
                // Named arguments are evaluated in the order written. Reordering them changes the
                // read order from the parcel.
                return Element(
                    url = source.readString()!!,
                    density = source.readFloat(),
                    shape = source.readInt()
                )
            }

            /**
             * 创建Element数组
             *
             * @param size 数组大小
             * @return 指定大小的Element数组
             */
            override fun newArray(size: Int): Array<Element?> = arrayOfNulls(size)
        }
    }
}
