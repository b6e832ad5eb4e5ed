package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import com.bralerix.inputmethod.keyboard.ui.view.fun.content.KikaRecyclerView;

import app.theme2.ThemeManager;

/**
 * A category of a fun page: its tab (how it is drawn: tabType and resData), its key, how its items
 * are laid out (columns, grid or staggered grid, the page's edge) and the adapter that shows them.
 */
public final class DaldaDexModel {
    /** What kind of category this is, which decides the page it gets. */
    public enum PresentType {
        EMOJI,
        EMOJI_RECENT,
        TEXT,
        TEXT_OLD_EMOTICON,
        TEXT_BRITENIX_ONLINE,
        BRITENIX_RECENT,
        TEXTART_RECENT,
        QUOTE_RECENT
    }

    public enum ItemLayoutManager {
        GRID,
        STAGGERED_GRID
    }

    /** The tab drawn for the category: its text, an emoji icon (by index), a drawable, or a picture. */
    public static final int TAB_TEXT = 0;
    public static final int TAB_EMOJI_ICON = 1;
    public static final int TAB_RECENT_ICON = 2;
    public static final int TAB_PICTURE = 3;

    public final PresentType categoryType;
    public final int tabType;
    public final String key;
    public final Object resData;
    public final int columnCount;
    public final ItemLayoutManager layoutManager;
    public Integer textColor;
    public long updateTime;
    public int itemListPageEdge;
    private KikaRecyclerView.Adapter<?> adapter;

    public DaldaDexModel(PresentType categoryType, int tabType, String key, Object resData, int columnCount,
                         ItemLayoutManager layoutManager) {
        this.categoryType = categoryType;
        this.tabType = tabType;
        this.key = key;
        this.resData = resData;
        this.columnCount = columnCount;
        this.layoutManager = layoutManager;
    }

    /** A category in a plain grid (the older kaomoji columns). */
    public DaldaDexModel(PresentType categoryType, int tabType, String key, Object resData, int columnCount) {
        this(categoryType, tabType, key, resData, columnCount, ItemLayoutManager.GRID);
    }

    /** A category with a text tab in a plain grid. */
    public DaldaDexModel(PresentType categoryType, String key, Object resData, int columnCount) {
        this(categoryType, TAB_TEXT, key, resData, columnCount);
    }

    public PresentType getCategoryType() {
        return categoryType;
    }

    public String getKey() {
        return key;
    }

    public Object getResData() {
        return resData;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getItemListPageEdge() {
        return itemListPageEdge;
    }

    public void setItemListPageEdge(int edge) {
        itemListPageEdge = edge;
    }

    /** The items in columnCount columns: a grid, or a staggered grid for texts of varied length. */
    public RecyclerView.LayoutManager getLayoutManager(Context context, List<FunItemModel> items) {
        if (layoutManager == ItemLayoutManager.STAGGERED_GRID) {
            return new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        }
        return new GridLayoutManager(context, columnCount);
    }

    /** The adapter of the category's items: each item a text (an emoji, a kaomoji) that takes clicks. */
    public KikaRecyclerView.Adapter<?> getAdapter() {
        if (adapter == null) {
            adapter = new ItemAdapter();
        }
        return adapter;
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ItemHolder(TextView view) {
            super(view);
            textView = view;
        }
    }

    /** Shows each item's text; a click goes to the item's listener. */
    public final class ItemAdapter extends KikaRecyclerView.Adapter<ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            view.setGravity(android.view.Gravity.CENTER);
            view.setTextSize(categoryType == PresentType.EMOJI || categoryType == PresentType.EMOJI_RECENT ? 26 : 15);
            view.setTextColor(ThemeManager.getInstance().getColor("emojiBaseContainerColor", 0xFF000000));
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            FunItemModel item = getItems().get(position);
            holder.textView.setText(item.getDataItem().getString());
            holder.textView.setOnClickListener(v -> {
                if (item.onItemClickListener != null) {
                    item.onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), item);
                }
            });
            holder.textView.setOnLongClickListener(v -> item.onItemClickListener != null
                    && item.onItemClickListener.onItemLongClick(v, holder.getBindingAdapterPosition(), item));
        }
    }
}
