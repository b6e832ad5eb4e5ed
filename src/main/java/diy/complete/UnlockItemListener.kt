/*
 * Callback that receives a single DiyUnlockItem through onUnlockItem.
 */
package diy.complete

import com.quaberia.diy.theme.complete.model.DiyUnlockItem

interface UnlockItemListener {
    fun onUnlockItem(item: DiyUnlockItem)
}
