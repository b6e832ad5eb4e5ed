package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ai.chat.widget.AiChatHomeLayout;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * Holds the chat home layout, top and bottom frames, a divider and four CenterTextLayout buttons,
 * all under a FrameLayout root.
 */
public final class AiChatHomeBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    
    @NonNull public final AiChatHomeLayout chatHomeLayout;
    
    @NonNull public final FrameLayout topFrame;
    
    @NonNull public final FrameLayout bottomFrame;
    
    @NonNull public final CenterTextLayout firstButton;
    
    @NonNull public final View divider;
    
    @NonNull public final CenterTextLayout secondButton;
    
    @NonNull public final CenterTextLayout thirdButton;
    
    @NonNull public final CenterTextLayout fourthButton;
    
    /**
     * The four buttons share one type and are named only by position. Passing them out of order
     * compiles but wires up the wrong views.
     */
    public AiChatHomeBinding(
        @NonNull FrameLayout root,
        @NonNull AiChatHomeLayout chatHomeLayout,
        @NonNull FrameLayout topFrame,
        @NonNull FrameLayout bottomFrame,
        @NonNull CenterTextLayout firstButton,
        @NonNull View divider,
        @NonNull CenterTextLayout secondButton,
        @NonNull CenterTextLayout thirdButton,
        @NonNull CenterTextLayout fourthButton
    ) {
        this.root = root;
        this.chatHomeLayout = chatHomeLayout;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.firstButton = firstButton;
        this.divider = divider;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
    
    @Override
    @NonNull public final View getRoot() { return root; }
}
