package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

/**
 * Binding whose root is the ratio card itself, which also holds three images.
 */
public final class ItemDiyTabLayoutBinding implements ViewBinding {
    @NonNull
    public final RatioCardView cardView;

    @NonNull
    public final AppCompatImageView indicator;

    @NonNull
    public final AppCompatImageView ivCompat;

    @NonNull
    public final AppCompatImageView ivFinish;

    /**
     * The three image arguments share a type and are matched only by position.
     */
    public ItemDiyTabLayoutBinding(@NonNull RatioCardView cardView, @NonNull AppCompatImageView indicator,
                                 @NonNull AppCompatImageView ivCompat, @NonNull AppCompatImageView ivFinish) {
        this.cardView = cardView;
        this.indicator = indicator;
        this.ivCompat = ivCompat;
        this.ivFinish = ivFinish;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardView;
    }

    @NonNull
    public static ItemDiyTabLayoutBinding bind(@NonNull View rootView) {
        return new ItemDiyTabLayoutBinding((RatioCardView) rootView,
                BindingViews.find(rootView, R.id.indicator),
                BindingViews.find(rootView, R.id.ivCompat),
                BindingViews.find(rootView, R.id.ivFinish));
    }

    @NonNull
    public static ItemDiyTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_diy_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
