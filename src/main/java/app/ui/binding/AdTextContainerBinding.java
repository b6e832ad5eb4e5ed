/*
 * Binds the ad_text_container layout: a FrameLayout with an ad container, a centered text layout,
 * a frame stored as btnUnlock, a label and an included progress block. inflate always creates it
 * detached. bind resolves the children and wraps the progress child in a ProgressTextBinding2.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class AdTextContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final CenterTextLayout centerTextLayout;

    /**
     * Unlike the binding for ad_center_text, btnUnlock here is a plain FrameLayout, so code
     * written against CenterTextLayout members will not compile against this field.
     */
    @NonNull
    public final FrameLayout btnUnlock;

    @NonNull
    public final ProgressTextBinding2 progressBarDownload;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * The parameter named frame becomes btnUnlock, and includedBinding becomes
     * progressBarDownload.
     */
    public AdTextContainerBinding(@NonNull FrameLayout root, @NonNull AdContainerView adContainer,
                                  @NonNull CenterTextLayout centerTextLayout, @NonNull FrameLayout frame,
                                  @NonNull ProgressTextBinding2 includedBinding, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.adContainer = adContainer;
        this.centerTextLayout = centerTextLayout;
        this.btnUnlock = frame;
        this.progressBarDownload = includedBinding;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AdTextContainerBinding bind(@NonNull View rootView) {
        return new AdTextContainerBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.centerTextLayout),
                BindingViews.find(rootView, R.id.btnUnlock),
                ProgressTextBinding2.bind(BindingViews.find(rootView, R.id.progressBarDownload)),
                BindingViews.find(rootView, R.id.textView));
    }

    @NonNull
    public static AdTextContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes give no LayoutParams; the caller
        // attaches the view and sets them.
        return bind(inflater.inflate(R.layout.ad_text_container, null, false));
    }
}
