package com.zalrara.kikaguide.moduleBussiness.theme.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The designer of a theme, handed to the detail page. */
@Keep
@Parcelize
class Designer : Parcelable
