/*
 * Binds an R.layout.item_subscribe_product row: a ConstraintLayout root with a choose image and
 * title and description text views. Its only factory, inflate, builds the row and resolves the
 * children inline instead of going through a bind method.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;
import ads.binding.BindingViews;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivChoose;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDesc;

    /**
     * tvTitle and tvDesc share a type, so swapping these arguments compiles but binds
     * the wrong text views.
     */
    public InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
                           @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.ivChoose = imageView;
        this.tvTitle = primaryText;
        this.tvDesc = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is used only for layout params: the row is inflated with attachToRoot false and
     * never added here, so the caller must attach it. The lookups are passed in
     * title-then-description order, which the constructor stores into tvTitle and tvDesc; the root
     * cast requires a ConstraintLayout.
     */
    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_subscribe_product, parent, false);
        return new InfoCardBinding((ConstraintLayout) root, BindingViews.find(root, R.id.ivChoose),
                BindingViews.find(root, R.id.tvTitle), BindingViews.find(root, R.id.tvDesc));
    }
}
