/*
 * Wraps title_subtitle, whose root is a single text view. bind casts the root into both fields, so
 * rootView and subtitleText refer to one view and no child lookup happens.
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

public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    /**
     * Same object as rootView; setting text through either field changes the one view.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    public TitleSubtitleBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        // Only the cast can fail here, when the view is not an AppCompatTextView.
        return new TitleSubtitleBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }

    /**
     * With attachToParent true the root is added to parent before bind, so parent must not be
     * null.
     */
    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
