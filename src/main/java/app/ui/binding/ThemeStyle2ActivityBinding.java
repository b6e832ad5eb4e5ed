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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RoundedRatioImageView;

/**
 * Binding for a ConstraintLayout page with an AppBarLayout, a CenterTextLayout, two frames, two
 * images, an inner LinearLayout, two progress bars, a list, a StatusPageView and four texts.
 */
public final class ThemeStyle2ActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;
    
    @NonNull
    public final CenterTextLayout btnUnlock;

    @NonNull
    public final FrameLayout flDownload;

    @NonNull
    public final FrameLayout flUnlock;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RoundedRatioImageView ivPreview;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ProgressBar pbDownloadPercent;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final StatusPageView statusView;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView tvDownloadPercent;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvThemeStatus;


    /**
     * All sixteen arguments are stored unchanged. Several share types: frame and contentFrame,
     * progressBar and spinner, and the four texts titleText, subtitleText, infoText and
     * footerText. A swapped pair compiles but binds the wrong views, so keep this order.
     */
    public ThemeStyle2ActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull CenterTextLayout centerText,
            @NonNull FrameLayout frame,
            @NonNull FrameLayout contentFrame,
            @NonNull AppCompatImageView imageView,
            @NonNull RoundedRatioImageView ratioImage,
            @NonNull LinearLayout linearLayout,
            @NonNull ProgressBar progressBar,
            @NonNull ProgressBar spinner,
            @NonNull RecyclerView recyclerView,
            @NonNull StatusPageView statusPage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView infoText,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBar;
        this.btnUnlock = centerText;
        this.flDownload = frame;
        this.flUnlock = contentFrame;
        this.ivClose = imageView;
        this.ivPreview = ratioImage;
        this.linearLayout = linearLayout;
        this.loadingBar = progressBar;
        this.pbDownloadPercent = spinner;
        this.recyclerList = recyclerView;
        this.statusView = statusPage;
        this.tvAction = titleText;
        this.tvDownloadPercent = subtitleText;
        this.tvName = infoText;
        this.tvThemeStatus = footerText;
    }

    /**
     * Returns the ConstraintLayout root, not appBar or either frame.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeStyle2ActivityBinding bind(@NonNull View rootView) {
        return new ThemeStyle2ActivityBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.appBarLayout),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.flDownload),
                BindingViews.find(rootView, R.id.flUnlock),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivPreview),
                BindingViews.find(rootView, R.id.linearLayout),
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.pbDownloadPercent),
                BindingViews.find(rootView, R.id.recyclerList),
                BindingViews.find(rootView, R.id.statusView),
                BindingViews.find(rootView, R.id.tvAction),
                BindingViews.find(rootView, R.id.tvDownloadPercent),
                BindingViews.find(rootView, R.id.tvName),
                BindingViews.find(rootView, R.id.tvThemeStatus));
    }

    @NonNull
    public static ThemeStyle2ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.theme_style2_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
