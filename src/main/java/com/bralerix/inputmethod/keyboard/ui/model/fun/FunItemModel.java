package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.view.View;

/**
 * One item of a fun page (an emoji, a kaomoji, a text art): its category, its data, the kind of
 * data (which decides how it is shown), and who takes its clicks.
 */
public final class FunItemModel {
    /** What an item holds: a number (an icon), or a text (what it types). */
    public interface DataItem {
        int getInt();

        String getString();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FunItemModel itemModel);

        boolean onItemLongClick(View view, int position, FunItemModel itemModel);
    }

    public final DaldaDexModel category;
    public final DataItem dataItem;
    public final int itemDataType;
    public OnItemClickListener onItemClickListener;

    public FunItemModel(DaldaDexModel category, DataItem dataItem, int itemDataType) {
        this.category = category;
        this.dataItem = dataItem;
        this.itemDataType = itemDataType;
    }

    public DaldaDexModel getCategory() {
        return category;
    }

    public DataItem getDataItem() {
        return dataItem;
    }

    public int getItemDataType() {
        return itemDataType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
