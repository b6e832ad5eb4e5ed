/*
 * Binds the lottie_recycler layout: a FrameLayout root with two frames, a Lottie animation view, a
 * RecyclerView and a title text. inflate creates the tree detached, adds it to the parent only on
 * request, then calls bind. bind casts the root and looks up the five children by id through
 * BindingViews.find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieRecyclerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    /**
     * This binding only stores the animation view; it never starts or configures playback.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;

    public LottieRecyclerBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LottieRecyclerBinding bind(@NonNull View rootView) {
        // The RecyclerView is looked up under the snake_case id recycler_view, while the other
        // children use camel-case ids.
        return new LottieRecyclerBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.frameOne),
                BindingViews.find(rootView, R.id.frameTwo),
                BindingViews.find(rootView, R.id.animationView),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.titleText));
    }

    @NonNull
    public static LottieRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so that the inflater returns the layout root, which bind
        // casts to FrameLayout.
        View root = inflater.inflate(R.layout.lottie_recycler, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
