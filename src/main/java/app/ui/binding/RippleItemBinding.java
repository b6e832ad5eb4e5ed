/*
 * Holds a RelativeLayout root together with a RippleTextView, a FrameLayout and an ImageView, all
 * passed to the public constructor and stored unchanged; getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bralerix.widget.RippleTextView;

public final class RippleItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RippleTextView rippleText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView icon;

    public RippleItemBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull RippleTextView rippleText,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView icon) {
        this.relativeLayout = relativeLayout;
        this.rippleText = rippleText;
        this.frameLayout = frameLayout;
        this.icon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return relativeLayout;
    }

}
