/*
 * Pairs a list of child items with a given selection flag and a local one.
 */
package selledor

import com.bralerix.selledor.data.SelleDorChildItem

data class SelleDorSelectItem(
    val list: List<SelleDorChildItem>,
    val isSelect: Boolean,
) {
    // 本地标记数据是否被选中
    var selected = true
}
