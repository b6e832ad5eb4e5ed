/*
 * Inflates or binds center_text and exposes its ad container, unlock button, loading bar, two
 * frames, two text views and a nested binding. bind casts the root to LinearLayoutCompat and
 * fetches each child by id through BindingViews.find. It builds progressLoading by running
 * DownloadProgressBinding.bind on the view found under R.id.progressLoading, so that binding's own
 * work happens during this bind too.
 */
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayoutCompat root with an ad slot, a CenterTextLayout, a progress bar, two frames,
 * title and subtitle text, and a nested DownloadProgressBinding.
 */
public final class CenterTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AdContainerView adContainer;
    /**
     * A binding object, not a view. Its root is the view with id progressLoading, and that view's
     * children are reached through it.
     */
    @NonNull
    public final DownloadProgressBinding progressLoading;
    @NonNull
    public final FrameLayout flDownloading;
    @NonNull
    public final FrameLayout llUnlockContent;
    @NonNull
    public final CenterTextLayout btnUnlockAd;
    @NonNull
    public final ProgressBar downloadLoading;
    @NonNull
    public final AppCompatTextView tvUnlockTitle;
    @NonNull
    public final AppCompatTextView tvApply;


    /**
     * tvApply precedes tvUnlockTitle in the arguments, the reverse of the field order. flDownloading
     * and llUnlockContent also share a type, so swapping either pair still compiles.
     */
    public CenterTextBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AdContainerView adContainer,
            @NonNull CenterTextLayout btnUnlockAd,
            @NonNull ProgressBar downloadLoading,
            @NonNull FrameLayout flDownloading,
            @NonNull FrameLayout llUnlockContent,
            @NonNull DownloadProgressBinding progressLoading,
            @NonNull AppCompatTextView tvApply,
            @NonNull AppCompatTextView tvUnlockTitle) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnUnlockAd = btnUnlockAd;
        this.downloadLoading = downloadLoading;
        this.flDownloading = flDownloading;
        this.llUnlockContent = llUnlockContent;
        this.progressLoading = progressLoading;
        this.tvApply = tvApply;
        this.tvUnlockTitle = tvUnlockTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterTextBinding bind(@NonNull View rootView) {
        // Arguments are evaluated in order: the root cast, then five outer lookups, then the
        // nested bind. Any failure inside the nested bind therefore surfaces only after those five
        // lookups have succeeded.
        return new CenterTextBinding((LinearLayoutCompat) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnUnlockAd),
                BindingViews.find(rootView, R.id.downloadLoading),
                BindingViews.find(rootView, R.id.flDownloading),
                BindingViews.find(rootView, R.id.llUnlockContent),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progressLoading)),
                BindingViews.find(rootView, R.id.tvApply),
                BindingViews.find(rootView, R.id.tvUnlockTitle));
    }

    /**
     * The root is inflated unattached so parent only supplies layout params. With attachToParent
     * true, parent must be non-null for the addView call.
     */
    @NonNull
    public static CenterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.center_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
