/*
 * Holds a LinearLayout root with a SquareFrameLayout, four image views and a label. There is no
 * bind or inflate, so only the constructor fills the fields and the caller passes all seven views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.SquareFrameLayout;

public final class SquareIconGridBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * squareFrame is typed as SquareFrameLayout, so the caller must pass that exact class or a
     * subclass.
     */
    @NonNull
    public final SquareFrameLayout squareFrame;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatImageView imageFour;
    /**
     * labelText is a plain TextView, unlike the AppCompatTextView fields in the other bindings
     * here.
     */
    @NonNull
    public final TextView labelText;

    public SquareIconGridBinding(@NonNull LinearLayout root, @NonNull SquareFrameLayout squareFrame, @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour, @NonNull TextView labelText) {
        this.root = root;
        this.squareFrame = squareFrame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
