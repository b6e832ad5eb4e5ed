package app.preferences

import androidx.fragment.app.Fragment

interface StateListener {
    /**
     * Both calls receive the affected page.
     */
    fun onItemAdded(fragment: Fragment)
    fun onItemRemoved(fragment: Fragment)
}
