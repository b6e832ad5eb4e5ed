package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a card with an icon, a Lottie animation and a text.
 */
public final class ItemKbAiLoveBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    
    @NonNull
    public final AppCompatImageView ivLock;
    
    @NonNull
    public final LottieAnimationView lottieLoading;
    
    @NonNull
    public final AppCompatTextView tvName;
    
    /**
     * All views are required. Each has a distinct type, so the compiler catches any misordered
     * argument.
     */
    public ItemKbAiLoveBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon, @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.ivLock = icon;
        this.lottieLoading = lottieView;
        this.tvName = text;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKbAiLoveBinding bind(@NonNull View rootView) {
        return new ItemKbAiLoveBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.ivLock),
                BindingViews.find(rootView, R.id.lottieLoading),
                BindingViews.find(rootView, R.id.tvName));
    }

    @NonNull
    public static ItemKbAiLoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_kb_ai_love, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
