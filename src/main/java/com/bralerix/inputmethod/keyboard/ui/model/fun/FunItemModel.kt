package com.bralerix.inputmethod.keyboard.ui.model.`fun`

import android.view.View

/**
 * One item of a fun page (an emoji, a kaomoji, a text art): its category, its data, the kind of
 * data (which decides how it is shown), and who takes its clicks.
 */
class FunItemModel(val category: DaldaDexModel?, val dataItem: DataItem?, val itemDataType: Int) {
    /** What an item holds: a number (an icon), or a text (what it types). */
    interface DataItem {
        val int: Int
        val string: String
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, itemModel: FunItemModel?)

        fun onItemLongClick(view: View?, position: Int, itemModel: FunItemModel?): Boolean
    }

    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }
}
