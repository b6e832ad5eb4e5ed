/*
 * Shows installed themes in an expandable grid with three groups: custom, downloaded and
 * preinstalled. The theme lists are loaded by async tasks on the shared ThemeManager2 loader.
 * While any of those tasks is pending or running, onResume shows a progress bar instead of the
 * list. onCreate registers the theme-change listener, and onViewCreated builds the list and
 * registers the refresh listener. Theme changes and refreshes both end in refreshState, which
 * shows the list and reloads the adapter. onDestroy removes this fragment from the loader's
 * listeners and cancels the all-themes task when no listeners remain.
 */
package app.preferences;

import app.callbacks3.ActivityCallbackAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import app.setup.SetupUtils;
import app.util3.ActivityLauncher;
import app.theme2.BaseTheme;
import app.theme2.ThemeManager;
import app.theme2.ThemeManager2;
import app.ui.callback.BaseTrackFragment;
import app.stickers.ThemeGroupAdapter;
import app.result.ResultCallbacks;
import app.ad.PrefStore;
import configs.CfApplyBaConfig;
import unlock.MineTmNa;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.plugin.ad.AdCoverManager;
import androidx.activity.result.contract.ActivityResultContracts;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

public class LocalThemeFragment extends BaseTrackFragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, ThemeManager2.ThemeChangeListener, ThemeManager2.ThemeRefreshListener, SelectionListener, ThemeApplyHandler {
    public static final int DEFAULT_MODE = 0;
    public ViewGroup adContainer;
    /**
     * True until the first onResume. That first resume skips refreshState, and every later resume
     * calls it.
     */
    public boolean firstLoad = true;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Kept as a field because ThemeSpanSizeLookup reads its span count.
     */
    public GridLayoutManager gridLayoutManager;
    public StateListener callback = null;
    public RecyclerView recyclerView;
    public RecyclerViewExpandableItemManager expandableManager;
    public RecyclerView.Adapter wrappedAdapter;
    public ThemeGroupAdapter themeGroupsAdapter;
    /**
     * Shown in place of the list while a theme load task is pending or running.
     */
    public ProgressBar progressBar;

    @Override
    public final void onPageVisible(boolean pageVisible) {
        ThemeGroupAdapter themeGroupAdapter = this.themeGroupsAdapter;
        if (themeGroupAdapter != null) {
            themeGroupAdapter.pageVisible = pageVisible;
            themeGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early when the activity is gone or finishing, when the fragment is detached, or when
     * the views or adapter are not built yet. Otherwise it shows the list, hides the progress bar
     * and reloads the adapter.
     */
    public final void refreshState() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null || this.progressBar == null || this.themeGroupsAdapter == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        this.themeGroupsAdapter.refreshData();
    }

    @Override
    public final void onEventReceived(@Nullable BaseTheme baseTheme) {
        // A null theme falls back to the current theme. Only when that is null too are the name
        // and id empty strings.
        if (baseTheme == null) {
            baseTheme = ThemeManager.Companion.instance.currentTheme;
        }
        String themeName, themeId;
        if (baseTheme != null) {
            themeName = baseTheme.getDisplayName();
            themeId = baseTheme.getId();
        } else {
            themeName = "";
            themeId = themeName;
        }
        // Same setup arguments as the DIY page, except the category is "keyboard".
        Bundle bundleBuildSetupArgs = SetupUtils.buildSetupArgs("my", themeName, themeId, "keyboard", "other");
        Intent setupIntent = SetupKeyboardActivity.newIntent(requireActivity(), bundleBuildSetupArgs);
        ActivityResultLauncher<Intent> launcher = this.activityResultLauncher;
        if (launcher != null) {
            ActivityLauncher.launch(launcher, setupIntent);
        }
    }

    // A group the user opens or closes is scrolled into view.
    @Override
    public final void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        scrollToGroup(groupPosition, fromUser);
    }

    @Override
    public final void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        scrollToGroup(groupPosition, fromUser);
    }

    private void scrollToGroup(int groupPosition, boolean fromUser) {
        if (fromUser) {
            int margin = (int) (getActivity().getResources().getDisplayMetrics().density * 16.0f);
            this.expandableManager.scrollToGroup(groupPosition, margin, margin, margin);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate, before any view exists, so refreshState's guards must handle
        // theme changes that arrive before onViewCreated.
        ThemeManager.Companion.instance.addThemeChangeListener(this);
        // Results go to ResultCallbacks.SETUP_RESULT.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResultCallbacks.SETUP_RESULT);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        ThemeManager themeManager = ThemeManager.Companion.instance;
        // Removed before the emptiness check below, so that check counts only the other registered
        // listeners.
        themeManager.loader.listeners.remove(this);
        RecyclerViewExpandableItemManager expandableItemManager = this.expandableManager;
        if (expandableItemManager != null) {
            expandableItemManager.release();
        }
        RecyclerView.Adapter adapter = this.wrappedAdapter;
        if (adapter != null) {
            WrapperAdapterUtils.releaseAll(adapter);
        }
        super.onDestroy();
        AsyncTask asyncTask = themeManager.loader.allThemesTask;
        // The all-themes task is shared: it is cancelled, with interruption, only when no other
        // theme list still waits for it. A later list's registration starts a new load.
        if (asyncTask != null && themeManager.loader.listeners.isEmpty()) {
            // Passing true interrupts the task if it is running.
            asyncTask.cancel(true);
        }
        // progressBar is found in onViewCreated.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAdsDisabled() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        StateListener listener = this.callback;
        if (listener != null) {
            listener.onItemRemoved(this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Counts as loading if any of the plugin, all-themes or pack tasks is PENDING or RUNNING.
        // A null or FINISHED task counts as idle. For example, plugin FINISHED and all-themes
        // RUNNING gives true, and three null tasks give false.
        boolean loading;
        super.onResume();
        StateListener listener = this.callback;
        if (listener != null) {
            listener.onItemAdded(this);
        }
        ThemeManager2 loader = ThemeManager.Companion.instance.loader;
        if (loader.pluginThemesTask == null || (loader.pluginThemesTask.getStatus() != AsyncTask.Status.PENDING && loader.pluginThemesTask.getStatus() != AsyncTask.Status.RUNNING)) {
            if (loader.allThemesTask == null || (loader.allThemesTask.getStatus() != AsyncTask.Status.PENDING && loader.allThemesTask.getStatus() != AsyncTask.Status.RUNNING)) {
                loading = (loader.packThemesTask == null || (loader.packThemesTask.getStatus() != AsyncTask.Status.PENDING && loader.packThemesTask.getStatus() != AsyncTask.Status.RUNNING)) ? false : true;
            } else {
                loading = true;
            }
        } else {
            loading = true;
        }
        // Shows either the progress bar or the list, never both.
        if (loading) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
        // Later resumes call refreshState, which shows the list and hides the progress bar
        // whatever the loading check above chose.
        if (!this.firstLoad) {
            refreshState();
        }
        this.firstLoad = false;
        CfApplyBaConfig.INSTANCE.show(requireActivity(), null);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        RecyclerViewExpandableItemManager expandableItemManager = this.expandableManager;
        if (expandableItemManager != null) {
            // Saves the expand and collapse state under the key that onViewCreated reads back.
            bundle.putParcelable("RecyclerViewExpandableItemManager", expandableItemManager.getSavedState());
        }
    }

    @Override
    public final void refresh() {
        // A loader refresh is handled the same way as a theme change.
        refreshState();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.adContainer = (ViewGroup) view.findViewById(R.id.adContainer);
        this.recyclerView.setNestedScrollingEnabled(false);
        // The banner is attached to the container before the list is built.
        MineTmNa.INSTANCE.attachBanner(this.adContainer, requireActivity());
        this.gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.recycler_view_grid_layout_manager_span_count));
        // Null on a first creation. Otherwise this is the state that onSaveInstanceState saved.
        Parcelable parcelable = bundle != null ? bundle.getParcelable("RecyclerViewExpandableItemManager") : null;
        this.expandableManager = new RecyclerViewExpandableItemManager(parcelable);
        // With nothing saved, every group starts expanded.
        this.expandableManager.setDefaultGroupsExpandedState(parcelable == null);
        this.expandableManager.setOnGroupExpandListener(this);
        this.expandableManager.setOnGroupCollapseListener(this);
        Resources resources = getActivity().getResources();
        // Three group titles in this order: custom, downloaded, preinstalled.
        this.themeGroupsAdapter = new ThemeGroupAdapter(new String[]{resources.getString(R.string.group_name_custom), resources.getString(R.string.group_name_down), resources.getString(R.string.group_name_pre_intalled)}, this.expandableManager);
        this.themeGroupsAdapter.applyHandler = this;
        this.themeGroupsAdapter.actionListener = new ActivityCallbackAdapter(this, 8);
        ThemeGroupAdapter themeGroupAdapter = this.themeGroupsAdapter;
        themeGroupAdapter.itemListener = new ThemeItemListener(this);
        // Group headers take a full row, and items take one column each.
        this.gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        // The list is given the wrapped adapter, so the manager can map flat positions to groups
        // and children.
        this.wrappedAdapter = this.expandableManager.createWrappedAdapter(themeGroupAdapter);
        RefactoredDefaultItemAnimator itemAnimator = new RefactoredDefaultItemAnimator();
        // Turns off change animations, so refreshData rebinds rows in place without a crossfade.
        itemAnimator.setSupportsChangeAnimations(false);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.setAdapter(this.wrappedAdapter);
        this.recyclerView.setItemAnimator(itemAnimator);
        this.recyclerView.setHasFixedSize(false);
        this.expandableManager.attachRecyclerView(this.recyclerView);
        // The observer is tied to the view lifecycle, so it follows the fragment's view rather
        // than the fragment itself.
        AdCoverManager.addObserver(getViewLifecycleOwner(), new ThemeAdListener(this));
        // theme_count holds a millisecond timestamp. It is rewritten only when more than 86400000
        // ms, which is 24 hours, have passed since the stored value.
        long lastTime = PrefStore.getLong("theme_count");
        if (System.currentTimeMillis() - lastTime > 86400000L) {
            PrefStore.putLong("theme_count", System.currentTimeMillis());
        }
        // The refresh listener that drives refresh() is registered only once the view and adapter
        // exist.
        ThemeManager.Companion.instance.addRefreshListener(this);
    }

    @Override
    public final void onThemeChange() {
        refreshState();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The layout holds the progress_bar, recycler_view and adContainer views that
        // onViewCreated looks up.
        return layoutInflater.inflate(R.layout.fragment_theme_local, viewGroup, false);
    }

    @Override
    public final void onItemSelected(@NonNull StateListener listener) {
        // Stores the listener that onResume and onPause notify.
        this.callback = listener;
    }

    @Override
    public final String getPageName() {
        // This page reports no page name.
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
