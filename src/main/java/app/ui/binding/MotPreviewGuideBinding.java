package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.garnera.wallpaper.preview.MotPreviewGuideLayout;

import androidx.viewbinding.ViewBinding;

public final class MotPreviewGuideBinding implements ViewBinding {
    @NonNull
    public final MotPreviewGuideLayout rootView;
    @NonNull
    public final MotPreviewGuideLayout guideLayout;

    /**
     * Both arguments have the same type, and nothing here stops them being one instance. getRoot
     * returns rootView only.
     */
    public MotPreviewGuideBinding(@NonNull MotPreviewGuideLayout rootView,
            @NonNull MotPreviewGuideLayout guideLayout) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
