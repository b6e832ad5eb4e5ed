/*
 * Binds item_diy_title_view_holder, a LinearLayout holding one title text view found under
 * R.id.tvTitle. inflate has no attach flag and never adds the view to parent. It checks the child
 * itself and throws with the id's resource name if the child is absent. bind looks up the same id
 * through BindingViews.find instead.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.pink.rgb.heart.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemDiyTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView title;

    public ItemDiyTitleBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDiyTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // Parent is used only for layout params; the view is never attached here.
        View root = inflater.inflate(R.layout.item_diy_title_view_holder, parent, false);
        int id;
        // The labeled block lets a missing child break out to the shared error path, and id keeps
        // the value that was being looked up.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            return new ItemDiyTitleBinding((LinearLayout)root, title);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDiyTitleBinding bind(@NonNull View rootView) {
        // Unlike inflate, this path has no explicit null check of its own and relies on
        // BindingViews.find.
        return new ItemDiyTitleBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.tvTitle));
    }
}
