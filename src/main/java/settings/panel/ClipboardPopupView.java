package settings.panel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.r0_2;
import com.bralerix.model.app.ClipBoardItem;
import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.ArrayList;
import java.util.Collections;

import app.suggest.InputSession;
import app.theme2.ThemeManager;
import clipboard.ClipboardHelper;

/**
 * The clipboard popup (popup_clipboard): the copied clips, newest first; tapping one types it into
 * the field. With no clips it says so.
 */
public final class ClipboardPopupView extends r0_2 {
    public final ClipboardHelper clipboardHelper = ClipboardHelper.getInstance();
    public final ArrayList<ClipBoardItem> clipItems = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public final TextView emptyView;

    public ClipboardPopupView(Context context, View root) {
        super(root);
        if (clipboardHelper.getClipItems() != null) {
            clipItems.addAll(clipboardHelper.getClipItems());
            Collections.sort(clipItems);
        }
        emptyView = root.findViewById(R.id.clip_empty);
        RecyclerView list = root.findViewById(R.id.clip_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        final int color = ThemeManager.getInstance().getColor("colorSuggested", Color.BLACK);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
                text.setPadding(padding, padding, padding, padding);
                text.setMaxLines(2);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setTextColor(color);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ClipBoardItem item = clipItems.get(position);
                ((TextView) holder.itemView).setText(item.getContent());
                holder.itemView.setOnClickListener(v -> InputSession.instance.editor.commitText(item.getContent(), 1, true));
            }

            @Override
            public int getItemCount() {
                return clipItems.size();
            }
        };
        list.setAdapter(adapter);
        onDataChanged();
    }

    /** Shows the empty note when there is no clip. */
    public void onDataChanged() {
        emptyView.setVisibility(clipItems.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
