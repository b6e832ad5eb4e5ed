/*
 * Supplies the activity's default view-model creation extras when invoked, as the extras source
 * for the lazily created DIY view model.
 */
package com.quaberia.diy.theme.complete

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

    class ActivityExtrasProducer(val activity: ComponentActivity) : Lambda<androidx.lifecycle.viewmodel.CreationExtras>(0), Function0<androidx.lifecycle.viewmodel.CreationExtras> {

        override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
            return activity.defaultViewModelCreationExtras
        }
    }
