/*
 * Binds the item_diy_bg_ai_generated_child layout. A FrameLayout root holds two plain views, three
 * frame containers, an icon, an arrow image and a label. inflate creates the tree detached, adds
 * it to the parent only when attachToParent is true, and passes it to bind. bind casts the root
 * and resolves the eight children by id through BindingViews.find, in constructor order.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameIconBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * dividerView and backgroundView are typed as plain View, so the layout may use any view class
     * under those ids.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final FrameLayout sideContainer;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The constructor takes views that are already resolved. bind is the usual way to get them
     * from an inflated tree, and it passes them in this same parameter order.
     */
    public FrameIconBinding(@NonNull FrameLayout root, @NonNull View dividerView, @NonNull View backgroundView, @NonNull FrameLayout iconContainer, @NonNull FrameLayout sideContainer, @NonNull FrameLayout bottomContainer, @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView labelText) {
        this.root = root;
        this.dividerView = dividerView;
        this.backgroundView = backgroundView;
        this.iconContainer = iconContainer;
        this.sideContainer = sideContainer;
        this.bottomContainer = bottomContainer;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FrameIconBinding bind(@NonNull View rootView) {
        // Arguments follow the parameter order: two views, three frames, two images, then the
        // label. The layout must hold a view of the declared type under each id.
        return new FrameIconBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.dividerView),
                BindingViews.find(rootView, R.id.backgroundView),
                BindingViews.find(rootView, R.id.iconContainer),
                BindingViews.find(rootView, R.id.sideContainer),
                BindingViews.find(rootView, R.id.bottomContainer),
                BindingViews.find(rootView, R.id.iconImage),
                BindingViews.find(rootView, R.id.arrowImage),
                BindingViews.find(rootView, R.id.labelText));
    }

    @NonNull
    public static FrameIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_diy_bg_ai_generated_child, parent, false);
        // A true flag requires a non-null parent, because addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
