package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * RatioImageView here is com.common.widgets, a different class from the com.bralerix.widget
 * RatioImageView used in GridItemBinding.
 */
public final class ItemHomeBannerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RatioImageView image;

    public ItemHomeBannerBinding(@NonNull FrameLayout root, @NonNull RatioImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemHomeBannerBinding bind(@NonNull View rootView) {
        return new ItemHomeBannerBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.image));
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
