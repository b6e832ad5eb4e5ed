package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.banner.BannerView;
import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the home banner layout: an ad slot, a BannerView, four ratio images, two icons, nine text
 * views and their containing layouts. All twenty-one references are final.
 */
public final class BannerHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RatioImageView ratioOne;
    @NonNull
    public final RatioImageView ratioTwo;
    @NonNull
    public final RatioImageView ratioThree;
    @NonNull
    public final RatioImageView ratioFour;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final AppCompatTextView textNine;

    /**
     * Takes twenty-one positional arguments, many of one type. icon2 sits after the four ratio
     * images rather than beside icon. textOne to textNine must arrive in order, since any swap
     * among them compiles.
     */
    public BannerHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull AdContainerView adContainer, @NonNull FrameLayout frame,
            @NonNull AppCompatImageView icon, @NonNull RatioImageView ratioOne,
            @NonNull RatioImageView ratioTwo, @NonNull RatioImageView ratioThree,
            @NonNull RatioImageView ratioFour, @NonNull AppCompatImageView icon2,
            @NonNull LinearLayoutCompat linearLayout, @NonNull BannerView bannerView,
            @NonNull RelativeLayout relativeLayout, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
            @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textNine) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.frame = frame;
        this.icon = icon;
        this.icon2 = icon2;
        this.linearLayout = linearLayout;
        this.bannerView = bannerView;
        this.relativeLayout = relativeLayout;
        this.ratioOne = ratioOne;
        this.ratioTwo = ratioTwo;
        this.ratioThree = ratioThree;
        this.ratioFour = ratioFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // rootView and relativeLayout are both RelativeLayouts; only rootView is returned as the
        // root.
        return rootView;
    }
}
