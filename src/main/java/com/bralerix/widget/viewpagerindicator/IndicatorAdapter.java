package com.bralerix.widget.viewpagerindicator;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.DaldaDexModel;

import java.util.ArrayList;

import daldadex.DaldaDexHolder;
import daldadex.EmojiCategoryIcon;
import daldadex.RecentCategoryIcon;
import daldadex.StickerCategoryIcon;
import daldadex.TagCategoryView;
import tab.Tab;
import viewholder.ViewHolderHelper;

/**
 * The tabs of a fun page's categories: each drawn by the holder of its kind (text, emoji icon,
 * recent icon, picture), the selected one marked; a tap selects it.
 */
public abstract class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnTabSelectListener {
        void selectTab(Tab tab, int position);
    }

    public final ArrayList<Object> items = new ArrayList<>();
    public OnTabSelectListener onTabSelectListener;
    public int selectedPosition;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            int width = (int) (48 * itemView.getResources().getDisplayMetrics().density);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout tabView = (FrameLayout) holder.itemView;
        tabView.removeAllViews();
        Object item = items.get(position);
        if (item instanceof DaldaDexModel) {
            DaldaDexModel category = (DaldaDexModel) item;
            boolean selected = position == selectedPosition;
            DaldaDexHolder tabHolder;
            switch (category.tabType) {
                case DaldaDexModel.TAB_EMOJI_ICON: {
                    EmojiCategoryIcon icon = new EmojiCategoryIcon();
                    icon.selected = selected;
                    icon.tinted = true;
                    tabHolder = icon;
                    break;
                }
                case DaldaDexModel.TAB_RECENT_ICON: {
                    RecentCategoryIcon icon = new RecentCategoryIcon();
                    icon.selected = selected;
                    icon.tinted = true;
                    tabHolder = icon;
                    break;
                }
                case DaldaDexModel.TAB_PICTURE: {
                    StickerCategoryIcon icon = new StickerCategoryIcon();
                    icon.showDivider = selected;
                    tabHolder = icon;
                    break;
                }
                default: {
                    TagCategoryView tag = new TagCategoryView();
                    tag.showDivider = selected;
                    tabHolder = tag;
                    break;
                }
            }
            new ViewHolderHelper(tabView).addHolder(0, tabHolder).bindAll(category);
        }
        tabView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (onTabSelectListener != null && at != RecyclerView.NO_POSITION) {
                onTabSelectListener.selectTab(new Tab(at, items.get(at)), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
