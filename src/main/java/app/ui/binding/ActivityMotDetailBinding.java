package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root; the views are passed in by the caller, and no lookup or
 * existence check happens in this class.
 */
public final class ActivityMotDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout adLoading;

    @NonNull
    public final CenterTextLayout btnUnlock;

    @NonNull
    public final ProgressBar downloadLoading;

    @NonNull
    public final FrameLayout flDownloading;

    @NonNull
    public final LinearLayout ivClose;

    @NonNull
    public final AppCompatImageView previewIV;

    @NonNull
    public final AppCompatImageView tvApply;

    @NonNull
    public final AppCompatTextView tvGetIt;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Several parameters share types (header and footer, icon and badge, the three text views), so
     * a swapped argument still compiles; order must match the field list.
     */
    public ActivityMotDetailBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout header,
        @NonNull CenterTextLayout center, @NonNull ProgressBar progress,
        @NonNull FrameLayout frame, @NonNull LinearLayout footer,
        @NonNull AppCompatImageView icon, @NonNull AppCompatImageView badge,
        @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView captionText) {
        this.root = root;
        this.adLoading = header;
        this.btnUnlock = center;
        this.downloadLoading = progress;
        this.flDownloading = frame;
        this.ivClose = footer;
        this.previewIV = icon;
        this.tvApply = badge;
        this.tvGetIt = titleText;
        this.tvTitle = subtitleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMotDetailBinding bind(@NonNull View rootView) {
        return new ActivityMotDetailBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adLoading),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.downloadLoading),
                BindingViews.find(rootView, R.id.flDownloading),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.previewIV),
                BindingViews.find(rootView, R.id.tvApply),
                BindingViews.find(rootView, R.id.tvGetIt),
                BindingViews.find(rootView, R.id.tvTitle),
                BindingViews.find(rootView, R.id.captionText));
    }

    @NonNull
    public static ActivityMotDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mot_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
