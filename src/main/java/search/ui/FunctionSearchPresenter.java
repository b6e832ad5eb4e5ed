/*
 * Runs a function-search bar. initViews inflates a right-to-left or left-to-right layout into the
 * bar, wires its buttons and loads the history list through refreshHistory; back and submit report
 * clicks through the model and post PostEventRunnable to close the bar, and submit also opens
 * SearchActivity. A Handler plays the bar's show and hide animations on messages 1024 and 1025.
 * The methods cast view to SearchBarView, so the SearchView passed in must be one, and initViews
 * must run before onBackClick for rtl to be set.
 */
package search.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.search.SearchActivity;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.inputmethod.keyboard.ui.view.function.model.FunctionSearchModel;

import locale.LocaleHolder;
import app.ui.util.RtlUtils;
import keyboard.menu.MenuHelper;
import keyboard.search.contract.SearchView;
import keyboard.search.ui.BackListener;
import keyboard.search.ui.ClearListener;
import keyboard.search.ui.EnterListener;
import keyboard.search.ui.HideAnimatorListener;
import keyboard.search.ui.HideUpdateListener;
import keyboard.search.ui.RtlBackListener;
import keyboard.search.ui.RtlClearListener;
import keyboard.search.ui.SearchBarView;
import keyboard.search.ui.ShowAnimatorListener;
import keyboard.search.ui.ShowUpdateListener;
import keyboard.search.ui.ViewHolderBinder;
import search.engine.SearchEngines;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class FunctionSearchPresenter {
    public SearchView view;
    /**
     * Rebuilt from the model on each refreshHistory call; its SearchWord entries are then copied
     * into the bar's adapter.
     */
    public ArrayList history;

    public FunctionSearchModel model;

    /**
     * False until initViews reads the locale; onBackClick uses it to decide whether to move the
     * container.
     */
    public boolean rtl;
    public boolean expanded;
    public String searchKeyword;
    /** The text the bar opened with, and whether the field was empty at the last change. */
    public String content = "";
    public boolean contentEmpty;
    public Context context;

    /**
     * The no-argument Handler binds to the looper of the thread building the presenter, so it must
     * be built on a looper thread such as the main thread; its messages and posted runnables then
     * run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1024 shows and 1025 hides; both run a 100 ms accelerating animator from 0 to 1 and
            // differ only in the listeners that turn the fraction into view changes. Other codes
            // are ignored.
            switch (msg.what) {
                case 1024:
                    SearchBarView searchBarView = (SearchBarView) view;
                    Objects.requireNonNull(searchBarView);
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.setDuration(100);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addListener(new ShowAnimatorListener(searchBarView));
                    animator.addUpdateListener(new ShowUpdateListener(searchBarView));
                    animator.start();
                    break;
                case 1025:
                    SearchBarView searchBarView2 = (SearchBarView) view;
                    Objects.requireNonNull(searchBarView2);
                    ValueAnimator animator2 = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator2.setDuration(100);
                    animator2.setInterpolator(new AccelerateInterpolator());
                    animator2.addListener(new HideAnimatorListener(searchBarView2));
                    animator2.addUpdateListener(new HideUpdateListener(searchBarView2));
                    animator2.start();
                    break;
                default:
                    break;
            }
        }
    };

    public FunctionSearchPresenter(Context context, SearchView view, FunctionSearchModel model) {
        history = new ArrayList();
        this.view = view;
        this.model = model;
        this.context = context;
    }

    public final void onBackClick() {
        model.reportClickBack(context);
        // In left-to-right layouts the container is moved left by the search width and squeezed to
        // zero width before the close event, so searchWidth 600 gives translationX -600;
        // right-to-left layouts skip this.
        if (!rtl) {
            SearchBarView searchBarView = (SearchBarView) view;
            searchBarView.container.setTranslationX(-searchBarView.searchWidth);
            searchBarView.container.setScaleX(0.0F);
        }
        // Posting defers the close event until the current click handling has returned.
        handler.post(new PostEventRunnable());
    }

    /**
     * The click and its content are reported even when the text is empty. Only non-empty text is
     * saved, cleared from the field and opened in SearchActivity; the bar then closes (event 5,
     * as on back), so the keys type into the app's field and the search entry opens it again.
     */
    public final void onSearchSubmit() {
        String searchContent = ((SearchBarView) view).getSearchContent();
        model.reportClickSearch(context);
        model.reportSearchContent(true, searchContent, context);
        if (!TextUtils.isEmpty(searchContent)) {
            model.saveUserHistory(searchContent);
            ((SearchBarView) view).clearSearch();
            handler.post(new PostEventRunnable());
            Context context = this.context;
            Intent intent = new Intent(context, SearchActivity.class);
            // Needed because context need not be an Activity, and Android refuses to start an
            // activity from a non-Activity context without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("search_engine", SearchEngines.getDefaultEngine());
            intent.putExtra("search_keyword", searchContent);
            context.startActivity(intent);
        }
    }

    public final void initViews() {
        SearchBarView searchBarView = (SearchBarView) view;
        // Throws at once when no view was given.
        Objects.requireNonNull(searchBarView);
        Locale locale = LocaleHolder.INSTANCE.getLocale();
        // Direction follows the locale from LocaleHolder, not the view's own layout direction.
        rtl = RtlUtils.isRtlLocale(searchBarView.getContext(), locale);
        if (rtl) {
            // The right-to-left branch wires back, clear and the history list only; searchIcon,
            // backIcon and clearIcon are left untouched.
            MenuHelper.bindView(searchBarView);
            // Inflating with a root and no attach flag attaches the layout to searchBarView and
            // returns searchBarView itself, so the lookups below search the whole bar.
            View searchView = LayoutInflater.from(searchBarView.getContext()).inflate(R.layout.function_search_view_rtl, searchBarView);
            ((ImageView) searchView.findViewById(R.id.blur_bg)).setImageDrawable(searchBarView.getBlurBackground());
            searchBarView.container = searchView.findViewById(R.id.search_container_bg);
            searchBarView.searchEdit = searchView.findViewById(R.id.search_edit_text);
            AppCompatImageView backView = searchView.findViewById(R.id.search_back);
            backView.setOnClickListener(new RtlBackListener(searchBarView));
            searchBarView.clearButton = searchView.findViewById(R.id.search_clear);
            searchBarView.clearButton.setOnClickListener(new RtlClearListener(searchBarView));
            searchBarView.historyList = searchView.findViewById(R.id.history_rv);
        } else {
            MenuHelper.bindView(searchBarView);
            // Because the returned view is searchBarView, this cast holds only when SearchBarView
            // is a RelativeLayout.
            View searchView = (RelativeLayout) LayoutInflater.from(searchBarView.getContext()).inflate(R.layout.function_search_view, searchBarView);
            // Pins left-to-right direction so the layout keeps its order even where it would
            // otherwise inherit right-to-left.
            searchView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            ((ImageView) searchView.findViewById(R.id.blur_bg)).setImageDrawable(searchBarView.getBlurBackground());
            searchBarView.container = searchView.findViewById(R.id.search_container_bg);
            searchBarView.searchIcon = searchView.findViewById(R.id.search_icon);
            searchBarView.searchEdit = searchView.findViewById(R.id.search_edit_text);
            AppCompatImageView backView = searchView.findViewById(R.id.search_back);
            backView.setOnClickListener(new BackListener(searchBarView));
            searchBarView.backIcon = backView;
            searchBarView.clearButton = searchView.findViewById(R.id.search_clear);
            searchBarView.clearButton.setOnClickListener(new ClearListener(searchBarView));
            searchBarView.clearIcon = searchView.findViewById(R.id.search_enter);
            searchBarView.clearIcon.setOnClickListener(new EnterListener(searchBarView));
            searchBarView.historyList = searchView.findViewById(R.id.history_rv);
        }

        // Runs last because it fills historyList, which is assigned only above; with no
        // historyList found, it updates just the history field.
        refreshHistory();
    }

    public final void refreshHistory() {
        // History is rebuilt from scratch on each call: the model's defaults pass through
        // getDisplayHistory before being stored.
        history.clear();
        SearchWord[] defaultHistory = model.initDefaultHistory();
        history.addAll(model.getDisplayHistory(defaultHistory));
        SearchView view = this.view;
        ArrayList<SearchWord> items = this.history;
        SearchBarView searchBarView = (SearchBarView) view;
        if (searchBarView.historyList != null) {
            // The first call with a list creates the adapter and layout manager; later calls reuse
            // them and only replace the items and notify.
            if (searchBarView.historyAdapter == null) {
                searchBarView.historyAdapter = searchBarView.new HistoryAdapter(new ViewHolderBinder(searchBarView));
                searchBarView.historyAdapter.items.clear();
                searchBarView.historyAdapter.items.addAll(items);
                searchBarView.historyAdapter.notifyDataSetChanged();
                LinearLayoutManager layoutManager = new LinearLayoutManager(searchBarView.getContext());
                searchBarView.historyList.setLayoutManager(layoutManager);
                searchBarView.historyList.setAdapter(searchBarView.historyAdapter);
            } else {
                searchBarView.historyAdapter.items.clear();
                searchBarView.historyAdapter.items.addAll(items);
                searchBarView.historyAdapter.notifyDataSetChanged();
            }
        }
    }
}
