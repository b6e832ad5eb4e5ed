package com.bralerix.inputmethod.keyboard.ui.view.fun.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunItemModel;
import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.ArrayList;
import java.util.List;

/** The page of one category (res/layout/fun_content_page_view): its items in a list. */
public final class FunContentPageView extends BaseFunContentPageView {
    private KikaRecyclerView recyclerView;
    private View progressView;
    private ErrorView errorView;
    private KikaRecyclerView.Adapter<?> adapter;

    public FunContentPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunContentPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.fun_page_recycler);
        progressView = findViewById(R.id.fun_page_progress);
        errorView = findViewById(R.id.fun_page_error);
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    @Override
    public void showContent() {
        progressView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    @Override
    public void showEmpty() {
        progressView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        errorView.showEmpty();
        errorView.setVisibility(VISIBLE);
    }

    @Override
    public void showError(ErrorView.OnRetryListener retry) {
        progressView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        errorView.showError(retry);
        errorView.setVisibility(VISIBLE);
    }

    @Override
    public void setOnRetryClickListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    @Override
    public void setDataList(List<FunItemModel> itemModels) {
        if (adapter != null) {
            adapter.setDataList(new ArrayList<>(itemModels));
        }
    }

    @Override
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clear() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public KikaRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setRecyclerViewLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setRecyclerViewAdapter(KikaRecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** The left and right padding of the list; 0 or less keeps the layout's. */
    @Override
    public void setRecyclerViewEdge(int edge) {
        if (edge > 0) {
            recyclerView.setPadding(edge, 0, edge, 0);
        }
    }

    @Override
    public void setRecyclerViewPool(RecyclerView.RecycledViewPool pool) {
        recyclerView.setRecycledViewPool(pool);
    }

    @Override
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
