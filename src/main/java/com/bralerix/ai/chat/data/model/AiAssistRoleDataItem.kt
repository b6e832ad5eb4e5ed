/*
 * Parcelable role entry that pairs a key and title with display content, lock and tags.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiAssistRoleDataItem(
    val key: String?,
    val title: String?,
    val thumbUrl: String?,
    val aiAsisstantContent: AiAssistRoleContent?,
    val lock: Lock?,
    val tagVOList: List<AiAssistRoleTag>?
) : Parcelable, Item {

    /**
     * isLocal and isLoading are declared outside the constructor. They are therefore skipped by
     * parceling, equals and hashCode, and read false after unparceling.
     */
    @IgnoredOnParcel
    var isLocal = false

    @IgnoredOnParcel
    var isLoading = false
}
