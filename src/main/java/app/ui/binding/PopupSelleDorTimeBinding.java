/*
 * Binds the popup_auto_wall_time layout, a CardView holding one RecyclerView. It can inflate the
 * layout through inflate or wrap an existing tree through bind.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class PopupSelleDorTimeBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final RecyclerView rvTime;

    public PopupSelleDorTimeBinding(@NonNull CardView root, @NonNull RecyclerView rvTime) {
        this.root = root;
        this.rvTime = rvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PopupSelleDorTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout parameters from a parent and is
        // attached nowhere; the caller must place it.
        View rootView = inflater.inflate(R.layout.popup_auto_wall_time, null, false);
        int id = R.id.rvTime;
        RecyclerView rvTime = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

        // A missing rvTime fails at once with a NullPointerException that carries the resource
        // name from getResourceName, instead of leaving a null in a non-null field.
        if (rvTime == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PopupSelleDorTimeBinding((CardView) rootView, rvTime);
    }

    @NonNull
    public static PopupSelleDorTimeBinding bind(@NonNull View rootView) {
        return new PopupSelleDorTimeBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.rvTime));
    }
}
