package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quaberia.diy.theme.ai.view.BgAiProgressHeaderView;

/**
 * View binding for a frame layout that holds an inner frame and a progress header.
 */
public final class AiProgressHeaderBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final BgAiProgressHeaderView progressHeader;

    /**
     * root and frameContainer are both FrameLayouts, so their order matters.
     */
    public AiProgressHeaderBinding2(@NonNull FrameLayout root, @NonNull FrameLayout frameContainer, @NonNull BgAiProgressHeaderView progressHeader) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.progressHeader = progressHeader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
