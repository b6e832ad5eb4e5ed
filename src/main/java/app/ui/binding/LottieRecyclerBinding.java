package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for a frame layout with two inner frames, an animation, a list and a title.
 */
public final class LottieRecyclerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * frameOne and frameTwo share one type, so their order here decides which is which.
     */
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
}
