package com.bralerix.inputmethod.keyboard.ui.view.fun.content;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunItemModel;

import java.util.ArrayList;
import java.util.List;

/** The list of a fun page, whose adapter shows the page's items. */
public class KikaRecyclerView extends RecyclerView {
    public KikaRecyclerView(Context context) {
        super(context);
    }

    public KikaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An adapter over the items of a fun page. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        private List<FunItemModel> dataList = new ArrayList<>();

        public List<FunItemModel> getDataList() {
            return dataList;
        }

        public void setDataList(List<FunItemModel> dataList) {
            this.dataList = dataList == null ? new ArrayList<>() : dataList;
        }

        public List<FunItemModel> getItems() {
            return dataList;
        }

        public void clear() {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }
}
