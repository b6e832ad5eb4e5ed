/*
 * Abstract keyboard search panel that inflates one layout holding a progress wheel, a
 * RecyclerView, an error view and a mask, and switches visibility among them. Subclasses supply
 * the adapter, the layout manager and data loading through onEmpty. The constructor calls
 * createAdapter and createLayoutManager, so subclass field initialisers have not yet run when
 * those execute. An empty list shown through showList, or a tap on retry, puts up the progress
 * wheel and asks onEmpty for data. Every scroll-state change notifies the registered scroll
 * callback, and reaching idle also calls WorkTasks.submitTask.
 */
package sticker2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.WorkTasks;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.bralerix.widget.ProgressWheel;
import scroll.ScrollCallback;

public abstract class SearchBaseView extends FrameLayout
        implements ScrollCallback, ErrorView.RetryListener {
    public ErrorView errorView;

    public ProgressWheel progressBar;

    public RecyclerView recyclerView;

    public View maskView;

    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public View contentView;

    /**
     * Holds the last value passed to setColor; getColor returns -1 before any call.
     */
    public int color = -1;
    public ScrollCallback scrollListener;

    public SearchBaseView(Context context) {
        super(context);
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // this FrameLayout's child and is kept as contentView.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.keyboard_search_base_view, this, false);
        addView(root);
        progressBar = root.findViewById(R.id.progress_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        errorView = root.findViewById(R.id.error);
        maskView = root.findViewById(R.id.fl_mask);
        contentView = root;
        // The adapter is created here but is attached to the list only by initRecyclerView or
        // ensureAdapter.
        adapter = createAdapter(context);
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the change to idle submits work; the callback below hears every state
                // change, dragging and settling included.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    WorkTasks.submitTask();
                }
                ScrollCallback listener = scrollListener;
                if (listener != null) {
                    listener.onScrolled();
                }
            }
        });

    }

    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context);

    public abstract String getKAELayout();

    public abstract void loadData();

    public abstract void onEmpty();

    public void onLoaded() {
    }

    public int getColor() {
        return color;
    }


    @Override
    public final void onErrorViewRetry(ErrorView view) {
        // Reacts only to its own error view: it clears the error, shows progress and asks the
        // subclass to reload through onEmpty.
        if (view.equals(errorView)) {
            hideErrorView();
            showProgress();
            onEmpty();
        }
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    public View.OnClickListener getRecentEmptyClickListener() {
        return null;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public final void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public final void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Attaches the adapter and adds a spacing decoration; RecyclerView sums the offsets of all its
     * decorations, so each further call adds more spacing.
     */
    public final void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        int offset =
                getResources().getDimensionPixelSize(R.dimen.key_hint_letter_padding);
        recyclerView.addItemDecoration(new GridSpacingDecoration(offset));
    }

    /**
     * Clears the adapter's data if it supports it and detaches the adapter from the list.
     */
    public void releaseAdapter() {
        if (adapter instanceof Clearable) {
            ((Clearable) adapter).clear();
        }
        // The adapter field stays set, so ensureAdapter can later reattach the same instance.
        recyclerView.setAdapter(null);
    }

    /**
     * Acts only when the list exists and has no adapter, and creates a new adapter through
     * createAdapter if the field is null.
     */
    public final void ensureAdapter() {
        if (recyclerView != null && recyclerView.getAdapter() == null) {
            if (adapter == null) {
                adapter = createAdapter(getContext());
            }
            recyclerView.setAdapter(adapter);
        }
    }

    public final void showErrorView() {
        hideProgress();
        getRecyclerView().setVisibility(GONE);
        errorView.showError();
        errorView.setVisibility(VISIBLE);
    }

    /**
     * Unlike showErrorView, this registers the panel as retry listener, so a tap ends in
     * onErrorViewRetry.
     */
    public final void showErrorViewWithListener() {
        hideProgress();
        getRecyclerView().setVisibility(GONE);
        errorView.showRetry(this);
        errorView.setVisibility(VISIBLE);
    }

    /**
     * Showing progress also hides the error view, so the two are not left visible together after
     * this call.
     */
    public final void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(VISIBLE);
        }
        hideErrorView();
    }

    public void showList() {
        // A visible error blocks the list. Otherwise an empty adapter starts a load through
        // onEmpty, and the list is still made visible under the progress wheel.
        if (errorView.getVisibility() == VISIBLE) {
            return;
        }
        ensureAdapter();
        if (adapter.getItemCount() == 0) {
            showProgress();
            onEmpty();
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(VISIBLE);
        }

    }

    /**
     * Hides the list, progress and error, but leaves maskView and contentView as they are.
     */
    public void hideAll() {
        if (recyclerView != null) {
            recyclerView.setVisibility(GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }

    }

    public void setOnScrollListener(ScrollCallback scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Empty hooks that subclasses may override.
     */
    public void setKeyboardActionListener(KeyboardActionListener listener) {

    }

    public void setScrollToLast(boolean lastPosition) {

    }

    /**
     * Stores the colour and tints the error view and the progress wheel's indeterminate drawable.
     * SRC_ATOP paints the colour only where the drawable already has pixels, keeping its shape.
     */
    public void setColor(@ColorInt int newColor) {
        this.color = newColor;
        if (errorView != null) {
            errorView.setColor(this.color);
        }
        ProgressBar progress = progressBar;
        if (progress != null) {
            progress.getIndeterminateDrawable().
                    setColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
        }

    }

    /**
     * An adapter that implements this has its data cleared by releaseAdapter before it is
     * detached.
     */
    public interface Clearable {
        void clear();
    }

}
