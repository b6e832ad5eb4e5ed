package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class BgItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View bgLoading;

    @NonNull
    public final View bgSelected;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final ProgressBar loadingBar;

    public BgItemBinding(@NonNull FrameLayout rootView, @NonNull View bgLoading, @NonNull View bgSelected, @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivSelected, @NonNull ProgressBar loadingBar) {
        this.rootView = rootView;
        this.bgLoading = bgLoading;
        this.bgSelected = bgSelected;
        this.ivBackground = ivBackground;
        this.ivSelected = ivSelected;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BgItemBinding bind(@NonNull View rootView) {
        return new BgItemBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.bgLoading),
                BindingViews.find(rootView, R.id.bgSelected),
                BindingViews.find(rootView, R.id.ivBackground),
                BindingViews.find(rootView, R.id.ivSelected),
                BindingViews.find(rootView, R.id.loading_bar));
    }

    @NonNull
    public static BgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.bg_item, parent, false));
    }
}
