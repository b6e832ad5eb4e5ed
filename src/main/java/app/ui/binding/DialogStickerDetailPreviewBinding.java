package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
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
public final class DialogStickerDetailPreviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivTheme;
    @NonNull
    public final LinearLayoutCompat llMore;
    @NonNull
    public final BannerView pagerSticker;
    @NonNull
    public final RelativeLayout rlAppEx;
    @NonNull
    public final RatioImageView ivSticker1;
    @NonNull
    public final RatioImageView ivSticker2;
    @NonNull
    public final RatioImageView ivSticker3;
    @NonNull
    public final RatioImageView ivSticker4;
    @NonNull
    public final AppCompatTextView tvAppExTitle;
    @NonNull
    public final AppCompatTextView tvBritenix1;
    @NonNull
    public final AppCompatTextView tvGreeting1;
    @NonNull
    public final AppCompatTextView tvGreeting2;
    @NonNull
    public final AppCompatTextView tvJalvovio;
    @NonNull
    public final AppCompatTextView tvPeltelix;
    @NonNull
    public final AppCompatTextView tvStickerCount;
    @NonNull
    public final AppCompatTextView tvTalleto;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes twenty-one positional arguments, many of one type. icon2 sits after the four ratio
     * images rather than beside icon. textOne to textNine must arrive in order, since any swap
     * among them compiles.
     */
    public DialogStickerDetailPreviewBinding(@NonNull RelativeLayout rootView,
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
        this.flBottom = frame;
        this.ivClose = icon;
        this.ivTheme = icon2;
        this.llMore = linearLayout;
        this.pagerSticker = bannerView;
        this.rlAppEx = relativeLayout;
        this.ivSticker1 = ratioOne;
        this.ivSticker2 = ratioTwo;
        this.ivSticker3 = ratioThree;
        this.ivSticker4 = ratioFour;
        this.tvAppExTitle = textOne;
        this.tvBritenix1 = textTwo;
        this.tvGreeting1 = textThree;
        this.tvGreeting2 = textFour;
        this.tvJalvovio = textFive;
        this.tvPeltelix = textSix;
        this.tvStickerCount = textSeven;
        this.tvTalleto = textEight;
        this.tvTitle = textNine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // rootView and relativeLayout are both RelativeLayouts; only rootView is returned as the
        // root.
        return rootView;
    }

    @NonNull
    public static DialogStickerDetailPreviewBinding bind(@NonNull View rootView) {
        return new DialogStickerDetailPreviewBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.flBottom),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivSticker1),
                BindingViews.find(rootView, R.id.ivSticker2),
                BindingViews.find(rootView, R.id.ivSticker3),
                BindingViews.find(rootView, R.id.ivSticker4),
                BindingViews.find(rootView, R.id.ivTheme),
                BindingViews.find(rootView, R.id.llMore),
                BindingViews.find(rootView, R.id.pagerSticker),
                BindingViews.find(rootView, R.id.rlAppEx),
                BindingViews.find(rootView, R.id.tvAppExTitle),
                BindingViews.find(rootView, R.id.tvBritenix1),
                BindingViews.find(rootView, R.id.tvGreeting1),
                BindingViews.find(rootView, R.id.tvGreeting2),
                BindingViews.find(rootView, R.id.tvJalvovio),
                BindingViews.find(rootView, R.id.tvPeltelix),
                BindingViews.find(rootView, R.id.tvStickerCount),
                BindingViews.find(rootView, R.id.tvTalleto),
                BindingViews.find(rootView, R.id.tvTitle));
    }

    @NonNull
    public static DialogStickerDetailPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sticker_detail_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
