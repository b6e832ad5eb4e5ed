/*
 * Shows the user's cool fonts in a RecyclerView, with an empty-state view, a "find more" entry and
 * an ad container. Lifecycle order matters. onCreate registers the result launcher. onCreateView
 * finds the views that onViewCreated uses to build the adapter. onStart fills that adapter, so it
 * relies on onViewCreated having run. onResume and onPause report this fragment to whatever
 * StateListener onItemSelected stored, and a theme event launches keyboard setup through the
 * launcher.
 */
package app.zallerio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.plugin.ad.AdCoverManager;

import app.preferences.ChangeListener;
import app.preferences.SelectionListener;
import app.preferences.StateListener;
import app.ui.callback.BaseTrackFragment;
import app.theme2.BaseTheme;
import app.theme2.ThemeManager;
import app.setup.SetupUtils;
import app.util3.ActivityLauncher;
import app.result.ResultCallbacks;
import configs.CfApplyBaConfig;
import app.zallerio.adapter.FontListAdapter;
import generator.CoolFontGenerator;
import app.ui.click.ClickDispatcher;

import java.util.List;

public class ZalleRioManagementFragment extends BaseTrackFragment implements ChangeListener, SelectionListener {
    public static final int MODE_NONE = 0;

    public FontListAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public View findMoreView;
    public ViewGroup adContainer;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Stays null until onItemSelected runs, and while it is null, resume and pause report nothing.
     */
    public StateListener tracker = null;

    @Override
    public final String getPageName() {
        return null;
    }

    @Override
    public final void onPageVisible(boolean isVisible) {
        // The adapter does not exist before onViewCreated, so a call that comes earlier is
        // ignored.
        FontListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.pageVisible = isVisible;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onEventReceived(@Nullable BaseTheme theme) {
        // When no theme is current, the setup arguments carry an empty name and id.
        String themeName = "";
        String themeId = "";
        BaseTheme item = ThemeManager.Holder.INSTANCE.currentTheme;
        if (item != null) {
            themeName = item.displayName;
            themeId = item.id;
        }
        Bundle args = SetupUtils.buildSetupArgs("my", themeName, themeId, "cool_font", "other");
        Intent intent = SetupKeyboardActivity.newIntent(requireActivity(), args);
        // The launcher comes from onCreate; if it is null, no setup screen is opened.
        if (resultLauncher != null) {
            ActivityLauncher.launch(resultLauncher, intent);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires result callers to be registered before the fragment is created, and
        // onCreate meets that requirement.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResultCallbacks.SETUP_RESULT);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.layout_cool_font_management, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.llEmpty);
        findMoreView = rootView.findViewById(R.id.llFindMore);
        adContainer = rootView.findViewById(R.id.adContainer);
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (tracker != null) {
            tracker.onItemRemoved(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (tracker != null) {
            tracker.onItemAdded(this);
        }
        CfApplyBaConfig.INSTANCE.show(requireActivity(), null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        FontListAdapter adapter = this.adapter;
        // Clearing first stops repeated starts from adding the same fonts twice.
        adapter.fonts.clear();
        List<ZalleRioResouce> fonts = CoolFontGenerator.getManager().getAllFonts();
        ZalleRioResouce diyFont = CoolFontGenerator.getManager().findFont("");
        int emptyVisibility = View.VISIBLE;
        if (diyFont != null) {
            // When the lookup finds a font, it is placed at index 0, ahead of the full list.
            adapter.fonts.add(0, diyFont);
        }
        adapter.fonts.addAll(fonts);
        // No entries, or nothing but the leading item, means there is nothing to list, so show the empty state
        if (adapter.fonts.isEmpty() || (diyFont != null && adapter.fonts.size() == 1)) {
            adapter.fonts.clear();
        } else {
            emptyVisibility = View.GONE;
        }
        // This handler is the lambda from onViewCreated, which applies the visibility to
        // emptyView.
        FontListAdapter.EmptyStateHandler emptyStateHandler = adapter.emptyStateHandler;
        if (emptyStateHandler != null) {
            emptyStateHandler.onEmptyStateChanged(emptyVisibility);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The lambda reads the emptyView field, which onCreateView must already have set.
        adapter = new FontListAdapter(getActivity(), visibility -> emptyView.setVisibility(visibility));
        adapter.selectionListener = this;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        findMoreView.setOnClickListener(new ClickDispatcher(this, 1));
        // While an ad cover is showing, the ad container is hidden, and it is restored when the
        // cover goes away. Both changes are skipped while this fragment is hidden.
        AdCoverManager.addObserver(this, new AdCoverManager.CoverObserverAdapter() {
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
    public final void onItemSelected(@NonNull StateListener tracker) {
        // Stored for onResume and onPause, which report this fragment as added and removed.
        this.tracker = tracker;
    }
}
