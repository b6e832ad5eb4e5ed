/*
 * Holds a card layout: a CardView root, a cover image, three frames and a title text. The
 * constructor is the only way to fill the fields, and there is no bind or inflate. The caller must
 * therefore find, cast and pass every view itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the CardView, so the card itself is the view a caller adds to a parent.
 */
public final class CardGridBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final AppCompatTextView titleText;

    // The text views between frameThree and titleText are accepted but not kept.
    public CardGridBinding(@NonNull CardView root, @NonNull AppCompatImageView coverImage, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree, @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView19, @NonNull AppCompatTextView textView20, @NonNull AppCompatTextView textView21, @NonNull AppCompatTextView textView22, @NonNull AppCompatTextView textView23, @NonNull AppCompatTextView textView24, @NonNull AppCompatTextView textView25, @NonNull AppCompatTextView textView26, @NonNull AppCompatTextView textView27, @NonNull AppCompatTextView textView28, @NonNull AppCompatTextView textView29, @NonNull AppCompatTextView textView30, @NonNull AppCompatTextView textView31, @NonNull AppCompatTextView textView32, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.coverImage = coverImage;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        // titleText is the last of thirty-two constructor arguments. It comes after five leading
        // views and the twenty-six parameters textView7 through textView32, so a caller must pass
        // every view in that exact order.
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
