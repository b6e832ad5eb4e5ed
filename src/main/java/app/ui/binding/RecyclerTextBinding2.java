/*
 * Binds the item_mix_card_row_group layout, a RelativeLayout with a list and a text view. inflate
 * builds the row under an optional parent, adds it only on request, and hands the root to bind.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    public RecyclerTextBinding2(@NonNull RelativeLayout root, @NonNull RecyclerView recyclerView,
                                @NonNull AppCompatTextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mix_card_row_group, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding2 bind(@NonNull View rootView) {
        // This layout uses the id recyclerView, not recycler_view as in the other list layouts
        // here, and the root must be a RelativeLayout.
        return new RecyclerTextBinding2((RelativeLayout) rootView,
                ads.binding.BindingViews.find(rootView, R.id.recyclerView),
                ads.binding.BindingViews.find(rootView, R.id.textView));
    }
}
