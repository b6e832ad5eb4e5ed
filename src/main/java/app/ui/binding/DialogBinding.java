package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Dialog references: two buttons, a centered text layout, an icon, a status page view and a nested
 * binding, under a constraint layout root.
 */
public final class DialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton leftButton;

    @NonNull
    public final AppCompatButton rightButton;

    @NonNull
    public final CenterTextLayout centerTextLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * innerBinding is a binding object rather than a view; its views are reached through that
     * binding, not through this class.
     */
    @NonNull
    public final DownloadProgressBinding innerBinding;

    @NonNull
    public final StatusPageView statusPageView;

    /**
     * leftButton and rightButton share a type, as do rootView and contentLayout, so the argument
     * order must match the fields.
     */
    public DialogBinding(@NonNull ConstraintLayout rootView,
                         @NonNull AppCompatButton leftButton,
                         @NonNull AppCompatButton rightButton,
                         @NonNull CenterTextLayout centerTextLayout,
                         @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconView,
                         @NonNull DownloadProgressBinding innerBinding, @NonNull StatusPageView statusPageView) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerTextLayout = centerTextLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.innerBinding = innerBinding;
        this.statusPageView = statusPageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
