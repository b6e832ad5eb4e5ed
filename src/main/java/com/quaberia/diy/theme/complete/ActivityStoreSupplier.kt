/*
 * Reads the activity's view-model store at call time, giving the shared unlock view model the same
 * store as its activity.
 */
package com.quaberia.diy.theme.complete

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

    class ActivityStoreSupplier(val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }
