/*
 * Shows the user's sticker groups in a list that can be reordered by drag and pruned by delete,
 * and saves every change. Loading runs on LoadGroupsTask, which falls back to the default groups
 * and hands its result to onGroupLoaded; an empty result shows an error with a retry.
 * StickerAdapter owns the in-memory list under a lock. Each move or removal hands a snapshot to
 * StickerManager and to a new SaveGroupsTask, then broadcasts locally: a delayed position update
 * after moves, an immediate removal notice after deletes. ItemTouchCallback feeds drags into the
 * adapter, StickerViewHolder binds each row and starts deletes, and an ad banner is hidden while
 * an ad cover shows.
 */
package app.preferences;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.view.ViewCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.h0_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.ad.AdCoverManager;
import com.bralerix.plugin.manager.App;
import com.bralerix.widget.AutoMoreRecyclerView;
import com.bralerix.widget.LoadMoreScrollListener;
import com.bralerix.widget.UltimateRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.ad.BitmapFileWriter;
import app.ad.PrefStore;
import clipboard.StickerManager;
import appcontext.AppContextHolder;
import app.state.MineNaState;
import sticker2.StickerAdapterCallback;
import sticker2.StickerGroupListener;
import sticker2.StickerLoadCallback;
import sticker2.StickerSaveCallback;
import app.stickers.ItemTouchAdapter;
import app.tracker.TrackerUtil;
import app.ui.util.ThreadPools;
import view.RoundedTransformation;

public class StickerManagementFragment extends BaseRecyclerFragment implements StickerLoadCallback,
        StickerGroupListener, StickerSaveCallback, StickerAdapterCallback, SelectionListener {

    /**
     * Created in onViewCreated; addGroup, saveGroups, onGroupLoaded and onGroupRemoved use it
     * without a null check, so they need the view to exist.
     */
    public StickerAdapter adapter;
    /**
     * Only the latest load is kept; loadGroups and onDestroy cancel it, and a cancelled AsyncTask
     * skips onPostExecute, so a stale result never reaches onGroupLoaded.
     */
    public LoadGroupsTask loadTask;
    /**
     * Most recent save; replaced on every reorder or removal, each new one cancelling the one
     * before.
     */
    public SaveGroupsTask saveTask;
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to delay and
     * coalesce positionUpdater.
     */
    public Handler handler = new Handler();
    /**
     * Set by onItemSelected; until then it is null and onResume and onPause skip notifying.
     */
    public StateListener pageListener = null;
    public ViewGroup adContainer;
    /**
     * Copied into each row holder before binding; true by default, so deletable groups show the
     * delete icon until setDeleteMode(false).
     */
    public boolean showDeleteButtons = true;
    /**
     * A single shared instance, so removeCallbacks in saveGroups can find and drop a pending post.
     */
    public PositionBroadcaster positionUpdater = new PositionBroadcaster();

    public static final int NO_SOURCE = 0;
    /**
     * Time in ms read from the sticker_count preference; onGroupLoaded compares it with the
     * current time to act at most once per day.
     */
    public long lastUpdateTime;

    @Override
    public final String getPageName() {
        // Falls back to the fixed management page name when there are no arguments or no page_name
        // entry.
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getString("page_name", "sticker2_store_management") : "sticker2_store_management";
    }

    @Override
    public final void setDeleteMode(boolean state) {
        // bind reads this through the holder's deleteVisible, so every row must be rebound before
        // the change shows.
        showDeleteButtons = state;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void addGroup(final Sticker2.StickerGroup group) {
        // insert puts the group at index 0 without notifying, which is why the notification and
        // the scroll both target position 0.
        adapter.insert(group);
        adapter.notifyItemInserted(0);
        if (listView != null) {
            listView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public final void clearGroups() {
        // The null check lets this run before the adapter exists; emptying it first matters
        // because onGroupLoaded appends rather than replaces.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        loadGroups();
    }

    public final void loadGroups() {
        // With no list there is nothing to show loading or results on, so no task is started.
        if (listView == null) {
            return;
        }
        UltimateRecyclerView.StatusHandler statusHandler = listView.statusHandler;
        if (statusHandler != null) {
            statusHandler.showLoading(listView.viewRef.get());
        }
        // Cancelling the earlier task keeps two loads from both appending to the adapter.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // The application context is passed, and the task keeps only a weak reference to it, so
        // the task does not hold the activity.
        loadTask = new LoadGroupsTask(getContext().getApplicationContext(), this);
        loadTask.executeOnExecutor(ThreadPools.executor);
    }

    public final void saveGroups() {
        if (saveTask != null) {
            saveTask.cancel(true);
        }

        // getGroups returns the adapter's own list, not a copy, so a snapshot is taken here.
        ArrayList<Sticker2.StickerGroup> groups = new ArrayList<>(adapter.getGroups());

        // Updates the manager's in-memory copy at once; the disk write follows on the background
        // task.
        StickerManager.getInstance().updateGroups(groups);

        // Each task writes its own snapshot; cancelling the previous one stops it if it has not
        // started, though one already running may still finish.
        saveTask = new SaveGroupsTask(getContext().getApplicationContext(), groups, this);
        saveTask.executeOnExecutor(ThreadPools.executor);

        if (handler != null) {
            // Remove-then-post restarts the 500 ms wait: moves at 0, 200 and 400 ms leave a single
            // broadcast at 900 ms.
            handler.removeCallbacks(positionUpdater);
            handler.postDelayed(positionUpdater, 500);
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lastUpdateTime = PrefStore.getLong("sticker_count");
    }

    @Override
    public final void onDestroy() {
        // Only the load is cancelled here; a pending save is left to finish writing.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // pageListener hears of the page leaving on pause and coming back on resume, so the two
        // calls stay paired.
        if (pageListener != null) {
            pageListener.onItemRemoved(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pageListener != null) {
            pageListener.onItemAdded(this);
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        int sourceType = bundle == null ? NO_SOURCE : bundle.getInt("extra_source_type", NO_SOURCE);
        adContainer = view.findViewById(R.id.adContainer);

        // Turn off load-more for this list
        AutoMoreRecyclerView moreRecyclerView = listView.autoMoreRecyclerView;
        // The list is loaded whole, so the paging scroll listener is unregistered and its
        // reference dropped, and the footer's load-more flag is turned off and redrawn.
        LoadMoreScrollListener loadMoreListener = moreRecyclerView.loadMoreListener;
        if (loadMoreListener != null) {
            moreRecyclerView.removeOnScrollListener(loadMoreListener);
        }
        moreRecyclerView.loadMoreListener = null;
        AutoMoreRecyclerView.MoreAdapter moreAdapter = moreRecyclerView.moreAdapter;
        if (moreAdapter != null) {
            moreAdapter.loadMoreEnabled = false;
            moreAdapter.notifyDataSetChanged();
        }

        Context context = getContext();
        getPageName();
        // The fragment fills both listener arguments, which is what lets the adapter later cast
        // them back to StickerManagementFragment.
        adapter = new StickerAdapter(context, this, this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);

        // Drags reach the adapter's onItemMove through this callback, which reorders the list and
        // saves.
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        final ItemTouchHelper ith = new ItemTouchHelper(callback);
        ith.attachToRecyclerView(listView.getRecyclerView());

        // Empties the adapter and starts the first load.
        clearGroups();
        MineNaState.INSTANCE.attachBanner(adContainer, requireActivity());
        // The banner hides while an ad cover shows and returns when it goes, but only while this
        // fragment is not hidden.
        AdCoverManager.addObserver(getViewLifecycleOwner(), new AdCoverManager.CoverObserverAdapter() {
            @Override
            public final void onShow() {
                if (adContainer != null && !isHidden()) {
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onHide() {
                if (adContainer != null && !isHidden()) {
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public final void onItemSelected(@NonNull StateListener listener) {
        this.pageListener = listener;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_management_recycler_view, container, false);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onGroupLoaded(List<Sticker2.StickerGroup> groups) {
        // An empty list counts as a failed load, including the empty list LoadGroupsTask returns
        // when its context is gone.
        if (groups.size() > 0) {
            StickerManager.getInstance().updateGroups(groups);
            // Appends rather than replaces, relying on the adapter being empty, as it is after
            // clearGroups or after a failed load.
            adapter.addAll(groups);
            adapter.notifyDataSetChanged();

            long start = System.currentTimeMillis();
            long day = 86400000L;
            // Acts at most once per 86,400,000 ms (one day): with the last stamp at 1,000 and now
            // at 90,000,000, the gap of 89,999,000 exceeds a day, so the new time is stored.
            if (start - lastUpdateTime > day) {
                PrefStore.putLong("sticker_count", start);
                String language = TrackerUtil.language;
                Bundle bundle = new Bundle();
                bundle.putString("pkgName", App.getContext().getPackageName());
                bundle.putString("themeVersion", "20180126");
                int count = 0;
                if (!groups.isEmpty()) {
                    // Counts groups whose key is not in preInstalledKeys; three groups with one
                    // preinstalled key give "2".
                    for (Sticker2.StickerGroup group : groups) {
                        if (!StickerManager.preInstalledKeys.contains(group.key)) {
                            count++;
                        }
                    }
                }
                bundle.putString("count", String.valueOf(count));
            }
        } else {
            if (Log.isLoggable("Sticker2", Log.VERBOSE)) {
                Log.v("Sticker2", "load failed");
            }
            // The error view gets a RetryClickListener, so tapping retry runs loadGroups again;
            // without a statusHandler no error is shown.
            UltimateRecyclerView recyclerView = listView;
            String message = getString(R.string.server_error_text);
            RetryClickListener retryListener = new RetryClickListener(this);
            UltimateRecyclerView.StatusHandler statusHandler = recyclerView.statusHandler;
            if (statusHandler != null) {
                statusHandler.showError(recyclerView.viewRef.get(), message, retryListener);
            }
        }
    }

    public void onGroupRemoved() {
        if (Log.isLoggable("Sticker2", Log.VERBOSE)) {
            Log.v("Sticker2", "onRemove group item");
        }
        // Same save path as saveGroups but without the delayed position broadcast; a removal is
        // announced at once instead.
        if (saveTask != null) {
            saveTask.cancel(true);
        }

        // Copied, as in saveGroups, so the task does not write the live list.
        ArrayList<Sticker2.StickerGroup> groups = new ArrayList<>(adapter.getGroups());

        StickerManager.getInstance().updateGroups(groups);

        saveTask = new SaveGroupsTask(getContext().getApplicationContext(), groups, this);
        saveTask.executeOnExecutor(ThreadPools.executor);

        // 删除表情包后更新广播事件
        Intent intent = new Intent();
        intent.setAction("com.ikeyboard.theme.pink.rgb.heart.sticker_removed");
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }

    public final class StickerAdapter extends AutoMoreRecyclerView.MoreAdapter<RecyclerView.ViewHolder> implements ItemTouchAdapter, StickerItemListener {
        /**
         * Guards structural changes to groups; the notify calls are made after the lock is
         * released.
         */
        public final Object lock;
        public ArrayList<Sticker2.StickerGroup> groups;
        public StickerGroupListener groupListener;
        public StickerAdapterCallback removeListener;
        public Context context;

        public StickerAdapter(@NonNull Context context, StickerGroupListener groupListener, StickerAdapterCallback removeListener) {
            this.lock = new Object();
            this.groups = new ArrayList<>();
            this.groupListener = groupListener;
            this.removeListener = removeListener;

            this.context = context;
            int color = ContextCompat.getColor(this.context, R.color.text_color_secondary);
            BitmapFileWriter.createTintedBitmap(context.getResources(), R.drawable.keyboard_sticker_default, color);
        }

        @Override
        public final int getDataItemViewType(int position) {
            // One fixed view type for every data row, so all rows use StickerViewHolder.
            return 0x11000000;
        }

        @Override
        public final int getDataItemCount() {
            return groups.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateDataViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new StickerViewHolder(inflater.inflate(R.layout.item_view_sticker2_management, parent, false));
        }

        @Override
        public final void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof StickerViewHolder) {
                StickerViewHolder viewHolder = (StickerViewHolder) holder;
                // Set before bind because bind reads it to decide the delete icon.
                viewHolder.deleteVisible = showDeleteButtons;
                Sticker2.StickerGroup group = groups.get(position);
                if (Log.isLoggable("Sticker2", Log.VERBOSE)) {
                    Log.v("Sticker2", "viewHolder.bind");
                }
                viewHolder.bind(group, this);
            }
        }

        @Override
        public final boolean onItemMove(int fromPosition, int toPosition) {
            synchronized (lock) {
                // Positions outside the list, including RecyclerView.NO_POSITION (-1), are refused
                // with false so nothing moves.
                if (fromPosition < 0 || toPosition < 0 || fromPosition >= groups.size() || toPosition >= groups.size()) {
                    return false;
                }
                // Remove-then-insert shifts the rows in between: moving 1 to 3 in [A,B,C,D] gives
                // [A,C,D,B], which matches notifyItemMoved(1, 3).
                groups.add(toPosition, groups.remove(fromPosition));
            }
            notifyItemMoved(fromPosition, toPosition);
            // Each move saves the new order; saveGroups debounces the broadcast.
            if (groupListener != null) {
                ((StickerManagementFragment) groupListener).saveGroups();
            }
            return true;
        }

        /**
         * insert, addAll and clear only change the list; callers must send the notifications
         * themselves.
         */
        void insert(Sticker2.StickerGroup group) {
            synchronized (lock) {
                groups.add(0, group);
            }
        }

        public final void remove(int position) {
            synchronized (lock) {
                // Rejects NO_POSITION (-1), which onClick passes when the row no longer has a
                // position.
                if (position < 0 || position >= groups.size()) {
                    return;
                }
                groups.remove(position);
            }
            // Notified outside the lock; the fragment then saves the list and broadcasts the
            // removal.
            notifyItemRemoved(position);

            if (groupListener != null) {
                ((StickerManagementFragment) groupListener).onGroupRemoved();
            }
        }

        void addAll(List<Sticker2.StickerGroup> data) {
            synchronized (lock) {
                groups.addAll(data);
            }
        }

        void clear() {
            synchronized (lock) {
                groups.clear();
            }
        }

        /**
         * Returns the live list, not a copy; callers that hand it to a task copy it first.
         */
        ArrayList<Sticker2.StickerGroup> getGroups() {
            return groups;
        }
    }


    /**
     * Loads the saved groups off the main thread and delivers them to the fragment on the main
     * thread through onPostExecute.
     */
    public static final class LoadGroupsTask extends AsyncTask<Void, Void, List<Sticker2.StickerGroup>> {
        public WeakReference<Context> contextRef;
        public StickerLoadCallback callback;

        public LoadGroupsTask(@NonNull Context ctx, StickerLoadCallback callback) {
            contextRef = new WeakReference<>(ctx);
            this.callback = callback;
        }

        @Override
        public final List<Sticker2.StickerGroup> doInBackground(Void... voids) {
            // With no context left the result is empty, which onGroupLoaded shows as the error
            // state.
            Context context = contextRef == null ? null : contextRef.get();
            ArrayList<Sticker2.StickerGroup> groups = new ArrayList<>();
            if (context == null) {
                return groups;
            }
            groups = (ArrayList<Sticker2.StickerGroup>) StickerManager.getInstance().loadGroups(context);
            // 表情包缓存为空时，拉取默认的表情包数据
            if (groups.isEmpty()) {
                List<Sticker2.StickerGroup> defaultGroups = StickerManager.getDefaultGroups();
                ArrayList<Sticker2.StickerGroup> placeholders = new ArrayList<>();
                // groups is empty in this branch, so the inner key check never matches and every
                // default group becomes a placeholder.
                for (int i = 0; i < defaultGroups.size(); i++) {
                    boolean inAssets = false;
                    for (int j = 0; j < groups.size(); j++) {
                        if (defaultGroups.get(i).key.equals(groups.get(j).key)) {
                            inAssets = true;
                            break;
                        }
                    }
                    if (!inAssets) {
                        placeholders.add(defaultGroups.get(i));
                    }
                }

                // The defaults are written back so later loads find them saved; with no defaults
                // the empty list is returned and shows as an error.
                if (placeholders.size() > 0) {
                    placeholders.addAll(groups);
                    StickerManager.getInstance().writeGroups(context, placeholders);
                    return placeholders;
                }
            }
            return groups;
        }

        @Override
        public final void onPostExecute(List<Sticker2.StickerGroup> groups) {
            super.onPostExecute(groups);
            // The callback is the fragment passed in by loadGroups.
            if (callback != null) {
                ((StickerManagementFragment) callback).onGroupLoaded(groups);
            }
        }
    }

    /**
     * Writes one snapshot of the groups to storage off the main thread; the result is only logged.
     */
    public static final class SaveGroupsTask extends AsyncTask<Void, Void, Boolean> {
        public WeakReference<Context> contextRef;
        public List<Sticker2.StickerGroup> groups;
        public StickerSaveCallback callback;

        public SaveGroupsTask(@NonNull Context ctx, List<Sticker2.StickerGroup> groups, StickerSaveCallback callback) {
            contextRef = new WeakReference<>(ctx);
            this.groups = groups;
            this.callback = callback;
        }

        @Override
        public final Boolean doInBackground(Void... voids) {
            // elapsedRealtime is monotonic, so the logged cost is not skewed by wall-clock
            // changes.
            long startAt = SystemClock.elapsedRealtime();
            boolean result = false;
            Context context = contextRef == null ? null : contextRef.get();
            if (context != null) {
                // Stays false when the context is gone, since nothing is written.
                result = StickerManager.getInstance().saveGroups(context, groups);
            }
            long postAt = SystemClock.elapsedRealtime();
            long cost = postAt - startAt;
            if (Log.isLoggable("Sticker2", Log.VERBOSE)) {
                Log.v("Sticker2", String.format("Save sticker2 group to disk, result[%1$s], cost[%2$s]", result, cost));
            }
            return result;
        }

        @Override
        public final void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (callback != null) {
                boolean result = aBoolean;
                if (Log.isLoggable("Sticker2", Log.VERBOSE)) {
                    Log.v("Sticker2", "save sticker groups afterExecuted " + result);
                }
            }
        }
    }

    public static final class ItemTouchCallback extends ItemTouchHelper.Callback {

        public final ItemTouchAdapter adapter;

        public ItemTouchCallback(ItemTouchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Rows are dragged up or down; swiping is off.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Returning the adapter's result tells ItemTouchHelper whether the row really moved.
            return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        /**
         * Never called, since getMovementFlags allows no swipe directions.
         */
        @Override
        public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            final View view = viewHolder.itemView;
            // Restores the elevation ItemTouchHelper saved under this tag when the drag began,
            // then clears the tag so the next drag saves it afresh.
            final Object originalElevation = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (originalElevation instanceof Float) {
                ViewCompat.setElevation(view, (Float) originalElevation);
            }
            view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);

            // Resets the drag offset and the selection so a recycled view starts from rest.
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            viewHolder.itemView.setSelected(false);
        }
    }

    public interface StickerItemListener {}

    /**
     * Row view for one group: title, rounded icon, a drag handle and a delete control.
     */
    public static final class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView titleView;
        public AppCompatImageView iconView;
        public AppCompatImageView orderIcon;
        public AppCompatImageView deleteIcon;
        public Sticker2.StickerGroup group;
        public StickerItemListener listener;
        public boolean deleteVisible;

        public StickerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.alex.max.R.id.title);
            iconView = itemView.findViewById(com.alex.max.R.id.icon);
            orderIcon = itemView.findViewById(R.id.icon1);
            deleteIcon = itemView.findViewById(R.id.icon2);
        }

        public void bind(final Sticker2.StickerGroup group, StickerItemListener listener) {
            this.listener = listener;
            this.group = group;

            titleView.setText(group.name);

            // Preinstalled groups never show delete, whatever deleteVisible says; other groups
            // follow the fragment's delete mode.
            boolean isPreIn = StickerManager.preInstalledKeys.contains(group.key);
            if (isPreIn) {
                deleteIcon.setVisibility(View.GONE);
            } else if(deleteVisible) {
                deleteIcon.setVisibility(View.VISIBLE);
                deleteIcon.setImageResource(R.drawable.menu_mine_delete);
            } else {
                deleteIcon.setVisibility(View.GONE);
            }
            orderIcon.setVisibility(View.VISIBLE);
            orderIcon.setImageResource(R.drawable.menu_mine_order);

            // The listener is set on every bind, but onClick checks the key again before removing.
            deleteIcon.setOnClickListener(this);

            // Glide shows the placeholder colour while loading and on error, crops to the centre,
            // rounds the corners, and cross-fades in over 300 ms.
            RequestBuilder<Drawable> request = Glide.with(iconView.getContext())
                    .load(group.icon)
                    .apply(new RequestOptions()
                            .placeholder(R.color.sticker_image_place_holder)
                            .error(R.color.sticker_image_place_holder)
                            .fitCenter()
                            .transform(new CenterCrop(), new RoundedTransformation(h0_2.b(AppContextHolder.getInstance().getContext(), 4))));
            TransitionOptions transition = DrawableTransitionOptions.withCrossFade(300);
            request.transition(transition).into(iconView);
        }

        @Override
        public final void onClick(View v) {
            // listener is the adapter passed to bind; getAdapterPosition may give -1, which remove
            // ignores.
            if (!StickerManager.preInstalledKeys.contains(group.key)) {
                ((StickerAdapter) listener).remove(getAdapterPosition());
            }
        }
    }
}
