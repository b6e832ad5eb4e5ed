/*
 * Wraps image_text2, a ConstraintLayout root with an image view and a text view. inflate builds
 * the tree and passes it to bind, which casts the root and fetches the two children by id through
 * BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView text;

    /**
     * icon and text have different types, so passing them in the wrong order does not compile.
     */
    public ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // Evaluation order is the root cast, then icon, then text, so an earlier failure hides a
        // later one.
        return new ImageTextBinding2((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.icon),
                BindingViews.find(rootView, R.id.text));
    }

    /**
     * parent is used for layout params during inflation. With attachToParent true it must be
     * non-null for addView.
     */
    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
