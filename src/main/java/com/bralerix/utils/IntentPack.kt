package com.bralerix.utils

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A screen to open after the splash: its class name and extras, carried as the extra "key_intent". */
@Parcelize
class IntentPack(var className: String?, var extras: Bundle?) : Parcelable
