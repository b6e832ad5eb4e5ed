/*
 * Holds a text-art row's preview text and delete icon, looked up once so TextArtPreviewAdapter's
 * binding reads fields instead of searching the row.
 */
package app.talleto;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.pink.rgb.heart.R;

import viewholder.ChildViewHolder;

public final class TextArtPreviewViewHolder extends ChildViewHolder {
    public AppCompatTextView previewText;
    public AppCompatImageView deleteIcon;

    public TextArtPreviewViewHolder(View itemView) {
        super(itemView);
        previewText = itemView.findViewById(R.id.tvPreview);
        deleteIcon = itemView.findViewById(R.id.iv_del);
    }
}
