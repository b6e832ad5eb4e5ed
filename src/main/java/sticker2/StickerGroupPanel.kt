/*
 * A SearchBaseView panel that shows one sticker group in a grid. While a sticker preview popup is
 * open, it turns finger drags into long presses on the sticker under the finger. setSticker2Group
 * builds the grid and sets the mask click. It then shows an error, shows progress, or hands the
 * group's stickers to the StickerGroupAdapter. dispatchTouchEvent and dismissPopup share
 * popupShowing, popupWindow and popupBounds. dismissPopup runs on finger up, on detach and
 * whenever the view stops being visible.
 */
package sticker2

import app.ui.theme.ClickAction
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.ColorRes
import app.ad.BitmapFileWriter
import app.track.TrackDataHelper
import app.track.TrackEventLogger
import callback.StickerItemCallback
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.ResStickerItem
import com.bralerix.model.Sticker2
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import compat.ResourceColors
import java.lang.ref.WeakReference
import keys.StickerKeys
import settings.SettingsService

class StickerGroupPanel(context: Context?) : SearchBaseView(context) {
    /**
     * Set by setSticker2Group. dispatchTouchEvent uses it to map visible positions to child views
     * and falls back to normal dispatch while it is null.
     */
    @JvmField
    var layoutManager: GridLayoutManager? = null
    /**
     * Narrows the base adapter to StickerGroupAdapter; any other adapter type here would throw
     * ClassCastException.
     */
    public override fun getAdapter(): StickerGroupAdapter? {
        return super.getAdapter() as StickerGroupAdapter?
    }

    /**
     * The default sticker image, tinted once in init with the secondary text color.
     */
    @JvmField
    val placeholder: Drawable?
    @JvmField
    var trackCallback: WeakReference<StickerTrackCallback?>? = null
    @JvmField
    var groupKey: String? = null
    /**
     * Replaced only when setSticker2Group gets a group that has stickers; loadData reads its name
     * and key for tracking.
     */
    @JvmField
    var stickerGroup: Sticker2.StickerGroup? = null
    @JvmField
    var dataList: List<StickerResViewItem>? = null
    /**
     * dismissPopup dismisses this window and resets it to null.
     */
    @JvmField
    var popupWindow: PopupWindow? = null

    /**
     * 是否显示popupDialog弹窗
     */
    @JvmField
    var popupShowing = false

    /**
     * touch滑动到此区域，不考虑弹窗
     */
    @JvmField
    val popupBounds = Rect(0, 0, 0, 0)

    init {
        placeholder = BitmapFileWriter.tintDrawable(
            context, R.drawable.keyboard_sticker_default,
            ResourceColors.getColor(
                context, R.color.text_color_secondary
            )
        )
    }

    /**
     * Also pushes the color to the adapter, which must already exist because of the !! below.
     */
    override fun setColor(color: Int) {
        super.setColor(color)
        getAdapter()!!.color = color
    }

    /**
     * Keeps only a weak reference, so the panel does not hold the callback alive; loadData skips
     * the callback once it has been collected.
     */
    fun setOnTrackCallback(callback: StickerTrackCallback?) {
        this.trackCallback = WeakReference<StickerTrackCallback?>(callback)
    }

    //long press then scroll the view to show the sticker popup window
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The panel takes over touches only while the popup flag is set; otherwise events follow
        // the normal route.
        if (popupShowing) {
            val manager = layoutManager
            // Without a grid manager, touches cannot be mapped to children, so the event is
            // dispatched normally.
            if (manager == null) {
                return super.dispatchTouchEvent(event)
            }
            if (event!!.action == MotionEvent.ACTION_MOVE) {
                val x = event.x.toInt()
                val y = event.y.toInt()

                //touch area just contain current popupWindow, not check it
                if (y >= popupBounds.top && y <= popupBounds.bottom && x >= popupBounds.left &&
                    x <= popupBounds.right
                ) {
                    return true
                }

                // getChildAt takes an index relative to the first visible item, so position i is
                // child i - begin. For example, with items 8..15 visible, position 10 is child 2.
                val begin = manager.findFirstVisibleItemPosition()
                val end = manager.findLastVisibleItemPosition()
                for (i in begin..end) {
                    val child =
                        manager.getChildAt(i - begin)
                    var contain = false
                    val posX = event.x.toInt()
                    val posY = event.y.toInt()
                    if (child != null) {
                        val childLeft: Int = child.left
                        val childTop: Int = child.top
                        // The cell's extent comes from its measured size. Its edges count as
                        // inside in the test below.
                        val childRight = childLeft + child.measuredWidth
                        val childBottom = childTop + child.measuredHeight
                        if (posY >= childTop && posY <= childBottom && posX >= childLeft && posX <= childRight) {
                            contain = true
                            // Remembers the hit cell, so later moves inside it return early above
                            // instead of long-clicking the same sticker again.
                            popupBounds.left = childLeft
                            popupBounds.right = childRight
                            popupBounds.top = childTop
                            popupBounds.bottom = childBottom
                        }
                    }
                    if (contain) {
                        // A long click on the newly touched sticker switches the preview to it;
                        // the move is consumed.
                        child!!.performLongClick()
                        return true
                    }
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                // Lifting the finger ends the preview.
                dismissPopup()
            }
            // All other events are consumed while the popup is open, so the grid neither scrolls
            // nor clicks underneath it.
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Hiding the panel only empties the adapter.
     */
    override fun hideAll() {
        getAdapter()!!.clear()
    }

    override fun onDetachedFromWindow() {
        dismissPopup()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any visibility other than VISIBLE closes the popup.
        if (visibility != VISIBLE) {
            dismissPopup()
        }
    }

    override fun onLoaded() {
    }

    override fun onEmpty() {
    }

    /**
     * First notifies the track callback if it is still referenced. Then, only when a group is set,
     * it logs a lock_recommend show event whose title and key fall back to an empty string when
     * null.
     */
    override fun loadData() {
        val trackStickerCallback = if (this.trackCallback != null)
            this.trackCallback!!.get()
        else
            null
        if (trackStickerCallback != null) {
            getKAELayout()
            trackStickerCallback.onTrack()
        }
        val sticker = stickerGroup
        if (sticker != null) {
            val title = sticker.name
            val key = sticker.key

            val extra = TrackSpec()
            extra.putExtra("source", "sticker")
            extra.putExtra("title", title ?: "")
            extra.putExtra("key", key ?: "")
            val ctx = App.getContext()
            // The installed-app extras are built first, and the TrackSpec values are merged into
            // them.
            val kvs = TrackDataHelper.buildInstalledExtra(ctx)
            TrackDataHelper.fillExtra(kvs, extra)
            TrackEventLogger.logEvent("lock_recommend", "show", kvs)
        }
    }

    /**
     * Returns at once when the popup flag is clear, so repeated calls are harmless. It clears the
     * flag before dismissing, lets the parent intercept touches again, and ignores any exception
     * thrown by dismiss.
     */
    fun dismissPopup() {
        if (!this.popupShowing) {
            return
        }
        this.popupShowing = false
        parent.requestDisallowInterceptTouchEvent(false)
        try {
            if (popupWindow != null) {
                popupWindow!!.dismiss()
                popupWindow = null
            }
        } catch (e: Exception) {
        }
    }

    fun setSticker2GroupKey(key: String) {
        // 加载await状态
        showProgress()
    }

    /**
     * Rebuilds the grid on each call: 5 columns on large screens, 4 otherwise. Then one of three
     * cases applies: a blank key shows the error view, a group with no stickers goes to
     * setSticker2GroupKey, and otherwise the group becomes current, its stickers fill the adapter
     * and the list scrolls back to the top.
     */
    fun setSticker2Group(item: ResStickerItem) {
        maskView.setVisibility(VISIBLE)
        maskView.setOnClickListener(ClickAction(this@StickerGroupPanel, item, 1))
        val group = item.toStickerGroup()

        var column = if (SettingsService.isLargeScreen()) 5 else 4
        val manager = GridLayoutManager(getContext(), column)
        // Every cell takes one span, so each row holds exactly the column count.
        manager.spanSizeLookup = SingleSpanLookup()
        // Stored so dispatchTouchEvent looks up children through the same manager the RecyclerView
        // uses.
        layoutManager = manager
        this.recyclerView.setLayoutManager(manager)

        if (TextUtils.isEmpty(group.key)) {
            showErrorView()
        } else if (group.stickers == null || group.stickers.isEmpty()) {
            // 表情包为空,去关键字中加载
            setSticker2GroupKey(group.key)
        } else {
            stickerGroup = group
            getAdapter()!!.stickerGroup = group
            getAdapter()!!.setStickers(group.stickers)
            this.recyclerView.smoothScrollToPosition(0)
        }

        // Runs after every branch, including the empty-group branch that called showProgress.
        hideProgress()
    }

    /**
     * Builds the adapter with the current color and group, a StickerAdapter click callback bound
     * to the application context and the current sticker key, and no item callback.
     */
    override fun createAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder?> {
        val key = StickerKeys.getKey()
        getKAELayout()
        return StickerGroupAdapter(
            getColor(), stickerGroup, StickerBaseAdapter.StickerAdapter(
                context.applicationContext,
                key
            ), null
        )
    }

    override fun showList() {
        super.showList()
    }

    override fun getKAELayout(): String {
        return "kb_sticker_content"
    }

    /**
     * Uses the same column rule as setSticker2Group, which replaces this manager with its own.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return if (SettingsService.isLargeScreen())
            GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        else
            GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
    }

    fun setDataList(dataList: List<StickerResViewItem>?) {
        this.dataList = dataList
    }

    override fun releaseAdapter() {

    }

    /**
     * The same sticker adapter, with titles hidden and the no-title item layout.
     */
    class StickerGroupAdapter constructor(
        @ColorRes colorId: Int, group: Sticker2.StickerGroup?,
        clickCallback: StickerBaseAdapter.StickerClickCallback?,
        itemCallback: StickerItemCallback?
    ) : StickerBaseAdapter(colorId, group, clickCallback, itemCallback) {
        init {
            showTitle = false
            layoutRes = R.layout.item_view_sticker2_content_no_title
        }
    }

    class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
