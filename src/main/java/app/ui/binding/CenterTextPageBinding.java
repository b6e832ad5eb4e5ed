package app.ui.binding;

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
public final class CenterTextPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    
    @NonNull
    public final CenterTextLayout centerText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RoundedRatioImageView ratioImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView footerText;


    /**
     * All sixteen arguments are stored unchanged. Several share types: frame and contentFrame,
     * progressBar and spinner, and the four texts titleText, subtitleText, infoText and
     * footerText. A swapped pair compiles but binds the wrong views, so keep this order.
     */
    public CenterTextPageBinding(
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
        this.appBar = appBar;
        this.centerText = centerText;
        this.frame = frame;
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.ratioImage = ratioImage;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.footerText = footerText;
    }

    /**
     * Returns the ConstraintLayout root, not appBar or either frame.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


}
