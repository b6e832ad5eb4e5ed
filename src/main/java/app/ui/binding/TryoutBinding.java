/*
 * Holds typed references to a screen under a ConstraintLayout root: a keyboard preview, an ad
 * container, a chat input, a recycler view, a toolbar, title text, a divider, two images and
 * several frames. It has no inflate or bind, so callers locate every view and pass them to the
 * constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.plugin.view.KeyboardPreviewView2;
import com.bralerix.ui.tryout.TryToolBarLayout;
import com.bralerix.ui.tryout.chat.ChatEditText;

import androidx.viewbinding.ViewBinding;

public final class TryoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final ChatEditText chatInput;
    /**
     * A second ConstraintLayout inside the tree, held apart from rootView; getRoot returns
     * rootView, not this.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final FrameLayout framePreview;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView bgWallImage;
    @NonNull
    public final KeyboardPreviewView2 keyboardPreview;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TryToolBarLayout toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Typed as a plain View, so any view class can be passed for it.
     */
    @NonNull
    public final View divider;

    /**
     * keyboardPreview comes right after rootView, and framePreview sits after constraintContainer
     * rather than with the other frames. rootView and constraintContainer share a type, so
     * swapping them compiles.
     */
    public TryoutBinding(@NonNull ConstraintLayout rootView, @NonNull KeyboardPreviewView2 keyboardPreview,
            @NonNull AdContainerView adContainer, @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView bgWallImage, @NonNull ChatEditText chatInput,
            @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout constraintContainer, @NonNull FrameLayout framePreview,
            @NonNull TryToolBarLayout toolbar, @NonNull AppCompatTextView titleText,
            @NonNull View divider) {
        // frameOne, frameTwo, frameThree and framePreview all take FrameLayout, and iconOne and
        // bgWallImage both take AppCompatImageView. Swaps within those groups compile as well, so
        // callers must match positions exactly.
        this.rootView = rootView;
        this.keyboardPreview = keyboardPreview;
        this.adContainer = adContainer;
        this.iconOne = iconOne;
        this.bgWallImage = bgWallImage;
        this.chatInput = chatInput;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.recyclerView = recyclerView;
        this.constraintContainer = constraintContainer;
        this.framePreview = framePreview;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Returns the outer root passed first to the constructor, as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
