/*
 * ViewModel factory that picks a creation function by class from its vararg entries and passes the
 * extras on.
 */
package app.viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // the last matching initializer wins
        for (entry in initializers) {
            // Matching uses Class equality, so an entry for a superclass or subclass of modelClass
            // is skipped.
            if (entry.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = entry.initializer(extras) as? T
            }
        }
        return if (viewModel != null) {
            @Suppress("UNCHECKED_CAST")
            viewModel as T
        } else {
            // Thrown when no entry matches, for example when the factory has no initializers at
            // all.
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        }
    }

    /**
     * The extras-free overload always throws, so callers must go through the extras version.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
