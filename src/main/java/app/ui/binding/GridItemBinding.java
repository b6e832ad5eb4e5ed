/*
 * Binds grid_item: a ConstraintLayout root with a center text layout, a RatioImageView photo, five
 * icons, a footer row and two labels. bind casts the root and looks up ten children in constructor
 * order. inflate creates the layout and always finishes through bind. All fields are final and the
 * class keeps no other state.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * photo is com.bralerix.widget.RatioImageView, not the com.common.widgets class used by other
 * bindings; the two types are not interchangeable.
 */
public final class GridItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CenterTextLayout centerText;

    @NonNull
    public final RatioImageView photo;

    /**
     * iconA through iconE all share one type, so their order in the constructor and in bind is the
     * only thing tying each field to its id.
     */
    @NonNull
    public final AppCompatImageView iconA;

    @NonNull
    public final AppCompatImageView iconB;

    @NonNull
    public final AppCompatImageView iconC;

    @NonNull
    public final AppCompatImageView iconD;

    @NonNull
    public final AppCompatImageView iconE;

    @NonNull
    public final LinearLayout footer;

    /**
     * labelA and labelB are also same-typed and rely on order in the same way.
     */
    @NonNull
    public final AppCompatTextView labelA;

    @NonNull
    public final AppCompatTextView labelB;

    /**
     * Eleven positional parameters; a swap among the icons or between the labels still compiles
     * and binds the wrong view.
     */
    public GridItemBinding(@NonNull ConstraintLayout root,
            @NonNull CenterTextLayout centerText, @NonNull RatioImageView photo,
            @NonNull AppCompatImageView iconA, @NonNull AppCompatImageView iconB,
            @NonNull AppCompatImageView iconC, @NonNull AppCompatImageView iconD,
            @NonNull AppCompatImageView iconE, @NonNull LinearLayout footer,
            @NonNull AppCompatTextView labelA, @NonNull AppCompatTextView labelB) {
        this.root = root;
        this.centerText = centerText;
        this.photo = photo;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.iconE = iconE;
        this.footer = footer;
        this.labelA = labelA;
        this.labelB = labelB;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GridItemBinding bind(@NonNull View rootView) {
        // A ClassCastException is thrown if the root is not a ConstraintLayout. Each lookup id
        // matches its field name, in the same sequence as the constructor.
        return new GridItemBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.centerText),
                BindingViews.find(rootView, R.id.photo),
                BindingViews.find(rootView, R.id.iconA),
                BindingViews.find(rootView, R.id.iconB),
                BindingViews.find(rootView, R.id.iconC),
                BindingViews.find(rootView, R.id.iconD),
                BindingViews.find(rootView, R.id.iconE),
                BindingViews.find(rootView, R.id.footer),
                BindingViews.find(rootView, R.id.labelA),
                BindingViews.find(rootView, R.id.labelB));
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params even when attachToParent is false, which leaves the view
        // unattached.
        View root = inflater.inflate(R.layout.grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
