/*
 * Holds the views of a list screen under a FrameLayout root: a CardView, an edit text, an icon, a
 * panel, a ProgressBar and a Lottie loading animation, a RecyclerView, a StatusPageView and two
 * text views. No inflate or bind exists here, so whoever builds it must find each view and pass it
 * to the constructor in signature order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.ui.weiget.StatusPageView;

public final class ListScreenBinding3 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayoutCompat panel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPageView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText are both AppCompatTextView and the two image parameters share
     * AppCompatImageView, so swapped arguments compile but put the wrong view in a field. getRoot
     * always returns the FrameLayout passed first.
     */
    public ListScreenBinding3(@NonNull FrameLayout rootView, @NonNull CardView cardView,
                              @NonNull AppCompatEditText editText,
                              @NonNull AppCompatImageView placeholderView, @NonNull AppCompatImageView iconView,
                              @NonNull LinearLayoutCompat panel,
                              @NonNull ProgressBar progressBar, @NonNull LottieAnimationView lottieLoading,
                              @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPageView,
                              @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.editText = editText;
        this.iconView = iconView;
        this.panel = panel;
        this.progressBar = progressBar;
        this.lottieLoading = lottieLoading;
        this.recyclerView = recyclerView;
        this.statusPageView = statusPageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
