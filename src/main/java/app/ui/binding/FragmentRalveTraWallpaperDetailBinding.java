package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Holds the views of one layout; every field is final and non-null, and is set once in the
 * constructor.
 */
public final class FragmentRalveTraWallpaperDetailBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final CenterTextLayout titleText;

    /**
     * Changing this Group's visibility changes every view it references at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ProgressDownloadBinding emptyState;

    @NonNull
    public final HorizontalRecyclerView list;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Nothing is looked up or checked here, so the fields expose exactly the views that are passed
     * in.
     */
    public FragmentRalveTraWallpaperDetailBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatButton button, @NonNull CenterTextLayout titleText,
            @NonNull Group group, @NonNull FrameLayout container,
            @NonNull ProgressDownloadBinding emptyState,
            @NonNull HorizontalRecyclerView list, @NonNull StatusPageView statusPage) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.group = group;
        this.container = container;
        this.emptyState = emptyState;
        this.list = list;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
