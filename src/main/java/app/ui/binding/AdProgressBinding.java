/*
 * Gives typed access to the ad_progress layout, a ConstraintLayout root and thirteen children: an
 * ad container, two frames, five image views, two progress bars and three labels. Callers either
 * inflate, which builds the tree and optionally adds it to a parent, or call bind on an existing
 * root. Both paths end in the constructor, which only stores what it is given. Nothing is shown,
 * hidden or updated here; any state change goes through the exposed fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class AdProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivDownloadComplete;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivSoundIcon;

    @NonNull
    public final AppCompatImageView ivSoundPlay;

    /**
     * There are two separate ProgressBar fields: pbDownloadPercent comes from id pbDownloadPercent
     * and progressIndicator from id progressIndicator, so they are independent widgets.
     */
    @NonNull
    public final ProgressBar pbDownloadPercent;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final AppCompatTextView tvApply;

    @NonNull
    public final AppCompatTextView tvDownload;

    @NonNull
    public final AppCompatTextView tvDownloadPercent;

    /**
     * Many parameters share a type (five image views, two frames, two progress bars, three text
     * views), so the compiler cannot catch a swapped argument. The order here must match the order
     * in which bind passes them.
     */
    public AdProgressBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
                             @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom,
                             @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDownloadComplete,
                             @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSoundIcon,
                             @NonNull AppCompatImageView ivSoundPlay, @NonNull ProgressBar pbDownloadPercent,
                             @NonNull ProgressBar progressIndicator, @NonNull AppCompatTextView tvApply,
                             @NonNull AppCompatTextView tvDownload, @NonNull AppCompatTextView tvDownloadPercent) {
        this.root = root;
        this.adContainer = adContainer;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.ivClose = ivClose;
        this.ivDownloadComplete = ivDownloadComplete;
        this.ivShare = ivShare;
        this.ivSoundIcon = ivSoundIcon;
        this.ivSoundPlay = ivSoundPlay;
        this.pbDownloadPercent = pbDownloadPercent;
        this.progressIndicator = progressIndicator;
        this.tvApply = tvApply;
        this.tvDownload = tvDownload;
        this.tvDownloadPercent = tvDownloadPercent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AdProgressBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order. Most ids match their field names, but
        // iv_download_complete and iv_sound_icon feed ivDownloadComplete and ivSoundIcon.
        return new AdProgressBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.frameTop),
                BindingViews.find(rootView, R.id.frameBottom),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.iv_download_complete),
                BindingViews.find(rootView, R.id.ivShare),
                BindingViews.find(rootView, R.id.iv_sound_icon),
                BindingViews.find(rootView, R.id.ivSoundPlay),
                BindingViews.find(rootView, R.id.pbDownloadPercent),
                BindingViews.find(rootView, R.id.progressIndicator),
                BindingViews.find(rootView, R.id.tvApply),
                BindingViews.find(rootView, R.id.tvDownload),
                BindingViews.find(rootView, R.id.tvDownloadPercent));
    }

    @NonNull
    public static AdProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_progress, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. Inflation itself runs with attachToRoot false, so bind always
        // receives the layout's own root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
