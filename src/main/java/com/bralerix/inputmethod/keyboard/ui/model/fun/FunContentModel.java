package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.view.View;

import java.util.List;

import app.action.ActionBase;

/**
 * The content of a fun tab: its categories (the tabs across the top of the page) and the items of
 * each, loaded on request; the listeners hear back on the main thread.
 */
public abstract class FunContentModel extends FunModel implements FunItemModel.OnItemClickListener {
    public interface OnFetchCategoriesFinishListener {
        void onFetchCategoryFinish(List<DaldaDexModel> list);

        void onFetchCategoryError();
    }

    public interface OnItemFetchedListener {
        void onFetchFinish(List<FunItemModel> items);

        void onFetchError();

        void onResultEmpty();
    }

    protected FunContentModel() {
        super(null);
    }

    public abstract void fetchCategories(OnFetchCategoriesFinishListener listener);

    public abstract void fetchItems(DaldaDexModel category, OnItemFetchedListener listener);

    /** The recently used items, for the recent page (the first category when there is one). */
    public void fetchRecentData(DaldaDexModel category, OnItemFetchedListener listener) {
        fetchItems(category, listener);
    }

    /** Items offered under the recent ones; none unless the content has some. */
    public void fetchRecommendItems(DaldaDexModel category, OnItemFetchedListener listener) {
    }

    /** The category's items again, when its page is shown anew. */
    public void refreshItems(DaldaDexModel category, OnItemFetchedListener listener) {
        fetchItems(category, listener);
    }

    public void cancelFetchCategories() {
    }

    public void cancelFetchItems() {
    }

    /** Whether the first category is the page of recently used items. */
    public boolean isSupportRecentPage() {
        return true;
    }

    /** Reports the page being shown and the categories looked at; none unless the content has one. */
    public ActionBase getEventSender() {
        return null;
    }

    @Override
    public boolean onItemLongClick(View view, int position, FunItemModel itemModel) {
        return false;
    }
}
