package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Detail layout built around an ad container; every field is a final reference and
 * constraintLayout is the root returned.
 */
public final class AdDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatTextView descTV;
    @NonNull
    public final AppCompatImageView iconIV;
    @NonNull
    public final AppCompatImageView ivDownloadComplete;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final AppCompatTextView nameTV;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final AppCompatImageView promotionIV;
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatImageView tvDownload;
    @NonNull
    public final AppCompatTextView tvDownloadPercent;

    @NonNull
    public final AppCompatImageView closeIV;

    /**
     * Views are matched by position and many parameters share a type, so a swapped argument
     * compiles but binds the wrong view; keep the caller's order exactly in step with this list.
     */
    public AdDetailBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AdContainerView adContainerView,
            @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatTextView textZero,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull ProgressBar progressOne,
            @NonNull AppCompatTextView textOne,
            @NonNull ProgressBar progressTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatTextView textFour) {
        this.constraintLayout = constraintLayout;
        this.adContainer = adContainerView;
        this.descTV = textZero;
        this.iconIV = imageOne;
        this.ivDownloadComplete = imageTwo;
        this.loadingBar = progressOne;
        this.nameTV = textOne;
        this.pbDownloadPercent = progressTwo;
        this.promotionIV = imageThree;
        this.tvAction = textThree;
        this.tvDownload = imageFour;
        this.tvDownloadPercent = textFour;
        this.closeIV = closeButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return constraintLayout;
    }

    @NonNull
    public static AdDetailBinding bind(@NonNull View rootView) {
        return new AdDetailBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.closeIV),
                BindingViews.find(rootView, R.id.descTV),
                BindingViews.find(rootView, R.id.icon_iv),
                BindingViews.find(rootView, R.id.iv_download_complete),
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.nameTV),
                BindingViews.find(rootView, R.id.pbDownloadPercent),
                BindingViews.find(rootView, R.id.promotionIV),
                BindingViews.find(rootView, R.id.tvAction),
                BindingViews.find(rootView, R.id.tvDownload),
                BindingViews.find(rootView, R.id.tvDownloadPercent));
    }

    @NonNull
    public static AdDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
