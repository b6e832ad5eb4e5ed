/*
 * Binds R.layout.item_mix_auto_wallpaper: a FrameLayout root containing a RatioImageView. inflate
 * builds it and calls bind, which looks the image up by R.id.ratioImageView.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioImageView;

public final class RatioImageBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RatioImageView ratioImageView;

    public RatioImageBinding2(@NonNull FrameLayout rootView, @NonNull RatioImageView ratioImageView) {
        this.rootView = rootView;
        this.ratioImageView = ratioImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent only lends layout params. The view is added to it only when attachToParent is
     * true, so parent must be non-null in that case.
     */
    @NonNull
    public static RatioImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mix_auto_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout fails the cast with ClassCastException; the image lookup
     * goes through BindingViews.find.
     */
    @NonNull
    public static RatioImageBinding2 bind(@NonNull View rootView) {
        return new RatioImageBinding2((FrameLayout) rootView,
                ads.binding.BindingViews.find(rootView, R.id.ratioImageView));
    }
}
