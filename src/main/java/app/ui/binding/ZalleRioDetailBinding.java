/*
 * inflate loads R.layout.zalle_rio_detail detached, adds it to parent when attachToParent is true,
 * and calls bind. bind casts the root to ConstraintLayout, looks up each child by id, and wraps
 * the view with id progress_bar through DownloadProgressBinding.bind. The constructor only stores
 * what bind resolves, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import zallerio.detail.ZalleRioPreviewView;

/**
 * Binding of the theme pack page's cool-font tab (zallerio.detail.RalveTraZalleRioDetailFragment): an ad
 * container, the apply / download / unlock buttons, the keyboard preview in the cool font and a download progress.
 */
public final class ZalleRioDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatButton btnDownload;

    /**
     * Typed AppCompatTextView, not AppCompatButton, so code that treats it as a button type will
     * not compile without changing this field.
     */
    @NonNull
    public final AppCompatTextView btnUnlock;

    @NonNull
    public final ZalleRioPreviewView previewView;

    /**
     * Holds a nested DownloadProgressBinding built from the view with id progress_bar, not a
     * progress widget itself.
     */
    @NonNull
    public final DownloadProgressBinding progressBar;


    /**
     * Arguments are stored unchanged. btnApply and btnDownload share a type, so passing them
     * swapped compiles but binds the wrong views. Keep this order.
     */
    public ZalleRioDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer,
            @NonNull AppCompatButton btnApply,
            @NonNull AppCompatButton btnDownload,
            @NonNull AppCompatTextView btnUnlock,
            @NonNull ZalleRioPreviewView previewView,
            @NonNull DownloadProgressBinding progressBar
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnApply = btnApply;
        this.btnDownload = btnDownload;
        this.btnUnlock = btnUnlock;
        this.previewView = previewView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The ConstraintLayout cast runs first, then the children are looked up left to right. The
     * nested DownloadProgressBinding.bind is called last, on the progress_bar view found.
     */
    @NonNull
    public static ZalleRioDetailBinding bind(@NonNull View rootView) {
        return new ZalleRioDetailBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.btnDownload),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.previewView),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progress_bar)));
    }

    @NonNull
    public static ZalleRioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns this layout's root rather than parent. With attachToParent
        // true, parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.zalle_rio_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
