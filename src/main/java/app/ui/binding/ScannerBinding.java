/*
 * Binds a scanner screen rooted at a ConstraintLayout: an overlay, two images, a ScannerView, four
 * text views and a separator. inflate loads R.layout.scanner without attaching it, adds it to
 * parent when asked, and hands the root to bind. bind casts the root and resolves nine children by
 * id in constructor order. The constructor only stores them, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.ScannerView;

public final class ScannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only View methods are available without a cast. The same holds for
     * separatorView.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ScannerView scannerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final View separatorView;


    /**
     * Two image views and four text views share types, so the argument order is the only thing
     * tying each field to its layout id. A swap compiles and binds the wrong view.
     */
    public ScannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View overlayView,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView iconImage,
            @NonNull ScannerView scannerView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView caption,
            @NonNull AppCompatTextView hint,
            @NonNull View separatorView
    ) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.imageView = imageView;
        this.iconImage = iconImage;
        this.scannerView = scannerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.caption = caption;
        this.hint = hint;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Arguments evaluate left to right, so the ConstraintLayout cast is checked first, and a wrong
     * root type fails before any lookup.
     */
    @NonNull
    public static ScannerBinding bind(@NonNull View rootView) {
        return new ScannerBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.overlayView),
                BindingViews.find(rootView, R.id.imageView),
                BindingViews.find(rootView, R.id.iconImage),
                BindingViews.find(rootView, R.id.scannerView),
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.subtitleText),
                BindingViews.find(rootView, R.id.caption),
                BindingViews.find(rootView, R.id.hint),
                BindingViews.find(rootView, R.id.separatorView));
    }

    @NonNull
    public static ScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached, so the scanner root is returned rather than parent. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
