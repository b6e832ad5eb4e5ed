package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose only view is its root frame.
 */
public final class ThemeSavePreviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    public ThemeSavePreviewBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ThemeSavePreviewBinding bind(@NonNull View rootView) {
        return new ThemeSavePreviewBinding((FrameLayout) rootView);
    }
}
