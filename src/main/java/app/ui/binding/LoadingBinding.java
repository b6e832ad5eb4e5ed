package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A DIY effect cell: the effect image, its selected mark and backdrop, and a loading backdrop with
 * its progress bar.
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final View bgLoading;
    
    @NonNull
    public final View bgSelected;
    
    @NonNull
    public final AppCompatImageView ivContent;
    
    @NonNull
    public final AppCompatImageView ivSelected;
    
    @NonNull
    public final ProgressBar loadingBar;
    
    /**
     * bgLoading and bgSelected share a type, as do ivContent and ivSelected. Swapping either pair still compiles
     * but binds the wrong views.
     */
    public LoadingBinding(@NonNull FrameLayout rootView, @NonNull View bgLoading, @NonNull View bgSelected, @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivSelected, @NonNull ProgressBar loadingBar) {
        this.rootView = rootView;
        this.bgLoading = bgLoading;
        this.bgSelected = bgSelected;
        this.ivContent = ivContent;
        this.ivSelected = ivSelected;
        this.loadingBar = loadingBar;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        return new LoadingBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.bgLoading),
                BindingViews.find(rootView, R.id.bgSelected),
                BindingViews.find(rootView, R.id.ivContent),
                BindingViews.find(rootView, R.id.ivSelected),
                BindingViews.find(rootView, R.id.loadingBar));
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
