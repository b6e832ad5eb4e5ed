/*
 * Binds the fragment_ralve_tra_wallpaper_detail layout. inflate creates the view tree and hands it
 * to bind, which finds each child by ID and builds the binding. The child found under progress_bar
 * is wrapped in its own ProgressDownloadBinding before it is stored. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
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

public final class FragmentRalveTraWallpaperDetailBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final CenterTextLayout btnUnlock;

    /**
     * group and contentGroup are different kinds of view. group is a ConstraintLayout Group that
     * only controls the visibility of the views it references, while contentGroup is a FrameLayout
     * container.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final FrameLayout contentGroup;

    @NonNull
    public final ProgressDownloadBinding progressBar;

    @NonNull
    public final HorizontalRecyclerView rvWallpaper;

    @NonNull
    public final StatusPageView statusView;

    @NonNull
    public final ConstraintLayout root;

    public FragmentRalveTraWallpaperDetailBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatButton btnApply, @NonNull CenterTextLayout btnUnlock,
            @NonNull Group group, @NonNull FrameLayout contentGroup,
            @NonNull ProgressDownloadBinding progressBar,
            @NonNull HorizontalRecyclerView rvWallpaper, @NonNull StatusPageView statusView) {
        this.root = root;
        this.btnApply = btnApply;
        this.btnUnlock = btnUnlock;
        this.group = group;
        this.contentGroup = contentGroup;
        this.progressBar = progressBar;
        this.rvWallpaper = rvWallpaper;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRalveTraWallpaperDetailBinding bind(@NonNull View rootView) {
        // Lookups run in constructor parameter order. The progress_bar view is found and then
        // passed to ProgressDownloadBinding.bind, so that view's own subtree must meet that
        // binding's lookups.
        return new FragmentRalveTraWallpaperDetailBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.group),
                BindingViews.find(rootView, R.id.contentGroup),
                ProgressDownloadBinding.bind(BindingViews.find(rootView, R.id.progress_bar)),
                BindingViews.find(rootView, R.id.rvWallpaper),
                BindingViews.find(rootView, R.id.statusView));
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static FragmentRalveTraWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated detached, so the returned view is the layout root that bind casts
        // rather than parent; parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_ralve_tra_wallpaper_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
