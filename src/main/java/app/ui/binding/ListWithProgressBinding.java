/*
 * Binds the list_with_progress layout: a LinearLayout root with a loading bar, a RecyclerView and
 * a report text view. inflate builds the tree and attaches it on request. bind casts the root,
 * finds the three children by id and passes them to the constructor.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithProgressBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final ProgressBar loadingBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView tvReport;

    public ListWithProgressBinding(
        @NonNull LinearLayout root,
        @NonNull ProgressBar loadingBar,
        @NonNull RecyclerView recyclerView,
        @NonNull AppCompatTextView tvReport
    ) {
        this.root = root;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static ListWithProgressBinding bind(@NonNull View rootView) {
        // Two ids are snake_case (loading_bar, recycler_view) while the fields are camelCase, so
        // renaming an id in the layout means changing the R.id name here too.
        return new ListWithProgressBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.tvReport));
    }

    @NonNull
    public static ListWithProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams. attachToParent true reaches parent.addView, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.list_with_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
