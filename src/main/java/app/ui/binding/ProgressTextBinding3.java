/*
 * Binds a ConstraintLayout with a download progress bar and its text label. The class offers only
 * bind, so the caller must inflate the layout first.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ProgressBar progressDownload;
    
    @NonNull
    public final AppCompatTextView progressText;
    
    public ProgressTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressDownload, @NonNull AppCompatTextView progressText) {
        this.rootView = rootView;
        this.progressDownload = progressDownload;
        this.progressText = progressText;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressTextBinding3 bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. The two children are found by id in the order the
        // constructor expects them.
        return new ProgressTextBinding3((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.progressDownload),
                BindingViews.find(rootView, R.id.progressText));
    }
}
