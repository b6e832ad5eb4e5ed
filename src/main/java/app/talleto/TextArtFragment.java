/*
 * Lists BritenixProfile text-art entries and shows or hides an ad container as the ad cover
 * observer reports. Lifecycle calls drive it in order: onCreate registers the keyboard-setup
 * launcher, onCreateView finds the views, onViewCreated builds the adapter and listeners, and each
 * onStart clears and reloads the profiles. onPageVisible switches the rows' delete icons, and the
 * StateListener given through onItemSelected is told on each resume and pause. onEventReceived
 * opens keyboard setup for the current theme.
 */
package app.talleto;

import app.ui.click.ClickDispatcher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;
import com.bralerix.plugin.ad.AdCoverManager;

import app.preferences.ChangeListener;
import app.preferences.SelectionListener;
import app.preferences.StateListener;
import app.ui.callback.BaseTrackFragment;
import app.bundle.MiscCallbacks;
import app.result.ResultCallbacks;
import app.setup.SetupUtils;
import app.util3.ActivityLauncher;
import app.dispatch4.ResultCallback;
import app.task.LoadBritenixTask;
import app.theme2.BaseTheme;
import app.theme2.ThemeManager;
import track.event.ApplyEnterEvent;

public class TextArtFragment extends BaseTrackFragment implements ChangeListener, SelectionListener {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public View emptyView;
    public View findMoreView;

    public TextArtPreviewAdapter adapter;
    /**
     * Stays null until onItemSelected; while null, resume and pause notify no one.
     */
    public StateListener listener = null;
    public ActivityResultLauncher<Intent> setupLauncher;

    public ViewGroup adContainer;

    @Override
    public final void onPageVisible(boolean visible) {
        // Before onViewCreated there is no adapter, so a visibility change then is dropped;
        // notifyDataSetChanged rebinds every row so each delete icon follows the new flag.
        if (adapter != null) {
            adapter.editable = visible;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onEventReceived(@Nullable BaseTheme result) {
        BaseTheme theme = ThemeManager.Companion.INSTANCE.currentTheme;
        // With no current theme both name and package fall back to empty strings.
        String themeName = theme != null ? theme.displayName : "";
        String themePackage = theme != null ? theme.id : "";
        Bundle args = SetupUtils.buildSetupArgs("my", themeName, themePackage, "textart", "other");
        Intent intent = SetupKeyboardActivity.newIntent(requireActivity(), args);
        if (this.setupLauncher != null) {
            ActivityLauncher.launch(setupLauncher, intent);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Activity result registration has to happen before the fragment is started, which is why
        // it sits in onCreate; registering later throws IllegalStateException.
        setupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                ResultCallbacks.SETUP_RESULT);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container, as the fragment manager adds the returned view itself.
        View textartUI = inflater.inflate(R.layout.layout_textart_management, container, false);
        recyclerView = textartUI.findViewById(R.id.recycler_view);
        emptyView = textartUI.findViewById(R.id.llEmpty);
        findMoreView = textartUI.findViewById(R.id.llFindMore);
        adContainer = textartUI.findViewById(R.id.adContainer);
        return textartUI;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The listener is told of removal on pause and of addition on resume, so it holds this
        // fragment only while it is resumed.
        if (listener != null) {
            listener.onItemRemoved(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (listener != null) {
            this.listener.onItemAdded(this);
        }

        ApplyEnterEvent.Ta.INSTANCE.show(requireActivity(), null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onViewCreated runs before onStart, so the adapter exists here; clearing first empties
        // the list before the load below refills it.
        TextArtPreviewAdapter adapter = this.adapter;
        adapter.profiles.clear();
        // Load the profiles off the main thread, then hand them to the adapter on the UI thread
        WorkMan.getInstance().obtain(Void.class)
                .next(WorkMode.IO(), MiscCallbacks.INSTANCE_1)
                .submit(WorkMode.UI(), new LoadBritenixTask(adapter));
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        // ResultCallback(this, 5) becomes the adapter's ItemListener; a new adapter is built each
        // time the view is created.
        adapter = new TextArtPreviewAdapter(getActivity(), new ResultCallback(this, 5));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.adapter);
        this.findMoreView.setOnClickListener(new ClickDispatcher(this, 6));

        AdCoverManager.addObserver(getViewLifecycleOwner(),
                new AdCoverManager.CoverObserverAdapter() {
                    @Override
                    public final void onHide() {
                        // Nothing changes when the container is missing or the fragment is hidden,
                        // so a hidden page's ad slot stays as it is.
                        if (!(adContainer == null || isHidden())) {
                            adContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public final void onShow() {
                        if (!(adContainer == null || isHidden())) {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public final String getPageName() {
        return null;
    }

    @Override
    public final void onItemSelected(@NonNull StateListener listener) {
        this.listener = listener;
    }
}
