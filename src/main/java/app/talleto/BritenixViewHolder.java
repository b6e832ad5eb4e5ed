/*
 * Holds a list row's name text, preview text and delete icon, looked up once in the constructor so
 * binding code reads fields instead of searching the row each time.
 */
package app.talleto;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.pink.rgb.heart.R;

import viewholder.ChildViewHolder;

public final class BritenixViewHolder extends ChildViewHolder {
    public AppCompatTextView nameText;
    public AppCompatTextView previewText;
    public AppCompatImageView deleteIcon;

    public BritenixViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tvName);
        previewText = itemView.findViewById(R.id.tvPreview);
        deleteIcon = itemView.findViewById(R.id.iv_del);
    }
}
