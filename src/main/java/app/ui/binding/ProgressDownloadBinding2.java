/*
 * Validates a progress layout and keeps only its download ProgressBar. bind checks three children
 * in a fixed order and builds the binding only when all of them exist. Otherwise it throws with
 * the resource name of the first missing id.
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

public final class ProgressDownloadBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressDownloadBinding2(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    // All three progress views must exist; only the download bar is kept.
    @NonNull
    public static ProgressDownloadBinding2 bind(@NonNull View view) {
        // id always holds the last id looked up, so after a failure it names the first missing
        // view. Example: if progressDownload is found and progressIcon is absent, the message
        // names progressIcon and progressText is never checked.
        int id = R.id.progressDownload;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.progressIcon;
            if ((ProgressBar) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.progressText;
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                    // The cast to ConstraintLayout happens only after all three checks pass, so a
                    // root of another type then throws ClassCastException.
                    return new ProgressDownloadBinding2((ConstraintLayout) view, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
