/*
 * Drives one tabbed content panel of the fun board. On bind it wires a tab strip and a pager, then
 * asks the model for categories. When they arrive it fills both adapters and picks a starting
 * page. Each pager page is inflated for one category, either as a standard item page or as a
 * recent page. Pages are tagged with their category key so that later code can find them with
 * findViewWithTag, and they are filled through ItemFetchCallback. The fetch callbacks, page
 * selection and state restore all share selectedIndex, categories, pendingGroupKey and
 * userSelecting. The EventBus registration made in bindData is undone in recycle.
 */
package lanlera;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.DaldaDexModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunItemModel;
import com.bralerix.inputmethod.keyboard.ui.model.britenix.BritenixModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.BaseFunContentPageView;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentPageView;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentView;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunRecentPageView;
import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.bralerix.widget.rtlviewpager.NoneScrollViewPager;
import com.bralerix.widget.viewpagerindicator.IndicatorAdapter;
import com.bralerix.widget.viewpagerindicator.RecyclerViewIndicator;

import zallerio.preview.DispatchClickListener;
import app.service.ServiceManager2;
import app.service.ServiceType;
import event.EventMsg;
import emoji.EmojiData;
import input.stats.CounterCache;
import tab.Tab;
import suffix.resolver.SuffixResolver;
import viewholder.BindingHolder;
import preferences.UserPreferences;
import locale.LocaleHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fun板 表情内容板块表现层
 */
public final class FunContentPanel extends BindingHolder implements FunContainerView.Callback,
        FunContentModel.OnFetchCategoriesFinishListener, ViewPager.OnPageChangeListener,
        ErrorView.OnRetryListener, IndicatorAdapter.OnTabSelectListener {
    public NoneScrollViewPager viewPager;
    public RecyclerViewIndicator tabIndicator;
    // 当前选中的索引位置
    public int selectedIndex = -1;
    public FunContentModel model;
    public FunContentView contentView;
    /**
     * Same category order as the pager and tab pages, so an index into it is an index into both.
     * It is replaced as a whole in onFetchCategoryFinish.
     */
    public ArrayList<DaldaDexModel> categories = new ArrayList<>();
    public TabAdapter tabAdapter;
    public ContentPagerAdapter pagerAdapter;
    /**
     * 进入面板时，通过Bundle选中指定的页面
     */
    public String pendingGroupKey;
    public Context context;

    /**
     * Expects data to be a FunContentModel and the helper's current view to be a FunContentView.
     * It registers with EventBus first so that onMessageEvent can receive events. The voice button
     * gets a listener but starts hidden. The pager adapter is only built here; it is attached to
     * the pager in onFetchCategoryFinish, once categories exist.
     */
    @Override
    public void bindData(Object data) {
        context = viewHelper.getContext();
        EventBus.getDefault().register(this);
        model = (FunContentModel) data;
        contentView = (FunContentView) viewHelper.currentView;
        ImageButton voiceBtn = (ImageButton) viewHelper.find(R.id.fun_voice_button).currentView;
        if (voiceBtn != null) {
            voiceBtn.setOnClickListener(voiceClickListener);
            voiceBtn.setVisibility(View.GONE);
        }

        viewPager = (NoneScrollViewPager) viewHelper.find(R.id.fun_content_view_pager).currentView;
        tabIndicator = (RecyclerViewIndicator) viewHelper.find(R.id.fun_content_tab).currentView;
        tabAdapter = new TabAdapter();
        tabIndicator.setAdapter(tabAdapter);
        tabAdapter.onTabSelectListener = this;
        pagerAdapter = new ContentPagerAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }

        // Shows the loading view first. The result comes back through onFetchCategoryFinish or
        // onFetchCategoryError.
        fetchCategories();
    }

    public VoiceClickListener voiceClickListener = new VoiceClickListener();

    /**
     * Cancels the pending category fetch and unregisters from EventBus, so late results and events
     * do not reach this panel after it is recycled. Detaching the pager adapter lets the pager
     * drop its pages.
     */
    @Override
    public void recycle() {
        model.cancelFetchCategories();
        EventBus.getDefault().unregister(this);
        if (pagerAdapter != null && pagerAdapter.items != null) {
            pagerAdapter.items.clear();
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.setAdapter(null);
        }
        if (tabIndicator != null) {
            tabIndicator.setAdapter(tabAdapter);
        }
    }

    /**
     * Also called for retry and for event type 49. The loading view it shows is what
     * onRestoreState checks, so that it skips work while a fetch is pending.
     */
    public void fetchCategories() {
        contentView.showLoading();
        model.fetchCategories(this);
    }

    /**
     * Sets userSelecting before moving the pager. Pages instantiated during this jump then skip
     * the extra showLoading in instantiateItem. onPageSelected clears the flag again.
     */
    @Override
    public void selectTab(Tab tab, int position) {
        userSelecting = true;
        viewPager.setCurrentItem(position);
        tabIndicator.setCurrentItem(position);
    }

    /**
     * The group key from the bundle is stored before any other check, so it is kept even when
     * categories are not loaded yet; onFetchCategoryFinish applies it later. The rest of the
     * method runs only when loading has finished, a selection exists and categories are present.
     */
    @Override
    public void onRestoreState(Bundle data) {
        if (data != null) {
            String pendingGroup = data.getString("extra_britenix_group_key");
            if (!TextUtils.isEmpty(pendingGroup)) {
                pendingGroupKey = pendingGroup;
            }
        }
        if (contentView == null) {
            return;
        }
        View loadingView = contentView.loadingView;
        if ((loadingView != null && loadingView.getVisibility() == View.VISIBLE)
                || selectedIndex == -1 || categories.size() <= 0) {
            return;
        }
        // Clamps a stale index. For example, selectedIndex 5 after the list shrank to 3 categories
        // becomes 0.
        if (selectedIndex >= categories.size() || selectedIndex < 0) {
            selectedIndex = 0;
        }
        // A pending group, if any, overrides the clamped index.
        selectPendingGroup();
        // While the emoji service is not ready, the panel goes back to loading and leaves the
        // pager where it is.
        if (!((EmojiData) ServiceManager2.getService(ServiceType.SERVICE_EMOJI)).ready) {
            contentView.showLoading();
            return;
        }
        viewPager.setCurrentItem(selectedIndex);
        tabIndicator.setCurrentItem(selectedIndex);
        String categoryKey = categories.get(selectedIndex).getKey();
        // Pages are tagged with their category key in loadPage, so this finds the selected page if
        // the pager has already built it. If it has not, nothing is refreshed.
        View pageView = viewPager.findViewWithTag(categoryKey);
        if (pageView == null) {
            return;
        }
        if (pageView instanceof FunContentPageView) {
            // 表情/颜文字/文字表情
            DaldaDexModel category = categories.get(selectedIndex);
            model.refreshItems(category, new ItemFetchCallback(
                    (FunContentPageView) pageView, selectedIndex));
        } else if (pageView instanceof FunRecentPageView) {
            // 最近使用页面
            DaldaDexModel category = categories.get(selectedIndex);
            model.fetchRecentData(category, new ItemFetchCallback(
                    (FunRecentPageView) pageView, selectedIndex));
        }
    }

    /**
     * When the panel is hidden, calls show() on the model's event sender if there is one.
     */
    @Override
    public void onHidden() {
        if (model.getEventSender() != null) {
            model.getEventSender().show();
        }
    }

    /**
     * 分类获取失败
     */
    @Override
    public void onFetchCategoryError() {
        // Views are only changed once the content view is initialized. Otherwise the loading view
        // stays as it was.
        if (contentView.initialized) {
            contentView.loadingView.setVisibility(View.GONE);
            contentView.contentLayout.setVisibility(View.INVISIBLE);
            contentView.errorView.setVisibility(View.VISIBLE);
            contentView.errorView.showError(this);
        }
    }

    /**
     * 已成功获取到分类
     *
     * @param list 获取到的分类列表
     */
    @Override
    public void onFetchCategoryFinish(List<DaldaDexModel> list) {
        // A null or empty list is shown as an empty state through showEmpty, not as an error.
        if (list != null && list.size() > 0) {
            if (contentView.initialized) {
                View errorView = contentView.errorView;
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                contentView.loadingView.setVisibility(View.GONE);
                contentView.contentLayout.setVisibility(View.VISIBLE);
            }
            if (list.size() != 0) {
                tabAdapter.items.clear();
                tabAdapter.notifyDataSetChanged();
                tabAdapter.items.addAll(list);
                tabAdapter.notifyDataSetChanged();
            }
            tabAdapter.notifyDataSetChanged();
            categories.clear();
            categories.addAll(list);
            if (categories.size() == 1) {
                // 只有一个分类时，重新计算选中位置
                selectedIndex = -1;
            }
            if (pagerAdapter.items != null) {
                pagerAdapter.items.clear();
            }
            // The adapter is attached before its list is filled. setCategories then notifies the
            // pager of the new page count.
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.setCategories(categories);
            pagerAdapter.notifyDataSetChanged();
        } else {
            if (contentView.initialized) {
                contentView.loadingView.setVisibility(View.GONE);
                contentView.contentLayout.setVisibility(View.INVISIBLE);
                contentView.errorView.setVisibility(View.VISIBLE);
                contentView.errorView.showEmpty();
            }
        }
        // Default selection. With recent pages supported and at least two categories, index 1 is
        // chosen; otherwise it is 0. For example, three categories with recent support give 1, and
        // a single category, reset to -1 above, gives 0.
        if (selectedIndex == -1) {
            selectedIndex = model.isSupportRecentPage() && categories.size() > 1 ? 1 : 0;
        }
        // The pending group is applied only when the loading view is not showing. Otherwise the
        // key stays stored for a later onRestoreState.
        if (contentView != null && !(contentView.loadingView != null
                && contentView.loadingView.getVisibility() == View.VISIBLE)) {
            selectPendingGroup();
        }
        // Also runs on the empty branch, where selectedIndex ends up 0.
        viewPager.setCurrentItem(selectedIndex);
        tabIndicator.setCurrentItem(selectedIndex);
    }

    /**
     * 如果指定了要打开的group，则优先选中这个group
     */
    public void selectPendingGroup() {
        // The key is cleared even when no category matches. An unknown group is therefore tried
        // only once, and selectedIndex is left unchanged.
        if (!TextUtils.isEmpty(pendingGroupKey) && categories.size() > 0) {
            String group = pendingGroupKey;
            pendingGroupKey = null;
            for (int i = 0; i < categories.size(); i++) {
                DaldaDexModel category = categories.get(i);
                if (category == null || !group.equals(category.getKey())) {
                    continue;
                }
                selectedIndex = i;
                break;
            }
        }
    }

    /**
     * 重试
     */
    @Override
    public void onRetry(ErrorView errorView) {
        fetchCategories();
    }

    /**
     * Runs on the main thread. Type 39 reads the scroll-lock preference again and allows swiping
     * in the pager only when scrolling is not locked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        switch (event.type) {
            case 39:
                if (viewPager != null) {
                    viewPager.setScroll(!UserPreferences.getInstance().isScrollLocked());
                }
                break;
            case 49:
                // Categories are refetched only when the event's integer matches this model's
                // britenix type id.
                if (model instanceof BritenixModel && event.obj instanceof Integer) {
                    BritenixModel britenixContentModel = (BritenixModel) model;
                    int britenixType = (int) event.obj;
                    if (britenixContentModel.getBritenixType().getCode() == britenixType) {
                        fetchCategories();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Called by the pager for swipes and for selectTab. It resets userSelecting and stores the new
     * index. When the highlighted tab changes, both tab items are redrawn before selectedPosition
     * is updated; for example, moving from 2 to 4 notifies 4, then 2.
     */
    @Override
    public void onPageSelected(final int position) {
        if (model.getEventSender() != null) {
            categories.get(position).getKey();
            model.getEventSender().record();
        }
        userSelecting = false;
        selectedIndex = position;
        if (this.tabAdapter.selectedPosition != position) {
            this.tabAdapter.notifyItemChanged(position);
            this.tabAdapter.notifyItemChanged(this.tabAdapter.selectedPosition);
            this.tabAdapter.selectedPosition = position;
        }
        this.tabIndicator.setCurrentItem(selectedIndex);
        // Records one more visit for this position in the shared counters.
        count(selectedIndex);
        // Finds the page by its category-key tag. If the pager has not built it, there is nothing
        // to refresh.
        View pageView = viewPager.findViewWithTag(categories.get(position).getKey());
        if (pageView == null) {
            return;
        }
        if (pageView instanceof FunRecentPageView) {
            // Only a recent page at index 0, with recent support, is fetched again. Other recent
            // pages just redraw their current adapter.
            if (position == 0 && model.isSupportRecentPage()) {
                model.fetchRecentData(categories.get(position), new ItemFetchCallback(
                        (FunRecentPageView) pageView, position));
            } else {
                RecyclerView.Adapter pageAdapter = ((FunRecentPageView) pageView).getRecentAdapter();
                if (pageAdapter != null) {
                    pageAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (pageView instanceof FunRecentPageView) {
                model.fetchRecentData(categories.get(position),
                        new ItemFetchCallback((FunRecentPageView) pageView, position));
            }
        }
    }

    /**
     * Stores the position in CounterCache.count and increments that position's counter in
     * sparseCounts. Then, if SuffixResolver gives a non-empty suffix, it increments the same
     * position in that suffix's Entry, creating the entry on first use. The Integer read from each
     * counter is unboxed to increment it, so each counter is expected to already hold a value for
     * the position.
     */
    private void count(int position) {
        CounterCache.count = position;

        Integer integer = CounterCache.sparseCounts.get(CounterCache.count);
        CounterCache.sparseCounts.put(CounterCache.count, ++integer);
        String suffix = SuffixResolver.instance.getSuffix();
        if (TextUtils.isEmpty(suffix)) {
            return;
        }
        CounterCache.Entry entry = CounterCache.entries.get(suffix);
        if (entry == null) {
            entry = new CounterCache.Entry();
            CounterCache.entries.put(suffix, entry);
        }
        integer = entry.counts.get(CounterCache.count);
        entry.counts.put(CounterCache.count, ++integer);
    }

    /**
     * Tab strip adapter whose items are the categories. getCategory returns null for an index at
     * or past the end instead of throwing. Each tab holder wraps a new FrameLayout.
     */
    public final class TabAdapter extends IndicatorAdapter {
        public DaldaDexModel getCategory(int index) {
            DaldaDexModel category = null;
            if (index < items.size()) {
                category = (DaldaDexModel) items.get(index);
            }
            return category;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new FrameLayout(context));
        }
    }

    /**
     * Pager adapter with its own list of the categories. Each page object is the page View itself,
     * so isViewFromObject compares by identity.
     */
    public final class ContentPagerAdapter extends PagerAdapter {
        public ArrayList items;

        public ContentPagerAdapter() {
            new SparseArray<>();
            Collections.newSetFromMap(new IdentityHashMap<>());
            items = new ArrayList<>();
        }

        /**
         * Null or empty input is ignored, and the current list stays as it is.
         */
        public void setCategories(ArrayList categories) {
            if (categories == null || categories.size() == 0) {
                return;
            }
            items.clear();
            items.addAll(categories);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The three recent types (BRITENIX_RECENT, TEXTART_RECENT and QUOTE_RECENT) get a recent
         * page with recommendations; every other type gets a standard page. Both kinds are
         * inflated without being attached to the parent, filled through loadPage and then added to
         * the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DaldaDexModel category = (DaldaDexModel) items.get(position);
            final DaldaDexModel.PresentType categoryType = category.getCategoryType();
            View view;
            if (categoryType != DaldaDexModel.PresentType.BRITENIX_RECENT
                    && categoryType != DaldaDexModel.PresentType.TEXTART_RECENT
                    && categoryType != DaldaDexModel.PresentType.QUOTE_RECENT) {
                FunContentPageView pageView = (FunContentPageView) LayoutInflater.from(context)
                        .inflate(R.layout.fun_content_page_view, viewPager, false);
                if (selectedIndex != position && !userSelecting) {
                    pageView.showLoading();
                }
                pageView.setRecyclerViewAdapter(category.getAdapter());
                pageView.setRecyclerViewEdge(category.getItemListPageEdge());
                loadPage(position, pageView);
                view = pageView;
            } else {
                FunRecentPageView pageView = (FunRecentPageView) LayoutInflater.from(context)
                        .inflate(R.layout.fun_recent_page_view, viewPager, false);
                if (selectedIndex != position && !userSelecting) {
                    pageView.showLoading();
                }
                pageView.setPresentType(categoryType);
                pageView.setRecyclerViewAdapter(category.getAdapter());
                pageView.setRecyclerViewEdge(category.getItemListPageEdge());
                loadPage(position, pageView);
                // Recommendations load next to the main items through their own callback.
                FunContentPanel.loadRecommendPage(FunContentPanel.this, position, pageView);
                view = pageView;
            }
            container.addView(view);
            return view;
        }

        /**
         * Content pages clear their data before they are removed from the container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            if (view instanceof BaseFunContentPageView) {
                BaseFunContentPageView pageView = (BaseFunContentPageView) view;
                pageView.clear();
            }
            container.removeView(view);
        }
    }

    /**
     * Null pages and out-of-range positions are ignored. The page is tagged before the fetch so
     * that onPageSelected and onRestoreState can find it by key. Results go to an
     * ItemFetchCallback bound to the same position. RetryListener calls this method again to
     * reload a failed page.
     */
    public void loadPage(int position, BaseFunContentPageView pageView) {
        if (pageView == null || categories == null
                || position >= categories.size()) {
            return;
        }
        DaldaDexModel category = categories.get(position);
        pageView.showLoading();
        pageView.setTag(category.getKey());
        model.fetchItems(category, new ItemFetchCallback(pageView, position));
    }

    // 最近使用页面下方的推荐内容
    public static void loadRecommendPage(FunContentPanel panel, int position, FunRecentPageView pageView) {
        // Out-of-range positions do nothing. Otherwise the recommendation loading view is shown
        // and its content hidden until RecommendFetchCallback hands over the list.
        ArrayList<DaldaDexModel> list = panel.categories;
        if (list != null && position < list.size()) {
            DaldaDexModel category = panel.categories.get(position);
            View loadingView = pageView.getRecommendLoadingView();
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            View contentView = pageView.getRecommendContentView();
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            panel.model.fetchRecommendItems(category, panel.new RecommendFetchCallback(pageView));
        }
    }

    /**
     * Handles one page's item fetch. The position is checked against categories again on each
     * result, since onFetchCategoryFinish may have replaced the list in the meantime.
     */
    public final class ItemFetchCallback implements FunContentModel.OnItemFetchedListener {
        /** The panel whose page this fetch fills (the retry button of a recommendation reads its model). */
        public final FunContentPanel panel = FunContentPanel.this;
        public final BaseFunContentPageView page;
        public final int position;

        public ItemFetchCallback(BaseFunContentPageView page, int position) {
            this.page = page;
            this.position = position;
        }

        @Override
        public void onFetchFinish(List<FunItemModel> items) {
            // Content is shown first. A null or empty list then switches the page to its empty
            // state below.
            page.showContent();
            page.setDataList(items);
            // The category picks the layout manager from the items it is given.
            if (position < categories.size()) {
                page.setRecyclerViewLayoutManager(categories.get(position)
                        .getLayoutManager(page.getContext(), items));
            }
            page.refreshAdapter();
            if (items == null || items.isEmpty()) {
                page.showEmpty();
            }
            if (position >= categories.size()) {
                return;
            }
            DaldaDexModel category = categories.get(position);
            // Only online text britenix pages get a retry click that dispatches back to this
            // callback.
            if (category.getCategoryType() == DaldaDexModel.PresentType.TEXT_BRITENIX_ONLINE) {
                page.setOnRetryClickListener(new DispatchClickListener(this, category, 1));
            }
        }

        @Override
        public void onFetchError() {
            // A failed fetch shows an error whose retry reloads the same position into the same
            // page.
            page.showError(new RetryListener(position, page));
        }

        @Override
        public void onResultEmpty() {
            page.showEmpty();
        }
    }

    /**
     * Only a successful result is used. Errors and empty results leave the recommendation area as
     * loadRecommendPage set it.
     */
    public final class RecommendFetchCallback implements FunContentModel.OnItemFetchedListener {
        public final FunRecentPageView page;

        public RecommendFetchCallback(FunRecentPageView page) {
            this.page = page;
        }

        @Override
        public void onFetchError() {
        }

        @Override
        public void onFetchFinish(List<FunItemModel> items) {
            page.setRecommendList(items);
        }

        @Override
        public void onResultEmpty() {
        }
    }

    /**
     * Retries by calling loadPage again with the stored position and page.
     */
    public final class RetryListener implements ErrorView.OnRetryListener {
        public int position;
        public BaseFunContentPageView page;

        public RetryListener(int position, BaseFunContentPageView page) {
            this.position = position;
            this.page = page;
        }

        @Override
        public void onRetry(ErrorView errorView) {
            loadPage(position, page);
        }
    }

    /**
     * Starts voice input through LocaleHolder with the LatinIME instance.
     */
    public final class VoiceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            LocaleHolder.INSTANCE.startVoiceInput(LatinIME.instance);
        }
    }

    /**
     * True from selectTab until the next onPageSelected. While it is set, instantiateItem does not
     * call showLoading on pages other than the selected one.
     */
    public boolean userSelecting = false;

}
