/*
 * Wraps header_footer, whose root is itself a single text view. bind casts that root once for each
 * field, so rootView and subtitleText are the same object, and no child lookup is done.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderFooterBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    /**
     * Same object as rootView; text or visibility changes through either field act on the one
     * view.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    public HeaderFooterBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No id lookup can fail here. Only the cast can fail, when the view is not an
     * AppCompatTextView.
     */
    @NonNull
    public static HeaderFooterBinding bind(@NonNull View rootView) {
        return new HeaderFooterBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }

    /**
     * With attachToParent true the root is added to parent first, so parent must be non-null.
     */
    @NonNull
    public static HeaderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
