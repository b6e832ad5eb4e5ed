/*
 * Holds typed references to the views of the ad_center_text layout so callers reach them as fields
 * instead of looking them up. The static inflate creates the layout and hands its root to bind,
 * which looks each child up by id and passes them in order to the constructor. The download
 * progress child is wrapped in its own ProgressTextBinding2 rather than kept as a bare view. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class AdCenterTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final CenterTextLayout btnUnlock;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * This is a nested binding, not a view: bind builds it from the progressBarDownload child, and
     * ProgressTextBinding2.bind throws if that child lacks any of its three progress views.
     */
    @NonNull
    public final ProgressTextBinding2 progressBarDownload;

    @NonNull
    public final AppCompatTextView tvMsg1;

    @NonNull
    public final AppCompatTextView tvName;

    public AdCenterTextBinding(@NonNull RelativeLayout root, @NonNull AdContainerView adContainer,
                               @NonNull CenterTextLayout btnUnlock, @NonNull AppCompatImageView ivClose,
                               @NonNull ProgressTextBinding2 progressBarDownload, @NonNull AppCompatTextView tvMsg1,
                               @NonNull AppCompatTextView tvName) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnUnlock = btnUnlock;
        this.ivClose = ivClose;
        this.progressBarDownload = progressBarDownload;
        this.tvMsg1 = tvMsg1;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AdCenterTextBinding bind(@NonNull View rootView) {
        // The cast means the layout's top element must be a RelativeLayout; any other type throws
        // ClassCastException before any child is looked up.
        return new AdCenterTextBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.ivClose),
                ProgressTextBinding2.bind(BindingViews.find(rootView, R.id.progressBarDownload)),
                BindingViews.find(rootView, R.id.tvMsg1),
                BindingViews.find(rootView, R.id.tvName));
    }

    @NonNull
    public static AdCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and not attached, so the root's own layout
        // attributes yield no LayoutParams; the caller adds the view and supplies them.
        return bind(inflater.inflate(R.layout.ad_center_text, null, false));
    }
}
