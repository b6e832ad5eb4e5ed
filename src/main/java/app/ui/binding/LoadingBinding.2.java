/*
 * Binds a loading layout with a ConstraintLayout root, requiring both a progressIcon ProgressBar
 * and a progressText view. Only the text view is kept. bind checks each child in turn and throws
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ikeyboard.theme.pink.rgb.heart.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView text;

    public LoadingBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it holds the id that failed.
            // If progressIcon exists but progressText does not, the message names progressText.
            id = R.id.progressIcon;
            // The ProgressBar is checked for presence only; the binding does not store it.
            ProgressBar progressIcon = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.progressText;
            AppCompatTextView progressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // The root cast happens only after both children are found. A wrong root type then
            // throws ClassCastException, not the missing-view error.
            return new LoadingBinding((ConstraintLayout) rootView, progressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
