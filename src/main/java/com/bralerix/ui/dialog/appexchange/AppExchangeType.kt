package com.bralerix.ui.dialog.appexchange

import android.os.Parcelable

/** Where the app-exchange dialog shows: after an apply, or when the user leaves the app. */
sealed class AppExchangeType : Parcelable
