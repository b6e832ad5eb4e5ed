/*
 * Binds a ConstraintLayout root holding a title and a subtitle text from the constraint_two_text
 * layout. inflate creates the tree detached and adds it to the parent only when asked. It then
 * calls bind, which casts the root and looks up both texts by id through BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public ConstraintTwoTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintTwoTextBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, and the layout must hold AppCompatTextViews under
        // titleText and subtitleText.
        return new ConstraintTwoTextBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.subtitleText));
    }

    @NonNull
    public static ConstraintTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is called with attach false so that it returns the layout root and not the
        // parent; bind depends on receiving that root.
        View root = inflater.inflate(R.layout.constraint_two_text, parent, false);
        // When the flag is true, the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
