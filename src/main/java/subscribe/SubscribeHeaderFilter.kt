/*
 * A predicate that is true only for items that are SubscribeHeader instances.
 */
package subscribe

import com.kk.subscribe.ui.model.SubscribeHeader
import com.bralerix.data.model.Item

object SubscribeHeaderFilter : Function1<Item, Boolean> {
    override fun invoke(item: Item): Boolean {
        return item is SubscribeHeader
    }
}
