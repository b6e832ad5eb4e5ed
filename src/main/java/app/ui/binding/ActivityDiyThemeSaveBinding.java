package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class ActivityDiyThemeSaveBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final FrameLayout bgAdView;

    @NonNull
    public final AppCompatImageView fabKeyboardPreviewSwitch;

    @NonNull
    public final AppCompatImageView ivTorraZoSaveClose;

    @NonNull
    public final AppCompatImageView loadingIV;

    @NonNull
    public final ThemeSavePreviewBinding themePreview;

    @NonNull
    public final FrameLayout themePreviewLayout;

    @NonNull
    public final AppCompatTextView tvAdUnlock;

    @NonNull
    public final AppCompatTextView tvTorraZoSaveApply;

    @NonNull
    public final View viewActionDivider;

    public ActivityDiyThemeSaveBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull FrameLayout bgAdView, @NonNull AppCompatImageView fabKeyboardPreviewSwitch, @NonNull AppCompatImageView ivTorraZoSaveClose, @NonNull AppCompatImageView loadingIV, @NonNull ThemeSavePreviewBinding themePreview, @NonNull FrameLayout themePreviewLayout, @NonNull AppCompatTextView tvAdUnlock, @NonNull AppCompatTextView tvTorraZoSaveApply, @NonNull View viewActionDivider) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bgAdView = bgAdView;
        this.fabKeyboardPreviewSwitch = fabKeyboardPreviewSwitch;
        this.ivTorraZoSaveClose = ivTorraZoSaveClose;
        this.loadingIV = loadingIV;
        this.themePreview = themePreview;
        this.themePreviewLayout = themePreviewLayout;
        this.tvAdUnlock = tvAdUnlock;
        this.tvTorraZoSaveApply = tvTorraZoSaveApply;
        this.viewActionDivider = viewActionDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiyThemeSaveBinding bind(@NonNull View rootView) {
        return new ActivityDiyThemeSaveBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.bgAdView),
                BindingViews.find(rootView, R.id.fab_keyboard_preview_switch),
                BindingViews.find(rootView, R.id.ivTorraZoSaveClose),
                BindingViews.find(rootView, R.id.loadingIV),
                ThemeSavePreviewBinding.bind(BindingViews.find(rootView, R.id.theme_preview)),
                BindingViews.find(rootView, R.id.theme_preview_layout),
                BindingViews.find(rootView, R.id.tv_ad_unlock),
                BindingViews.find(rootView, R.id.tvTorraZoSaveApply),
                BindingViews.find(rootView, R.id.view_action_divider));
    }

    @NonNull
    public static ActivityDiyThemeSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_diy_theme_save, null, false));
    }
}
