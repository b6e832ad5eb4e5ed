/*
 * Binds a root view holding an action icon (ivAction) and a seek bar (seekBar). Only bind is
 * offered: it looks up both views below rootView and throws with the resource name of the first
 * one not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class SeekBarItemBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind makes no cast and any view type can serve as the root.
     */
    @NonNull public final View root;

    @NonNull public final AppCompatImageView actionIcon;
    @NonNull public final AppCompatSeekBar seekBar;

    public SeekBarItemBinding(
        @NonNull View root,
        @NonNull AppCompatImageView actionIcon,
        @NonNull AppCompatSeekBar seekBar
    ) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static SeekBarItemBinding bind(@NonNull final View rootView) {
        // id always holds the view about to be looked up, so on failure it names the first one not
        // found. For example, if ivAction is found but seekBar is not, id is R.id.seekBar when the
        // throw below runs.
        int id = R.id.ivAction;
        final AppCompatImageView actionIcon =
            ViewBindings.findChildViewById(rootView, R.id.ivAction);
        if (actionIcon != null) {
            id = R.id.seekBar;
            final AppCompatSeekBar seekBar =
                ViewBindings.findChildViewById(rootView, R.id.seekBar);
            if (seekBar != null) {
                return new SeekBarItemBinding(rootView, actionIcon, seekBar);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
