package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.weiget.StatusPageView
import java.lang.ref.WeakReference

/** An [AutoMoreRecyclerView] under a status page that shows loading and load errors. */
class UltimateRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Shows a list's loading and error states on the given status view. */
    interface StatusHandler {
        fun showLoading(statusView: View?)
        fun showError(statusView: View?, message: String?, retry: View.OnClickListener?)
    }

    @JvmField
    val autoMoreRecyclerView = AutoMoreRecyclerView(context)
    private val statusPage = StatusPageView(context, null)

    @JvmField
    val viewRef = WeakReference<View>(statusPage)

    @JvmField
    var statusHandler: StatusHandler? = object : StatusHandler {
        override fun showLoading(statusView: View?) {
            (statusView as? StatusPageView)?.setLoadingVisible(true)
        }

        override fun showError(statusView: View?, message: String?, retry: OnClickListener?) {
            val page = statusView as? StatusPageView ?: return
            page.setLoadingVisible(false)
            if (message != null) page.errorText = message
            page.retryListener = { retry?.onClick(page) }
            page.setErrorVisible(true)
        }
    }

    init {
        addView(autoMoreRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(statusPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        statusPage.visibility = View.GONE
    }

    fun getRecyclerView(): RecyclerView = autoMoreRecyclerView

    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        autoMoreRecyclerView.layoutManager = manager
    }

    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    /** New data in the adapter ends the loading and error states. */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        val oldAdapter = observedAdapter
        val oldObserver = dataObserver
        if (oldAdapter != null && oldObserver != null) oldAdapter.unregisterAdapterDataObserver(oldObserver)
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showContent()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = showContent()
        }
        adapter.registerAdapterDataObserver(observer)
        observedAdapter = adapter
        dataObserver = observer
        autoMoreRecyclerView.adapter = adapter
    }

    private fun showContent() {
        statusPage.setLoadingVisible(false)
        statusPage.setErrorVisible(false)
    }
}
