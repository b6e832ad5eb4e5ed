/*
 * Wraps mot_preview_guide, whose root is a MotPreviewGuideLayout. inflate builds the tree and
 * hands it to bind, which casts the root and fetches guideLayout by id through BindingViews.find,
 * so both fields have the same type.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.garnera.wallpaper.preview.MotPreviewGuideLayout;

import androidx.viewbinding.ViewBinding;

public final class MotPreviewGuideBinding implements ViewBinding {
    @NonNull
    public final MotPreviewGuideLayout rootView;
    @NonNull
    public final MotPreviewGuideLayout guideLayout;

    /**
     * Both arguments share a type, so the compiler cannot catch them being passed in swapped
     * order.
     */
    public MotPreviewGuideBinding(@NonNull MotPreviewGuideLayout rootView,
            @NonNull MotPreviewGuideLayout guideLayout) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MotPreviewGuideBinding bind(@NonNull View rootView) {
        return new MotPreviewGuideBinding((MotPreviewGuideLayout) rootView,
                BindingViews.find(rootView, R.id.guideLayout));
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added with addView
     * before bind.
     */
    @NonNull
    public static MotPreviewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mot_preview_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
