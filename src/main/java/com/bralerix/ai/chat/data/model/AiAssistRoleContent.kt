/*
 * Parcelable display content for a chat role: its name, description, images, welcome lines and
 * extras. Only bgL is non-nullable.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiAssistRoleContent(
    val bgS: String?,
    val name: String?,
    val describe: String?,
    val avatar: String?,
    val bgL: String,
    val welcome: List<String>?,
    val introduction: String?,
    val exta: AiAssistRoleExtra?,
) : Parcelable
