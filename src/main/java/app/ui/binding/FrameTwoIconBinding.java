/*
 * Binds the frame_two_icon layout, a FrameLayout with two image views of ids firstIcon and
 * secondIcon. inflate creates the tree and attaches it on request. bind then casts the root and
 * finds both icons in constructor order.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 容器及其两个图标子项的绑定。
 */
public final class FrameTwoIconBinding implements ViewBinding {
    /**
     * The constructor's root parameter is stored in this field, named rootView rather than root,
     * and getRoot returns it.
     */
    @NonNull public final FrameLayout rootView;

    @NonNull public final AppCompatImageView firstIcon;
    @NonNull public final AppCompatImageView secondIcon;

    public FrameTwoIconBinding(
        @NonNull FrameLayout root,
        @NonNull AppCompatImageView firstIcon,
        @NonNull AppCompatImageView secondIcon
    ) {
        this.rootView = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull public final View getRoot() { return rootView; }

    @NonNull
    public static FrameTwoIconBinding bind(@NonNull View rootView) {
        // In this static method rootView is the parameter, not the field of the same name. The
        // cast throws ClassCastException for a root that is not a FrameLayout.
        return new FrameTwoIconBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.firstIcon),
                BindingViews.find(rootView, R.id.secondIcon));
    }

    @NonNull
    public static FrameTwoIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_two_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
