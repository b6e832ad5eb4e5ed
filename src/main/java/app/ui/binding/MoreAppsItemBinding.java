/*
 * Inflates a card layout whose root is a RatioCardView and checks for its single ratio image
 * before building the binding. This inflate takes no attach flag and never adds the view to the
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralerix.widget.RatioImageView;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.widget.RatioCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreAppsItemBinding implements ViewBinding {
    @NonNull
    public final RatioCardView rootView;
    
    @NonNull
    public final RatioImageView ratioImage;
    
    public MoreAppsItemBinding(@NonNull RatioCardView rootView, @NonNull RatioImageView ratioImage) {
        this.rootView = rootView;
        this.ratioImage = ratioImage;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.more_apps_item_no_title, parent, false);
        // findChildViewById returns null rather than throwing when the id is absent. The check
        // below turns that null into an error.
        RatioImageView ratioImage = (RatioImageView)ViewBindings.findChildViewById(root, R.id.previewIV);
        if (ratioImage == null) {
            String missingId = root.getResources().getResourceName(R.id.previewIV);
            // The message holds the full resource name of the absent id, so the stack trace shows
            // which view was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MoreAppsItemBinding((RatioCardView)root, ratioImage);
    }
}
