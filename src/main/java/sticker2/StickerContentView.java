/*
 * Shows one sticker pack as a grid inside the keyboard's search-style panel. A pack arrives
 * through setSticker2Group: if it carries stickers they go straight into the adapter, and if it
 * carries only a key the stickers are requested from the API. While popupShown is set,
 * dispatchTouchEvent takes over touches, so a finger dragged across the grid long-presses
 * whichever cell is under it. Lifting the finger, detaching or hiding the view closes the popup.
 * LoadGroupTask writes an updated group back into StickerManager's stored group list in the
 * background.
 */
package sticker2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.model.Sticker2;
import com.bralerix.data.model.ResultData;
import com.bralerix.request.RequestManager;

import app.ad.BitmapFileWriter;
import keys.StickerKeys;
import compat.ResourceColors;
import settings.SettingsService;
import locale.LocaleHolder;
import clipboard.StickerManager;
import callback.StickerItemCallback;
import retrofit2.Call;
import annotations.ColorValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 用于表情内容显示界面
 */
public final class StickerContentView extends SearchBaseView {
    /**
     * Set by setSticker2Group and used to hit-test children during popup drags; while it is null
     * the touch takeover is skipped.
     */
    public GridLayoutManager layoutManager;
    public Sticker2.StickerGroup stickerGroup;
    /**
     * Kept so releaseAdapter can cancel a request still in flight.
     */
    public Call<ResultData<Sticker2.Stickers>> stickerRequest;
    public PopupWindow popupWindow = null;
    /**
     * The default sticker drawable, tinted once with the secondary text color at construction.
     */
    public final Drawable defaultIcon;
    /**
     * Held weakly so this view does not keep the tracking callback alive.
     */
    public WeakReference<StickerTrackCallback> trackCallbackRef;

    /**
     * While true, dispatchTouchEvent consumes every touch; dismissPopup clears it.
     */
    public boolean popupShown = false;
    public String lastKey = null;

    /**
     * Bounds of the child last long-pressed during a drag; moves that stay inside them do not
     * trigger that child again.
     */
    public final Rect touchBounds = new Rect(0, 0, 0, 0);

    public StickerContentView(Context context) {
        super(context);
        defaultIcon = BitmapFileWriter.tintDrawable(context, R.drawable.keyboard_sticker_default,
                ResourceColors.getColor(context, R.color.text_color_secondary));
    }

    @Override
    public String getKAELayout() {
        return "kb_sticker_content";
    }

    @Override
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context) {
        Context appContext = context.getApplicationContext();
        String keyboardKey = StickerKeys.getKey();
        getKAELayout();
        // Uses the view's current color and stickerGroup, which is null unless setSticker2Group
        // ran first; no item callback is passed.
        return new StickerAdapter(color, stickerGroup, new StickerBaseAdapter.StickerAdapter(appContext, keyboardKey), null);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // Five columns on large screens and four otherwise; setSticker2Group later installs its
        // own grid with the same counts.
        if (SettingsService.isLargeScreen()) {
            return new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        }
        return new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
    }

    /**
     * 弹出窗口显示时拦截所有触摸事件：手指移动到某个子Item上时对其触发长按，抬起时关闭窗口
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (!popupShown) {
            return super.dispatchTouchEvent(event);
        }

        if (layoutManager == null) {
            return super.dispatchTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (y >= touchBounds.top
                    && y <= touchBounds.bottom
                    && x >= touchBounds.left
                    && x <= touchBounds.right) {
                //仍在上次长按的Item范围内，无需重复触发
                return true;
            }

            // Visible positions map to children by their offset from the first visible one: with
            // first visible 8, position 10 is child 2.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                View view = layoutManager.getChildAt(i - firstVisiblePosition);
                int x2 = (int) event.getX();
                int y2 = (int) event.getY();
                if (view != null) {
                    int leftBounds = view.getLeft();
                    int topBounds = view.getTop();
                    // Right and bottom come from the measured size, and edges count as inside on
                    // both sides, so a point on a shared border matches the earlier child in the
                    // loop.
                    int rightBounds = leftBounds + view.getMeasuredWidth();
                    int bottomBounds = topBounds + view.getMeasuredHeight();
                    if (y2 >= topBounds && y2 <= bottomBounds && x2 >= leftBounds && x2 <= rightBounds) {
                        touchBounds.left = leftBounds;
                        touchBounds.right = rightBounds;
                        touchBounds.top = topBounds;
                        touchBounds.bottom = bottomBounds;

                        // The long press goes through the item's own listener.
                        view.performLongClick();
                        return true;
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the finger ends the drag. Any other action, such as DOWN or CANCEL, is
            // consumed with no effect.
            dismissPopup();
        }

        return true;
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        // Keeps the adapter's color in step, so rebound items use the new color.
        getAdapter().color = color;
    }

    @Override
    public final void releaseAdapter() {
        // Cancels only the pending network request; the adapter's data stays.
        Call<ResultData<Sticker2.Stickers>> request = stickerRequest;
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public final void hideAll() {
        StickerAdapter adapter = getAdapter();
        // The adapter's lock guards its sticker list while it is cleared; the change is announced
        // after the lock is released.
        synchronized (adapter.lock) {
            adapter.stickers.clear();
            adapter.stickerGroup = null;
        }
        adapter.notifyDataSetChanged();
    }

    public void setSticker2Group(@NonNull Sticker2.StickerGroup group) {
        hideProgress();
        // On every call a fresh grid with one span per item replaces the current layout manager,
        // and the touch handling uses this one.
        int spanColumn = SettingsService.isLargeScreen() ? 5 : 4;
        layoutManager = new GridLayoutManager(getContext(), spanColumn);
        layoutManager.setSpanSizeLookup(new FixedSpanSizeLookup());
        getRecyclerView().setLayoutManager(layoutManager);
        // Three outcomes: an empty key shows the error view, a key without stickers starts a
        // network fetch, and otherwise the stickers are shown and the list scrolls back to the
        // top.
        if (TextUtils.isEmpty(group.key)) {
            showErrorView();
        } else if (group.stickers == null || group.stickers.size() == 0) {
            setSticker2GroupKey(group.key);
        } else {
            stickerGroup = group;
            getAdapter().stickerGroup = group;
            getAdapter().setStickers(group.stickers);
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    public void setSticker2GroupKey(@NonNull String key) {
        showProgress();
        // Requests the pack by key in the current locale's language; the returned call replaces
        // any earlier one kept for cancelling.
        stickerRequest = RequestManager.getInstance().getApiService().getStickers(key, LocaleHolder.instance.getLocale().getLanguage());
        stickerRequest.enqueue(new StickerPackRequestCallback(this));
    }

    /**
     * Gives every position a single span, so no item stretches across columns.
     */
    public static final class FixedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public final int getSpanSize(int position) {
            return 1;
        }
    }

    public static final class StickerAdapter extends StickerBaseAdapter {

        public StickerAdapter(@ColorValue int color, Sticker2.StickerGroup stickerGroup, StickerBaseAdapter.StickerClickCallback callback, StickerItemCallback stickerItemCallback) {
            super(color, stickerGroup, callback, stickerItemCallback);
            // Content items are shown without titles, using the no-title item layout.
            this.showTitle = false;
            layoutRes = R.layout.item_view_sticker2_content_no_title;
        }
    }

    /**
     * Returns true only if the manager saved the group list.
     */
    public static final class LoadGroupTask extends AsyncTask<Void, Void, Boolean> {

        public Sticker2.StickerGroup stickerGroup;
        public WeakReference<Context> contextRef;

        public LoadGroupTask(@NonNull Context contextRef, @NonNull Sticker2.StickerGroup stickerGroup) {
            this.stickerGroup = stickerGroup;
            this.contextRef = new WeakReference<>(contextRef);
        }

        @Override
        public final Boolean doInBackground(Void... parameter) {
            Context context;
            // The context is held weakly; if it was collected, the task does nothing and returns
            // false.
            if (contextRef != null && (context = contextRef.get()) != null) {
                StickerManager stickerManager = StickerManager.getInstance();
                Sticker2.StickerGroup group = stickerGroup;
                boolean updated = false;
                if (group != null) {
                    // Loading, replacing and saving happen under the manager's lock, so another
                    // update holding that lock cannot slip in between.
                    synchronized (stickerManager.lock) {
                        if (Log.isLoggable("Sticker2", Log.VERBOSE)) {
                            Log.v("Sticker2", "update->stickerGroup." + group.key);
                        }
                        long start = SystemClock.elapsedRealtime();
                        ArrayList<Sticker2.StickerGroup> groups = (ArrayList<Sticker2.StickerGroup>) stickerManager.loadGroups(context);
                        int size = groups.size();
                        // Replaces only the first group whose key matches; if none matches, the
                        // list is saved unchanged.
                        for (int i = 0; i < size; i++) {
                            if (TextUtils.equals(groups.get(i).key, group.key)) {
                                groups.set(i, group);
                                break;
                            }
                        }
                        long cost = SystemClock.elapsedRealtime() - start;
                        if (Log.isLoggable("Sticker2", Log.VERBOSE)) {
                            Log.v("Sticker2",
                                    String.format("update->done.%1$s cost %2$sms", group.key, Long.valueOf(cost)));
                        }
                        updated = stickerManager.saveGroups(context, groups);
                    }
                }
                return updated;
            }
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onLoaded() {

    }

    @Override
    public final void onEmpty() {

    }

    @Override
    public final void loadData() {
        // Tracking fires only while the weakly held callback is still reachable.
        if(trackCallbackRef != null){
            StickerTrackCallback callback = trackCallbackRef.get();
            if(callback != null){
                getKAELayout();
                callback.onTrack();
            }
        }
    }

    @Override
    public final void showList() {
        super.showList();
    }

    public void setOnTrackCallback(StickerTrackCallback callback){
        this.trackCallbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The popup is closed before detaching, so it does not outlive the view.
        dismissPopup();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming INVISIBLE or GONE closes the popup.
        if (visibility != VISIBLE) {
            dismissPopup();
        }
    }

    /**
     * 关闭弹出窗口
     */
    public final void dismissPopup() {
        // Once the flag is cleared, repeated calls return here.
        if (!popupShown) {
            return;
        }

        // Also hands touch interception back to the parent.
        popupShown = false;
        //恢复父ViewGroup拦截状态
        getParent().requestDisallowInterceptTouchEvent(false);

        try {
            PopupWindow window = popupWindow;
            if (null != window) {
                // Errors from dismiss are ignored, and the reference is cleared only after dismiss
                // returns normally.
                window.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public StickerAdapter getAdapter() {
        // The cast matches createAdapter, which builds a StickerAdapter.
        return (StickerAdapter) super.getAdapter();
    }
}
