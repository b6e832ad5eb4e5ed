/*
 * Binds the main screen from R.layout.main_screen: a ConstraintLayout root with an ad container,
 * apply, download and unlock buttons, a content layout, a frame container, top and bottom images,
 * a list, a title and a StatusPageView. It also holds a nested ProgressOnlyBinding for the
 * statusPanel subtree. inflate creates the tree with no parent, and bind resolves everything by id
 * before calling the constructor.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;

public final class MainScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatButton btnDownload;

    @NonNull
    public final AppCompatButton btnUnlock;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView topImage;

    @NonNull
    public final AppCompatImageView bottomImage;

    /**
     * statusPanel is a binding rather than a view: it wraps the statusPanel subtree, so that
     * subtree's children are reached through this nested object.
     */
    @NonNull
    public final ProgressOnlyBinding statusPanel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final StatusPageView statusPageView;

    /**
     * The three buttons share AppCompatButton and the two images share AppCompatImageView. bind's
     * positional order is the only thing keeping btnApply, btnDownload, btnUnlock, topImage and
     * bottomImage on the right views.
     */
    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer,
                             @NonNull AppCompatButton btnApply,
                             @NonNull AppCompatButton btnDownload,
                             @NonNull AppCompatButton btnUnlock,
                             @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout container, @NonNull
                             AppCompatImageView topImage, @NonNull AppCompatImageView bottomImage,
                             @NonNull ProgressOnlyBinding statusPanel,
                             @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleView,
                             @NonNull StatusPageView statusPageView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnApply = btnApply;
        this.btnDownload = btnDownload;
        this.btnUnlock = btnUnlock;
        this.contentLayout = contentLayout;
        this.container = container;

        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.statusPanel = statusPanel;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.statusPageView = statusPageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in argument order. The nested binding is built by passing the view found at
     * R.id.statusPanel to ProgressOnlyBinding.bind. The list comes from R.id.recycler_view rather
     * than an id matching its field name.
     */
    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        return new MainScreenBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.btnDownload),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.contentLayout),
                BindingViews.find(rootView, R.id.container),
                BindingViews.find(rootView, R.id.topImage),
                BindingViews.find(rootView, R.id.bottomImage),
                ProgressOnlyBinding.bind(BindingViews.find(rootView, R.id.statusPanel)),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.titleView),
                BindingViews.find(rootView, R.id.statusPageView));
    }

    /**
     * Inflating with a null parent means the root's own layout_ attributes have no parent to
     * resolve against, and the view is never attached here; the caller must place the returned
     * root.
     */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.main_screen, null, false));
    }
}
