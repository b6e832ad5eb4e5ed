package com.bralerix.inputmethod.keyboard.ui.model.`fun`

import android.view.View
import app.action.ActionBase

/**
 * The content of a fun tab: its categories (the tabs across the top of the page) and the items of
 * each, loaded on request; the listeners hear back on the main thread.
 */
abstract class FunContentModel protected constructor() : FunModel(null), FunItemModel.OnItemClickListener {
    interface OnFetchCategoriesFinishListener {
        fun onFetchCategoryFinish(list: List<DaldaDexModel>)

        fun onFetchCategoryError()
    }

    interface OnItemFetchedListener {
        fun onFetchFinish(items: List<FunItemModel>)

        fun onFetchError()

        fun onResultEmpty()
    }

    abstract fun fetchCategories(listener: OnFetchCategoriesFinishListener?)

    abstract fun fetchItems(category: DaldaDexModel?, listener: OnItemFetchedListener?)

    /** The recently used items, for the recent page (the first category when there is one). */
    open fun fetchRecentData(category: DaldaDexModel?, listener: OnItemFetchedListener?) {
        fetchItems(category, listener)
    }

    /** Items offered under the recent ones; none unless the content has some. */
    open fun fetchRecommendItems(category: DaldaDexModel?, listener: OnItemFetchedListener?) {
    }

    /** The category's items again, when its page is shown anew. */
    open fun refreshItems(category: DaldaDexModel?, listener: OnItemFetchedListener?) {
        fetchItems(category, listener)
    }

    open fun cancelFetchCategories() {
    }

    open fun cancelFetchItems() {
    }

    /** Whether the first category is the page of recently used items. */
    open val isSupportRecentPage: Boolean
        get() = true

    /** Reports the page being shown and the categories looked at; none unless the content has one. */
    open val eventSender: ActionBase?
        get() = null

    override fun onItemLongClick(view: View?, position: Int, itemModel: FunItemModel?): Boolean = false
}
