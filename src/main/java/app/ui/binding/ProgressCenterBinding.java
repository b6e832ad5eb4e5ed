package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root; the views are passed in by the caller, and no lookup or
 * existence check happens in this class.
 */
public final class ProgressCenterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final CenterTextLayout center;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Several parameters share types (header and footer, icon and badge, the three text views), so
     * a swapped argument still compiles; order must match the field list.
     */
    public ProgressCenterBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout header,
        @NonNull CenterTextLayout center, @NonNull ProgressBar progress,
        @NonNull FrameLayout frame, @NonNull LinearLayout footer,
        @NonNull AppCompatImageView icon, @NonNull AppCompatImageView badge,
        @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView captionText) {
        this.root = root;
        this.header = header;
        this.center = center;
        this.progress = progress;
        this.frame = frame;
        this.footer = footer;
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
