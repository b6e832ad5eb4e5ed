/*
 * Holds the views of a loading and error panel on a ConstraintLayout: an error Group, a title, a
 * loading bar and a retry text view. Callers find the views and pass them in, the constructor
 * stores them unchanged, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ProgressGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting
     * visibility on this one shows or hides the whole error set at once.
     */
    @NonNull
    public final Group errorGroup;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatTextView retryBtn;

    public ProgressGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Group errorGroup, @NonNull AppCompatTextView titleText, @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView retryBtn) {
        this.rootView = rootView;
        this.errorGroup = errorGroup;
        this.titleText = titleText;
        this.loadingBar = loadingBar;
        this.retryBtn = retryBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


}
