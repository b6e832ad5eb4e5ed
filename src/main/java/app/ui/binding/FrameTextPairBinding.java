/*
 * Binds a FrameLayout with a title text view and a subtitle text view. inflate creates it from
 * frame_text_pair, adds it to the parent only when asked, and passes the root to bind, which finds
 * both children by id.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTextPairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    /**
     * titleText and subtitleText share a type, so swapped arguments still compile but bind each
     * field to the other view.
     */
    public FrameTextPairBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextPairBinding bind(@NonNull View rootView) {
        return new FrameTextPairBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.subtitleText));
    }

    @NonNull
    public static FrameTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_text_pair, parent, false);
        // parent must be non-null here, because addView is called on it whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
