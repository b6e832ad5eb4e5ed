/*
 * Holds a LinearLayoutCompat root with an ad container, left and right icons, left and right
 * panels, and title, subtitle and footer text views. There is no inflate or bind, so construction
 * relies on the caller gathering the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class ProfileBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final LinearLayoutCompat leftPanel;

    @NonNull
    public final LinearLayoutCompat rightPanel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * The root and both panels are LinearLayoutCompat, the two icons share a type and the three
     * texts share another, so swapping same-typed arguments compiles but binds the wrong fields.
     * For example, passing leftPanel first would make getRoot return that panel instead of the
     * outer layout.
     */
    public ProfileBinding2(@NonNull LinearLayoutCompat rootView, @NonNull AdContainerView adContainer,
                           @NonNull AppCompatImageView iconLeft,
                           @NonNull AppCompatImageView iconRight,
                           @NonNull LinearLayoutCompat leftPanel,
                           @NonNull LinearLayoutCompat rightPanel, @NonNull AppCompatTextView titleText,
                           @NonNull AppCompatTextView subtitleText,
                           @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
