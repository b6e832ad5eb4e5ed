/*
 * Page for the fun panel's recent tab, showing a recent list supplied from outside and a
 * recommendation list with its own adapter and loading wheel. Child views are looked up in
 * onFinishInflate, so the setters and state methods have no effect on views before then. The state
 * methods switch visibility among the progress wheel, the recent list and a lazily inflated error
 * view. presentType selects the recommendation title and the empty-state message.
 */
package com.bralerix.inputmethod.keyboard.ui.view.`fun`.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme2.ThemeManager
import app.ui.scroll.IdleScrollListener
import app.ui.util.WorkTasks
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.DaldaDexModel.PresentType
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel
import com.bralerix.inputmethod.keyboard.views.ErrorView
import com.bralerix.widget.ProgressWheel
import britenix.recent.BritenixRecentAdapter

class FunRecentPageView : BaseFunContentPageView {

    private var recommendRecyclerView: RecyclerView? = null
    private var recommendProgress: ProgressWheel? = null
    private var recommendTitle: AppCompatTextView? = null
    /**
     * Owned by this view and attached to the recommendation list in onFinishInflate;
     * setRecommendList refills its items in place.
     */
    private val recommendAdapter = BritenixRecentAdapter()

    private val containerColor =
        ThemeManager.Holder.instance.getColor("emojiBaseContainerColor", 0)
    /**
     * The setter writes the title before storing the value. Before inflation the title is null, so
     * that text change is skipped and is not replayed later.
     */
    var presentType: PresentType = PresentType.BRITENIX_RECENT
        set(value) {
            when (value) {
                PresentType.TEXTART_RECENT -> {
                    recommendTitle?.text = context.getString(R.string.kb_top_textart_title)
                }
                else -> {
                    recommendTitle?.text = context.getString(R.string.kb_top_britenix_title)
                }
            }
            field = value
        }

    private var progressWheel: ProgressWheel? = null
    private var recentContainer: FrameLayout? = null
    private var recyclerView: KikaRecyclerView? = null
    private var adapter: KikaRecyclerView.Adapter<*>? = null
    private var errorViewStub: ViewStub? = null
    private var errorView: ErrorView? = null

    /** What the fun panel reads: the recent list's adapter, and the recommendation's loading wheel and list. */
    val recentAdapter: KikaRecyclerView.Adapter<*>?
        get() = adapter
    val recommendLoadingView: View?
        get() = recommendProgress
    val recommendContentView: View?
        get() = recommendRecyclerView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        recentContainer = findViewById(R.id.flRecent)
        recyclerView = findViewById(R.id.rvRecent)
        progressWheel = findViewById(R.id.fun_progress_wheel)
        errorViewStub = findViewById(R.id.view_stub_error_view)
        recyclerView?.addOnScrollListener(IdleScrollListener())
        recommendRecyclerView = findViewById(R.id.rvRecommend)
        recommendRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recommendAdapter
        }
        recommendProgress = findViewById(R.id.fun_recommend_progress_wheel)
        recommendTitle = findViewById(R.id.tvRecommend)
    }

    /**
     * The adapter gets a copy of the list, so later edits to the caller's list don't reach it;
     * with no adapter set, nothing happens.
     */
    override fun setDataList(itemModels: List<FunItemModel>) {
        adapter?.apply {
            if (itemModels != null) {
                dataList = ArrayList(itemModels)
                notifyDataSetChanged()
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Hides the recommendation wheel and shows the list, then replaces every item, so a repeated
     * call does not append duplicates.
     */
    fun setRecommendList(itemModels: List<FunItemModel>) {
        recommendRecyclerView?.visibility = VISIBLE
        recommendProgress?.visibility = GONE
        recommendAdapter.items.clear()
        recommendAdapter.items.addAll(itemModels)
        recommendAdapter.notifyDataSetChanged()
    }

    override fun clear() {
        adapter?.apply {
            clear()
            WorkTasks.submitTask()
        }
    }

    /**
     * Only the recent list and its wheel are hidden here; the recommendation views keep their
     * state.
     */
    override fun showEmpty() {
        inflateErrorView()
        hideProgress()
        hideRecyclerView()
        // Any type other than TEXTART_RECENT gets the britenix empty message.
        val emptyMsg = when (presentType) {
            PresentType.TEXTART_RECENT -> {
                R.string.textart_error_empty_content
            }
            else -> {
                R.string.britenix_error_empty_content
            }
        }
        errorView?.apply {
            // Setting any click listener makes the view clickable, so taps on the empty state stop
            // here instead of reaching views beneath it.
            setOnClickListener {
            }
            setColor(containerColor)
            showEmptyContent(R.drawable.img_keyboard_no_used_new, emptyMsg, null)
            visibility = VISIBLE
        }
    }

    override fun showError(retry: ErrorView.OnRetryListener?) {
        inflateErrorView()
        hideProgress()
        hideRecyclerView()
        errorView?.apply {
            showError(retry)
            visibility = VISIBLE
        }
    }

    /**
     * showContent and showLoading do not inflate the error view; they hide it only when an earlier
     * empty or error call has created it.
     */
    override fun showContent() {
        hideProgress()
        recyclerView?.visibility = VISIBLE
        errorView?.visibility = GONE
    }

    override fun showLoading() {
        progressWheel?.visibility = VISIBLE
        hideRecyclerView()
        errorView?.visibility = GONE
    }

    /**
     * A ViewStub can be inflated only once because it removes itself from the hierarchy, so the
     * cached errorView keeps later calls from inflating again.
     */
    private fun inflateErrorView() {
        errorViewStub ?: return
        if (errorView == null) {
            errorView = errorViewStub?.inflate() as? ErrorView
        }
    }

    override fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    private fun hideProgress() {
        progressWheel?.visibility = GONE
    }

    private fun hideRecyclerView() {
        recyclerView?.visibility = GONE
    }

    override fun setRecyclerViewLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        recyclerView?.layoutManager = layoutManager
    }

    /**
     * The adapter is stored only when the list exists, so recentAdapter and getItemCount stay null
     * and 0 if this is called before inflation.
     */
    override fun setRecyclerViewAdapter(adapter: KikaRecyclerView.Adapter<*>?) {
        recyclerView ?: return
        this.adapter = adapter
        recyclerView?.adapter = adapter
    }

    /**
     * Sets equal left and right padding: an edge of 12 gives padding 12, 0, 12, 0. A zero or
     * negative edge leaves the current padding untouched.
     */
    override fun setRecyclerViewEdge(edge: Int) {
        if (edge > DEFAULT_EDGE) {
            recyclerView?.setPadding(edge, 0, edge, 0)
        }
    }

    override fun setRecyclerViewPool(pool: RecyclerView.RecycledViewPool?) {
        recyclerView?.setRecycledViewPool(pool)
    }

    override fun getItemCount(): Int {
        return adapter?.itemCount ?: 0
    }

    companion object {
        const val DEFAULT_EDGE = 0
    }
}
