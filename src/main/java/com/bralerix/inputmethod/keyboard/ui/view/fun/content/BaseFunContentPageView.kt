/*
 * Base page for the fun panel's content area. It is a FrameLayout whose state methods (empty,
 * error, content, loading), data setters and RecyclerView hooks do nothing by default. A subclass
 * overrides only what its layout supports, and callers can drive any page through this type.
 */
package com.bralerix.inputmethod.keyboard.ui.view.`fun`.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel
import com.bralerix.inputmethod.keyboard.views.ErrorView

abstract class BaseFunContentPageView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    open fun clear() {}

    open fun showEmpty() {}

    open fun showError(@Suppress("UNUSED_PARAMETER") retry: ErrorView.OnRetryListener?) {}

    open fun showContent() {}

    open fun showLoading() {}

    open fun setDataList(@Suppress("UNUSED_PARAMETER") itemModels: List<FunItemModel>) {}

    open fun refreshAdapter() {}

    open fun setOnRetryClickListener(@Suppress("UNUSED_PARAMETER") listener: View.OnClickListener?) {}

    /**
     * Returns null unless a subclass overrides it, so callers must check for null before using the
     * list.
     */
    open fun getRecyclerView(): KikaRecyclerView? = null

    open fun setRecyclerViewLayoutManager(@Suppress("UNUSED_PARAMETER") layoutManager: RecyclerView.LayoutManager?) {}

    open fun setRecyclerViewAdapter(@Suppress("UNUSED_PARAMETER") adapter: KikaRecyclerView.Adapter<*>?) {}

    open fun setRecyclerViewEdge(@Suppress("UNUSED_PARAMETER") edge: Int) {}

    open fun setRecyclerViewPool(@Suppress("UNUSED_PARAMETER") pool: RecyclerView.RecycledViewPool?) {}

    /**
     * Reports 0 unless overridden, which is what callers see for a page with no list.
     */
    open fun getItemCount(): Int = 0
}
