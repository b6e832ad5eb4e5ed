package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class ItemBgCategoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemBgCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBgCategoryBinding bind(@NonNull View rootView) {
        return new ItemBgCategoryBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.ivBg),
                BindingViews.find(rootView, R.id.tvTitle));
    }

    @NonNull
    public static ItemBgCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bg_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
