/*
 * Shows locally made DIY themes in a grid with one expandable group. onCreate registers the result
 * launcher, and onCreateView inflates the layout and finds the list and the ad container.
 * onViewCreated then builds the expandable manager, restoring any saved expand state, wraps the
 * adapter, and registers the theme-change listener and the ad-cover observer. onDestroy undoes the
 * registration and releases the manager and adapters. onResume and onPause report the page to the
 * StateListener set through onItemSelected. onEventReceived starts keyboard setup with the chosen
 * theme's name and id.
 */
package app.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import app.ad.PrefStore;
import app.setup.SetupUtils;
import app.util3.ActivityLauncher;
import app.theme2.BaseTheme;
import app.theme2.ThemeManager;
import app.theme2.ThemeManager2;
import app.ui.callback.BaseTrackFragment;
import app.stickers.DiyGroupAdapter;
import app.diy.track.MineCusNaEvent;
import configs.CfApplyBaConfig;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.plugin.ad.AdCoverManager;
import androidx.activity.result.contract.ActivityResultContracts;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import app.result.ResultCallbacks;

public class LocalDiyFragment extends BaseTrackFragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, ThemeManager2.ThemeChangeListener, SelectionListener, ThemeApplyHandler {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The banner host. It is hidden while an ad cover shows and shown again when the cover hides.
     */
    public ViewGroup adContainer;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public DiyGroupAdapter diyGroupsAdapter;
    public RecyclerViewExpandableItemManager expandableManager;
    /**
     * Stays null until onItemSelected sets it. onResume and onPause skip notifying while it is
     * null.
     */
    public StateListener callback = null;
    public RecyclerView recyclerView;
    /**
     * The wrapped adapter that the list actually uses, as opposed to diyGroupsAdapter. onDestroy
     * releases it.
     */
    public RecyclerView.Adapter wrappedAdapter;

    @Override
    public final void onPageVisible(boolean pageVisible) {
        // The adapter exists only after onViewCreated. A visibility change before that does
        // nothing.
        DiyGroupAdapter diyGroupAdapter = this.diyGroupsAdapter;
        if (diyGroupAdapter != null) {
            diyGroupAdapter.pageVisible = pageVisible;
            // Rebinds every row after the flag changes.
            diyGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onEventReceived(@Nullable BaseTheme baseTheme) {
        String themeName, themeId;
        // A null theme gives empty strings for both name and id. There is no fallback to the
        // current theme here.
        if (baseTheme != null) {
            themeName = baseTheme.getDisplayName();
            themeId = baseTheme.getId();
        } else {
            themeName = "";
            themeId = themeName;
        }
        // Setup arguments use the source "my" and the category "diy".
        Bundle bundleBuildSetupArgs = SetupUtils.buildSetupArgs("my", themeName, themeId, "diy", "other");
        Intent setupIntent = SetupKeyboardActivity.newIntent(requireActivity(), bundleBuildSetupArgs);
        ActivityResultLauncher<Intent> launcher = this.activityResultLauncher;
        // The launcher is set in onCreate. If it is null, no setup screen is started.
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

    /**
     * Only changes the user makes scroll the list. Programmatic expands and collapses leave it
     * where it is.
     */
    private void scrollToGroup(int groupPosition, boolean fromUser) {
        if (fromUser) {
            // 16dp converted to pixels and used for all three margins. For example, density 2.0
            // gives 32 px.
            int margin = (int) (getActivity().getResources().getDisplayMetrics().density * 16.0f);
            this.expandableManager.scrollToGroup(groupPosition, margin, margin, margin);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Activity Result launchers must be registered before the fragment is started, so this
        // happens in onCreate. Results go to ResultCallbacks.DIY_RESULT.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResultCallbacks.DIY_RESULT);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, because the fragment manager adds the returned view.
        View viewInflate = layoutInflater.inflate(R.layout.layout_local_recycler_view, viewGroup, false);
        this.recyclerView = (RecyclerView) viewInflate.findViewById(R.id.recycler_view);
        this.adContainer = (ViewGroup) viewInflate.findViewById(R.id.adContainer);
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the loader's listener list, matching the
        // addThemeChangeListener call in onViewCreated.
        ThemeManager2 loader = ThemeManager.Companion.instance.loader;
        loader.listeners.remove(this);
        RecyclerViewExpandableItemManager expandableItemManager = this.expandableManager;
        if (expandableItemManager != null) {
            // Releases the manager first and then every adapter wrapper created around
            // diyGroupsAdapter.
            expandableItemManager.release();
        }
        RecyclerView.Adapter adapter = this.wrappedAdapter;
        if (adapter != null) {
            WrapperAdapterUtils.releaseAll(adapter);
        }
        // The list exists only if onCreateView ran. Detaching the adapter lets it release the
        // view.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
        }
    }

    @Override
    public final void onAdsDisabled() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        StateListener listener = this.callback;
        if (listener != null) {
            // onPause reports the page as removed and onResume reports it as added, so the
            // listener sees matched pairs.
            listener.onItemRemoved(this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        StateListener listener = this.callback;
        if (listener != null) {
            listener.onItemAdded(this);
        }
        // Called on every resume with a null second argument.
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
    public final void onThemeChange() {
        // A theme change can arrive while the fragment has no live activity. In that case nothing
        // is refreshed.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Makes the list visible before the adapter reloads its data.
            recyclerView.setVisibility(View.VISIBLE);
            this.diyGroupsAdapter.refreshData();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Registered here and removed in onDestroy.
        ThemeManager.Companion.instance.addThemeChangeListener(this);
        // With nested scrolling off, the list does not pass its scrolling to a scrolling parent.
        this.recyclerView.setNestedScrollingEnabled(false);
        // The column count comes from an integer resource, so it can differ between
        // configurations.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.recycler_view_grid_layout_manager_emoji_local_span_count));
        // Null on a first creation. Otherwise this is the state that onSaveInstanceState saved.
        Parcelable parcelable = bundle != null ? bundle.getParcelable("RecyclerViewExpandableItemManager") : null;
        this.expandableManager = new RecyclerViewExpandableItemManager(parcelable);
        // With nothing saved, every group starts expanded.
        this.expandableManager.setDefaultGroupsExpandedState(parcelable == null);
        this.expandableManager.setOnGroupExpandListener(this);
        this.expandableManager.setOnGroupCollapseListener(this);
        // One group, titled with the group_name_custom string.
        this.diyGroupsAdapter = new DiyGroupAdapter(new String[]{getActivity().getResources().getString(R.string.group_name_custom)}, this.expandableManager);
        this.diyGroupsAdapter.applyHandler = this;
        // Group headers take a full row, and items take one column each.
        gridLayoutManager.setSpanSizeLookup(new DiySpanSizeLookup(this, gridLayoutManager));
        this.diyGroupsAdapter.itemListener = new DiyItemListener(this);
        // The list is given the wrapped adapter, not the raw one, so the manager can map flat
        // positions to groups and children.
        this.wrappedAdapter = this.expandableManager.createWrappedAdapter(this.diyGroupsAdapter);
        RefactoredDefaultItemAnimator itemAnimator = new RefactoredDefaultItemAnimator();
        // Turns off change animations, so a refresh rebinds rows in place without a crossfade.
        itemAnimator.setSupportsChangeAnimations(false);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(this.wrappedAdapter);
        this.recyclerView.setItemAnimator(itemAnimator);
        this.recyclerView.setHasFixedSize(false);
        // Attached only after the layout manager, adapter and animator are set on the list.
        this.expandableManager.attachRecyclerView(this.recyclerView);
        // diy_count holds a millisecond timestamp. It is rewritten only when more than 86400000
        // ms, which is 24 hours, have passed. For example, a stored 0 is always replaced.
        long lastTime = PrefStore.getLong("diy_count");
        if (System.currentTimeMillis() - lastTime > 86400000L) {
            PrefStore.putLong("diy_count", System.currentTimeMillis());
        }
        MineCusNaEvent.INSTANCE.attachBanner(this.adContainer, requireActivity());
        // The observer is tied to this fragment. It hides the banner while an ad cover shows and
        // restores it afterward, and does nothing while the fragment is hidden or the container is
        // missing.
        AdCoverManager.addObserver(this, new AdCoverManager.CoverObserverAdapter() {
            @Override
            public final void onShow() {
                if (LocalDiyFragment.this.adContainer == null || LocalDiyFragment.this.isHidden()) {
                    return;
                }
                LocalDiyFragment.this.adContainer.setVisibility(View.GONE);
            }

            @Override
            public final void onHide() {
                if (LocalDiyFragment.this.adContainer == null || LocalDiyFragment.this.isHidden()) {
                    return;
                }
                LocalDiyFragment.this.adContainer.setVisibility(View.VISIBLE);
            }
        });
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
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
