/*
 * Binds a layout whose root is a RatioCardView containing an image and a second RatioCardView.
 * inflate loads R.layout.item_diy_ai_action_view_holder detached, optionally adds it to parent,
 * and passes the root to bind. bind casts the root and finds imageView and secondCard by id.
 */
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

public final class RatioCardPairBinding implements ViewBinding {
    @NonNull
    public final RatioCardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Same type as rootView but a separate lookup: rootView is the root passed to bind, while this
     * one comes from R.id.secondCard beneath it.
     */
    @NonNull
    public final RatioCardView secondCard;

    public RatioCardPairBinding(
            @NonNull RatioCardView rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull RatioCardView secondCard
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.secondCard = secondCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RatioCardPairBinding bind(@NonNull View rootView) {
        return new RatioCardPairBinding((RatioCardView) rootView,
                BindingViews.find(rootView, R.id.imageView),
                BindingViews.find(rootView, R.id.secondCard));
    }

    /**
     * The layout name differs from the class name, so renaming the XML means updating this call.
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static RatioCardPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_diy_ai_action_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
