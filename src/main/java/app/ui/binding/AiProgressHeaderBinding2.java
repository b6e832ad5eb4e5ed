/*
 * Keeps typed references to a FrameLayout root and its two children from the ai_progress_header2
 * layout. inflate builds the view tree, adds it to the parent only when asked, then passes it to
 * bind. bind casts the root and fetches each child by id through BindingViews.find.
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

import com.quaberia.diy.theme.ai.view.BgAiProgressHeaderView;

public final class AiProgressHeaderBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final BgAiProgressHeaderView headerView;

    public AiProgressHeaderBinding2(@NonNull FrameLayout root, @NonNull FrameLayout frameContainer, @NonNull BgAiProgressHeaderView headerView) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AiProgressHeaderBinding2 bind(@NonNull View rootView) {
        // The bound view must be a FrameLayout, or the root cast throws ClassCastException before
        // any child lookup runs.
        return new AiProgressHeaderBinding2((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.frameContainer),
                BindingViews.find(rootView, R.id.headerView));
    }

    @NonNull
    public static AiProgressHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always called with attach false, so it returns the layout's own root
        // rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.ai_progress_header2, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
