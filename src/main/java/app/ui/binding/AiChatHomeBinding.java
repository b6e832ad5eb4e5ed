/*
 * Holds typed references to the views of the ai_chat_home layout so callers need not repeat id
 * lookups. inflate builds the view tree and passes it to bind, which looks up each child by id and
 * passes them, with the cast root, to the constructor. The constructor only stores them. The root
 * view must be a FrameLayout, or the cast in bind throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import com.bralerix.ai.chat.widget.AiChatHomeLayout;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class AiChatHomeBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    
    @NonNull public final AiChatHomeLayout aiArtEnter;
    
    @NonNull public final FrameLayout flActivate2;
    
    @NonNull public final FrameLayout bottomFrame;
    
    @NonNull public final CenterTextLayout keyboardPreviewIV;
    
    @NonNull public final View divider;
    
    @NonNull public final CenterTextLayout myAppIV;
    
    @NonNull public final CenterTextLayout themeIV;
    
    @NonNull public final CenterTextLayout wallpaperIV;
    
    /**
     * Four parameters share the type CenterTextLayout and two share FrameLayout, so a swapped
     * argument still compiles; keep the declared order.
     */
    public AiChatHomeBinding(
        @NonNull FrameLayout root,
        @NonNull AiChatHomeLayout aiArtEnter,
        @NonNull FrameLayout flActivate2,
        @NonNull FrameLayout bottomFrame,
        @NonNull CenterTextLayout keyboardPreviewIV,
        @NonNull View divider,
        @NonNull CenterTextLayout myAppIV,
        @NonNull CenterTextLayout themeIV,
        @NonNull CenterTextLayout wallpaperIV
    ) {
        this.root = root;
        this.aiArtEnter = aiArtEnter;
        this.flActivate2 = flActivate2;
        this.bottomFrame = bottomFrame;
        this.keyboardPreviewIV = keyboardPreviewIV;
        this.divider = divider;
        this.myAppIV = myAppIV;
        this.themeIV = themeIV;
        this.wallpaperIV = wallpaperIV;
    }
    
    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static AiChatHomeBinding bind(@NonNull View rootView) {
        // The lookups are positional: the Nth find call fills the Nth parameter after root, so a
        // new view must go in the same place in both lists.
        return new AiChatHomeBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.aiArtEnter),
                BindingViews.find(rootView, R.id.flActivate2),
                BindingViews.find(rootView, R.id.bottomFrame),
                BindingViews.find(rootView, R.id.keyboardPreviewIV),
                BindingViews.find(rootView, R.id.divider),
                BindingViews.find(rootView, R.id.myAppIV),
                BindingViews.find(rootView, R.id.themeIV),
                BindingViews.find(rootView, R.id.wallpaperIV));
    }

    @NonNull
    public static AiChatHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attach false lets parent supply LayoutParams for the root's
        // layout_ attributes. Attaching is done by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.ai_chat_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
