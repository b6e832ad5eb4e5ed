/*
 * Validates the included progress layout and keeps its text view; AdCenterTextBinding,
 * AdTextContainerBinding and CircleAdBinding build it from their progressBarDownload child. bind
 * checks the three children in order and throws, naming the first one missing.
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

public final class ProgressTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView textView;

    public ProgressTextBinding2(@NonNull ConstraintLayout root, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    // All three progress views must exist; only the text view is kept.
    @NonNull
    public static ProgressTextBinding2 bind(@NonNull View view) {
        // The two ProgressBar lookups only gate construction; their results are not stored. id
        // tracks the last id checked: with both bars present and progressText missing, the message
        // names progressText.
        int id = R.id.progressDownload;
        if ((ProgressBar) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.progressIcon;
            if ((ProgressBar) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.progressText;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root cast runs after all checks, so a root that is not a
                    // ConstraintLayout fails with ClassCastException, not with the missing-view
                    // message.
                    return new ProgressTextBinding2((ConstraintLayout) view, textView);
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
