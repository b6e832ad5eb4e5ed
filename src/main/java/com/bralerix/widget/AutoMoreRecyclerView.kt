package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** A list whose [MoreAdapter] shows a loading row after its data while more can be loaded. */
class AutoMoreRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    @JvmField
    var loadMoreListener: LoadMoreScrollListener? = null

    @JvmField
    var moreAdapter: MoreAdapter<*>? = null

    override fun setAdapter(adapter: Adapter<*>?) {
        moreAdapter = adapter as? MoreAdapter<*>
        super.setAdapter(adapter)
    }

    /** Adapter of the data rows; the loading row after them is its own while [loadMoreEnabled]. */
    abstract class MoreAdapter<VH : ViewHolder> : Adapter<ViewHolder>() {
        @JvmField
        var loadMoreEnabled = false

        abstract fun getDataItemViewType(position: Int): Int
        abstract fun getDataItemCount(): Int
        abstract fun onCreateDataViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH
        abstract fun onBindDataViewHolder(holder: VH, position: Int)

        override fun getItemCount(): Int = getDataItemCount() + if (loadMoreEnabled) 1 else 0

        override fun getItemViewType(position: Int): Int =
            if (position >= getDataItemCount()) VIEW_TYPE_MORE else getDataItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            if (viewType == VIEW_TYPE_MORE) object : ViewHolder(ProgressBar(parent.context)) {}
            else onCreateDataViewHolder(LayoutInflater.from(parent.context), parent, viewType)

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position < getDataItemCount()) onBindDataViewHolder(holder as VH, position)
        }
    }

    private companion object {
        const val VIEW_TYPE_MORE = Int.MIN_VALUE
    }
}
