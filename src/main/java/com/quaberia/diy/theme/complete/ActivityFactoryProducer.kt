/*
 * Returns the activity's default view-model factory when invoked, so the shared unlock view model
 * is built by the activity's standard factory.
 */
package com.quaberia.diy.theme.complete

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

    class ActivityFactoryProducer(val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }
