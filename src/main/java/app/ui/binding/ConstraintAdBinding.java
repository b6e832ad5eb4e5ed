/*
 * Holds the views of an ad row with a ConstraintLayout root: an ad container, an icon, a content
 * layout, a loading bar, title and subtitle text, and two dividers. It offers only a constructor,
 * so whatever creates it must find each view and pass it in. The constructor only stores them, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class ConstraintAdBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final View topDivider;
    @NonNull public final AdContainerView adContainer;
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final View bottomDivider;
    @NonNull public final AppCompatTextView subtitleText;

    /**
     * topDivider and bottomDivider share the type View, and titleText and subtitleText share
     * AppCompatTextView, so swapped arguments compile; keep the declared order.
     */
    public ConstraintAdBinding(
        @NonNull ConstraintLayout root,
        @NonNull View topDivider,
        @NonNull AdContainerView adContainer,
        @NonNull AppCompatImageView iconImage,
        @NonNull LinearLayout contentLayout,
        @NonNull ProgressBar loadingBar,
        @NonNull AppCompatTextView titleText,
        @NonNull View bottomDivider,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.topDivider = topDivider;
        this.adContainer = adContainer;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
