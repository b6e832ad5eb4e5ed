/*
 * Carries a chat role's settings (name, free answer count, texts, welcome lines and flags) and
 * flattens them to a Parcel field by field. The Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them, so adding a field means changing both in step.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable

data class AiChatRoleConfigRes(
    val name: String?,
    val freeAnswer: Int = 0,
    val description: String?,
    val introduction: String?,
    val welcome: List<String>?,
    val isNew: Int = 0,
    val isVIP: Int = 0,
    val unlockText: String?

) : Parcelable {
    /**
     * Nullable strings read back as null. A null welcome list, written by writeStringList, comes
     * back as null from createStringArrayList rather than as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * True only when the flag is exactly 1; 0, 2 or any other value counts as false.
     */
    fun isNewRole() = isNew == 1

    fun isVipRole() = isVIP == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(freeAnswer)
        parcel.writeString(description)
        parcel.writeString(introduction)
        // Writes a null list as a marker that the reading side turns back into null.
        parcel.writeStringList(welcome)
        parcel.writeInt(isNew)
        parcel.writeInt(isVIP)
        parcel.writeString(unlockText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiChatRoleConfigRes> {
            override fun createFromParcel(parcel: Parcel): AiChatRoleConfigRes {
                return AiChatRoleConfigRes(parcel)
            }

            override fun newArray(size: Int): Array<AiChatRoleConfigRes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
