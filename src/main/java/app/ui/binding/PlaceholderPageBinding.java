/*
 * Binds the placeholder_page layout, whose root must be a RelativeLayout. inflate creates the tree
 * without attaching it, optionally adds it to parent, then hands it to bind. bind finds each child
 * by ID and passes the children by position to the constructor, which stores them. The view under
 * the ID toolbar first goes through ProgressBinding.bind, so its inner views are reached one level
 * deeper.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * clUnlock is a CenterTextLayout and progressLoading is a ProgressBinding object, not a plain view.
 */
public final class PlaceholderPageBinding implements ViewBinding {
    @NonNull
    public final CenterTextLayout clUnlock;

    @NonNull
    public final FrameLayout flFold;

    @NonNull
    public final FrameLayout flUnlock;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final AppCompatImageView iv1;

    @NonNull
    public final AppCompatImageView iv2;

    @NonNull
    public final AppCompatImageView iv3;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final LinearLayoutCompat llAdd;

    @NonNull
    public final ProgressBinding progressLoading;

    @NonNull
    public final HorizontalRecyclerView rvSelected;

    @NonNull
    public final AppCompatTextView tvFold;

    @NonNull
    public final AppCompatTextView tvSelectCount;

    @NonNull
    public final RelativeLayout root;

    /**
     * Parameters are in the order bind passes them, with root first. Reordering them here without
     * also reordering bind would put views into the wrong fields. Where neighbouring types match,
     * such as the four image views, the compiler would not catch the mistake.
     */
    public PlaceholderPageBinding(@NonNull RelativeLayout root,
            @NonNull CenterTextLayout clUnlock, @NonNull FrameLayout flFold,
            @NonNull FrameLayout flUnlock, @NonNull FrameLayout rightContainer,
            @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
            @NonNull AppCompatImageView iv3, @NonNull AppCompatImageView ivSelect,
            @NonNull LinearLayoutCompat llAdd, @NonNull ProgressBinding progressLoading,
            @NonNull HorizontalRecyclerView rvSelected, @NonNull AppCompatTextView tvFold,
            @NonNull AppCompatTextView tvSelectCount) {
        this.root = root;
        this.clUnlock = clUnlock;
        this.flFold = flFold;
        this.flUnlock = flUnlock;
        this.rightContainer = rightContainer;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivSelect = ivSelect;
        this.llAdd = llAdd;
        this.progressLoading = progressLoading;
        this.rvSelected = rvSelected;
        this.tvFold = tvFold;
        this.tvSelectCount = tvSelectCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PlaceholderPageBinding bind(@NonNull View rootView) {
        // IDs reach fields by position, not by name. placeholder fills clUnlock, leftContainer
        // fills flFold, centerContainer fills flUnlock, leftIcon fills iv1, rightIcon fills iv2,
        // topIcon fills iv3, bottomIcon fills ivSelect, buttonRow fills llAdd, toolbar fills
        // progressLoading, list fills rvSelected, titleText fills tvFold and subtitleText fills
        // tvSelectCount. Only rightContainer shares its field's name.
        return new PlaceholderPageBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.placeholder),
                BindingViews.find(rootView, R.id.leftContainer),
                BindingViews.find(rootView, R.id.centerContainer),
                BindingViews.find(rootView, R.id.rightContainer),
                BindingViews.find(rootView, R.id.leftIcon),
                BindingViews.find(rootView, R.id.rightIcon),
                BindingViews.find(rootView, R.id.topIcon),
                BindingViews.find(rootView, R.id.bottomIcon),
                BindingViews.find(rootView, R.id.buttonRow),
                ProgressBinding.bind(BindingViews.find(rootView, R.id.toolbar)),
                BindingViews.find(rootView, R.id.list),
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.subtitleText));
    }

    /**
     * attachToParent true needs a non-null parent. The tree is inflated detached so that bind
     * receives the layout root rather than parent.
     */
    @NonNull
    public static PlaceholderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.placeholder_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
