package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a text view, so getRoot returns a TextView. subtitleText is held alongside it
 * with the same type.
 */
public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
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
}
