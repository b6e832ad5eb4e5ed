package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Dialog references: two buttons, a centered text layout, an icon, a status page view and a nested
 * binding, under a constraint layout root.
 */
public final class FragmentThemePackKeyboardDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatButton btnDownload;

    @NonNull
    public final CenterTextLayout btnUnlock;

    @NonNull
    public final ConstraintLayout flContentLayout;

    @NonNull
    public final AppCompatImageView imgThemePreview;

    /**
     * progressBar is a binding object rather than a view; its views are reached through that
     * binding, not through this class.
     */
    @NonNull
    public final DownloadProgressBinding progressBar;

    @NonNull
    public final StatusPageView viewDetailStatus;

    /**
     * btnApply and btnDownload share a type, as do rootView and flContentLayout, so the argument
     * order must match the fields.
     */
    public FragmentThemePackKeyboardDetailBinding(@NonNull ConstraintLayout rootView,
                         @NonNull AppCompatButton btnApply,
                         @NonNull AppCompatButton btnDownload,
                         @NonNull CenterTextLayout btnUnlock,
                         @NonNull ConstraintLayout flContentLayout, @NonNull AppCompatImageView imgThemePreview,
                         @NonNull DownloadProgressBinding progressBar, @NonNull StatusPageView viewDetailStatus) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnDownload = btnDownload;
        this.btnUnlock = btnUnlock;
        this.flContentLayout = flContentLayout;
        this.imgThemePreview = imgThemePreview;
        this.progressBar = progressBar;
        this.viewDetailStatus = viewDetailStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemePackKeyboardDetailBinding bind(@NonNull View rootView) {
        return new FragmentThemePackKeyboardDetailBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.btnDownload),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.flContentLayout),
                BindingViews.find(rootView, R.id.imgThemePreview),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progress_bar)),
                BindingViews.find(rootView, R.id.viewDetailStatus));
    }

    @NonNull
    public static FragmentThemePackKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_theme_pack_keyboard_detail, null, false));
    }
}
