/*
 * Pairs a ViewModel class with the function that creates it.
 */
package app.viewmodel.creation

import androidx.lifecycle.ViewModel

class InitializerEntry<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (extras: CreationExtras) -> T
)
