/*
 * Matches success rows in an item list, used with removeAll to strip them.
 */
package subscribe

import com.kk.subscribe.ui.model.SubscribeSuccessFul
import com.bralerix.data.model.Item

object SuccessFulFilter : (Item) -> Boolean {
    override fun invoke(item: Item): Boolean {
        return item is SubscribeSuccessFul
    }
}
