/*
 * Contract for building a native ad layout under a given parent view.
 */
package app.nativead.shower

import android.view.ViewGroup

interface NativeBindingFactory {
    fun createBinding(parent: ViewGroup): NativeAdLayout
}
