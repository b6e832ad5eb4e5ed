/*
 * Checks a progress layout that has a ConstraintLayout root and returns a binding that holds only
 * that root. bind looks up progressDownload, progressIcon and progressText in that order and
 * throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class ProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ProgressBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only after the previous one succeeds, and viewId is moved ahead before each
     * one. For example, a missing progressIcon leaves viewId at R.id.progressIcon, and the message
     * names that resource. The binding keeps only the root, so callers reach the children through
     * getRoot.
     */
    @NonNull
    public static ProgressBinding bind(@NonNull View root) {
        int viewId = R.id.progressDownload;
        ProgressBar progressDownload = ViewBindings.findChildViewById(root, R.id.progressDownload);
        if (progressDownload != null) {
            viewId = R.id.progressIcon;
            ProgressBar progressIcon = ViewBindings.findChildViewById(root, R.id.progressIcon);
            if (progressIcon != null) {
                viewId = R.id.progressText;
                AppCompatTextView progressText = ViewBindings.findChildViewById(root, R.id.progressText);
                if (progressText != null) {
                    return new ProgressBinding((ConstraintLayout) root);
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
