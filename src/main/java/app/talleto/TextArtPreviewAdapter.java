/*
 * Adapter for the text-art list: one row per BritenixProfile in profiles, showing the first
 * content entry's text and a delete icon. The owning fragment fills profiles and sets editable,
 * which decides whether the delete icons show.
 */
package app.talleto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.ui.britenix.data.BritenixContent;
import com.bralerix.ui.britenix.data.BritenixProfile;

import java.util.ArrayList;

public final class TextArtPreviewAdapter extends RecyclerView.Adapter {
    public ArrayList<BritenixProfile> profiles;
    public Context context;
    public ItemListener listener;
    /**
     * Read only at bind time, so a change needs a rebind to reach rows already on screen.
     */
    public boolean editable;

    public TextArtPreviewAdapter(Context context, ItemListener listener) {
        profiles = new ArrayList<>();
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.profiles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextArtPreviewViewHolder) {
            if (this.profiles == null || position > profiles.size()) {
                return;
            }

            TextArtPreviewViewHolder previewViewHolder = (TextArtPreviewViewHolder) holder;
            BritenixProfile profile = profiles.get(position);
            // Only the first content entry is shown, and only when the profile has content.
            if (profile.getContent() != null && profile.getContent().size() > 0) {
                previewViewHolder.previewText.setText(((BritenixContent) profile.getContent().get(0)).getContent());
            }
            // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout in
            // both modes.
            previewViewHolder.deleteIcon.setVisibility(this.editable ? View.VISIBLE : View.INVISIBLE);
            // A fresh ClickHandler carrying this row's profile is set on every bind, so a reused
            // row never keeps the previous profile's handler.
            previewViewHolder.deleteIcon.setOnClickListener(new ClickHandler(this, profile, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The context passed in may be null; the parent's context is taken then and kept for later
        // rows.
        if (this.context == null) {
            this.context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.my_download_textart, viewGroup, false);
        return new TextArtPreviewViewHolder(view);
    }

    public interface ItemListener {
        /** Told the visibility (View.VISIBLE or GONE) of the page's empty view when the list changes. */
        void applyVisibility(int visibility);
    }
}
