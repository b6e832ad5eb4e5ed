/*
 * Parcelable per-role extras. freeAnswer defaults to 0 and rewardAnswer to 3 when omitted.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiAssistRoleExtra(
    val freeAnswer: Int = 0,
    val unlockText: String?,
    val rewardAnswer: Int = 3,
    val age: String?,
) : Parcelable
