/*
 * Holds two text view references, and the root is itself a text view. The class has only a
 * constructor, so the caller supplies both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a text view, separate from tabTitle.
 */
public final class TwoTextCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    
    @NonNull
    public final AppCompatTextView tabTitle;
    
    /**
     * Both parameters share a type, so a swapped order still compiles.
     */
    public TwoTextCardBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tabTitle) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
