/*
 * Collects lowercase text from a view tree and checks lists of strings for substring matches.
 */
package selreren

import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale
import viewtree.ViewGroupFinder

object ViewTextCollector {
    @JvmStatic
    fun collectText(view: View): MutableList<String> {
        val output = ArrayList<String>()
        // EditText is a subclass of TextView, so it is tested first; input fields add nothing.
        if (view is EditText) return output

        // Only text of 1 to 99 characters is kept, and a TextView stops the recursion.
        if (view is TextView) {
            view.text.toString()
                .takeIf { it.isNotEmpty() && it.length < 100 }
                ?.let { output += it.lowercase(Locale.getDefault()) }
            return output
        }

        ViewGroupFinder.children(view)
            .forEach { child ->
                output += collectText(child)
            }
        return output
    }

    @JvmStatic
    fun containsAnyKey(indicators: List<String>, keys: List<String>): Boolean {
        // True when any indicator contains any key, for example "email address" with key "mail";
        // false when either list is empty.
        return indicators.any { indicator ->
            keys.any(indicator::contains)
        }
    }
}
