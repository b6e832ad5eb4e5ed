/*
 * A search bar in the keyboard strip that takes over keyboard input while it is visible. When it
 * becomes visible it copies the input session's text into its edit field, points the input
 * connection at that field and refreshes history. For left-to-right locales it also shrinks and
 * shifts the search container. When it becomes invisible it clears the root background and the
 * search, and moves the session cursor to the end of its text. The presenter's rtl, content and
 * contentEmpty fields and its handler carry the state between these callbacks and the text
 * watcher. HistoryAdapter binds the history rows and gives each one fill, item and remove click
 * listeners.
 */
package keyboard.search.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.h0_2;
import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.function.model.FunctionSearchModel;
import com.bralerix.widget.SuggestedWordSearchEditText;

import app.ad.BitmapFileWriter;
import locale.LocaleHolder;
import app.suggest.TextEditor;
import app.suggest.InputSession;
import app.tasks.StringBuilderFactory;
import app.theme2.ThemeManager;
import app.ui.util.RtlUtils;
import action.ActionEvent;
import messaging.HandlerMessages;
import rq.BoardPanel;
import keyboard.menu.AppUtils;
import keyboard.search.contract.SearchView;
import search.ui.FunctionSearchPresenter;
import suffix.resolver.SuffixResolver;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchBarView extends RelativeLayout implements SearchView, TextView.OnEditorActionListener,
        TextWatcher {
    public RelativeLayout container;
    public AppCompatImageView backIcon;
    public AppCompatImageView clearIcon;
    public AppCompatImageView searchIcon;
    public AppCompatImageView clearButton;
    public HistoryAdapter historyAdapter;
    public RecyclerView historyList;
    public SuggestedWordSearchEditText searchEdit;
    /**
     * This field initializer runs after super(context), so getContext() already returns this
     * view's context when the presenter is built around this view and a new FunctionSearchModel.
     */
    public FunctionSearchPresenter presenter = new FunctionSearchPresenter(getContext(), this, new FunctionSearchModel());
    /**
     * Both are computed only in the left-to-right branch of onVisibilityChanged, on each showing,
     * and are used to scale and shift the container.
     */
    public int searchWidth;
    public float scaleRatio;

    public SearchBarView(Context context) {
        super(context);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes, so only this
        // view's own changes are handled. Only VISIBLE and INVISIBLE are handled; GONE falls
        // through to default and does nothing.
        if (changedView.equals(this)) {
            switch (visibility) {
                case View.VISIBLE: {
                    Locale locale = LocaleHolder.instance.getLocale();
                    boolean rtl = RtlUtils.isRtlLocale(presenter.context, locale);
                    Log.d("localeTag",
                            StringBuilderFactory.create("locale:").append(locale.toString()).append(" isRTL:")
                                    .append(rtl).toString());
                    // presenter.rtl still holds the direction from the previous showing, so a
                    // switch is detected here before it is overwritten just below.
                    if (presenter.rtl != rtl) {
                        // Layout direction changed, rebuild the views
                        SearchBarView view = (SearchBarView) presenter.view;
                        view.removeAllViews();
                        view.historyAdapter = null;
                        view.presenter.initViews();
                    }
                    presenter.rtl = rtl;
                    InputSession session = InputSession.instance;
                    // The session text becomes the search text with the cursor at its end.
                    // contentEmpty is seeded from the field so that afterTextChanged compares
                    // against the correct starting state.
                    presenter.content = session.editor.getText();
                    SearchBarView hintView = (SearchBarView) presenter.view;
                    hintView.setSearchHint(hintView.getHintString());
                    ((SearchBarView) presenter.view).setSearchContent(presenter.content);
                    ((SearchBarView) presenter.view).setSelection(presenter.content.length());
                    presenter.contentEmpty = TextUtils.isEmpty(((SearchBarView) presenter.view).getSearchContent());

                    // Redirect keyboard input into the search field
                    SearchBarView inputView = (SearchBarView) presenter.view;
                    SuffixResolver.instance.reset();
                    SuffixResolver resolver = SuffixResolver.instance;
                    SuggestedWordSearchEditText edit = inputView.searchEdit;
                    // The input view is finished and restarted around the edit field. The editor's
                    // input connection becomes the field's own connection, and the field's
                    // EditorInfo goes to the resolver, so keystrokes reach the search field.
                    resolver.getInputService().onFinishInputView(true);
                    TextEditor editor = session.editor;
                    if (editor != null) {
                        editor.setInputConnection(edit.onCreateInputConnection(null));
                    }
                    EditorInfo info = edit.getEditInfo();
                    resolver.setEditorInfo(info);
                    resolver.getInputService().onStartInputView(info, false);
                    // The watcher is added on each showing and removed in clearSearch on hiding,
                    // which keeps one registration across show and hide cycles. Focus is requested
                    // 200 ms later through FocusSearchRunnable.
                    inputView.searchEdit.addTextChangedListener(inputView);
                    inputView.searchEdit.postDelayed(new FocusSearchRunnable(inputView), 200L);
                    presenter.refreshHistory();

                    // Right-to-left locales skip the margin and scaling work and only toggle the
                    // clear icon from contentEmpty.
                    if (!presenter.rtl) {
                        SearchBarView layoutView = (SearchBarView) presenter.view;
                        // leftPadding starts from the value h0_2.b returns for 56. It is replaced
                        // by the entry view's search icon padding when the input panel, its strip
                        // and its FunEntryView all exist.
                        int iconGap = h0_2.b(layoutView.getContext(), 5.0F);
                        int leftPadding = h0_2.b(layoutView.getContext(), 56.0F);
                        BoardPanel panel = (BoardPanel) AppUtils.getPanel(ActionEvent.BOARD_INPUT);
                        if (panel != null) {
                            FunctionStripView strip = panel.functionStripView;
                            if (strip != null) {
                                FunEntryView funEntryView = strip.getFunEntryView();
                                if (funEntryView != null) {
                                    leftPadding = funEntryView.getSearchIconLeftPadding();
                                }
                            }
                        }
                        ((RelativeLayout.LayoutParams) layoutView.container.getLayoutParams()).leftMargin = leftPadding;
                        // The container starts at leftPadding and the search icon sits iconGap
                        // further right. The clear icon's right margin is the search icon margin
                        // minus clearOffset.
                        int searchIconMargin = ((RelativeLayout.LayoutParams) layoutView.searchIcon.getLayoutParams())
                                .leftMargin = iconGap + leftPadding;
                        int clearOffset = h0_2.b(layoutView.getContext(), 11.0F);
                        ((RelativeLayout.LayoutParams) layoutView.clearIcon.getLayoutParams()).rightMargin =
                                searchIconMargin - clearOffset;
                        // Worked example for a 1080-wide bar with leftPadding 150 and 36 from the
                        // h0_2.b call for 12: searchWidth = 1080 − 150 − 36 = 894, and scaleRatio
                        // = (1080 − 300) / 894 ≈ 0.87.
                        layoutView.searchWidth = layoutView.getWidth() - leftPadding
                                - h0_2.b(layoutView.getContext(), 12.0F);
                        layoutView.scaleRatio = (float) (layoutView.getWidth() - leftPadding - leftPadding)
                                / layoutView.searchWidth;
                        SearchBarView target = (SearchBarView) presenter.view;
                        // Empty text keeps the container at full size with the back and clear
                        // icons hidden. With text, the container is scaled by scaleRatio about its
                        // default centre pivot and moved left by half the width it loses, (894 −
                        // 0.87 × 894) / 2 ≈ 57 in the example. If the container is searchWidth
                        // wide, this keeps its left edge in place.
                        if (TextUtils.isEmpty(target.searchEdit.getText())) {
                            target.clearIcon.setVisibility(View.GONE);
                            target.backIcon.setVisibility(View.GONE);
                            target.container.setTranslationX(0.0F);
                            target.container.setScaleX(1.0F);
                        } else {
                            target.clearIcon.setVisibility(View.VISIBLE);
                            target.backIcon.setVisibility(View.VISIBLE);
                            target.container.setScaleX(target.scaleRatio);
                            float width = target.searchWidth;
                            float offset = (width - target.scaleRatio * width) / 2.0F;
                            target.container.setTranslationX(-offset);
                        }
                        // Posting runs SearchLayoutRunnable on the UI thread after this callback
                        // returns.
                        target.post(new SearchLayoutRunnable(target));
                    } else if (presenter.contentEmpty) {
                        ((SearchBarView) presenter.view).clearIcon.setVisibility(View.GONE);
                    } else {
                        ((SearchBarView) presenter.view).clearIcon.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case View.INVISIBLE: {
                    // The root view's background may be null and is only cleared when present,
                    // before clearSearch hands input back to the session.
                    View backgroundView = LatinIME.instance.viewManager.getRootView().getBackgroundView();
                    if (backgroundView != null) {
                        backgroundView.setBackground(null);
                    }
                    ((SearchBarView) presenter.view).clearSearch();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views are built on every attach; onVisibilityChanged rebuilds them again only when the
        // layout direction changes.
        presenter.initViews();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message and callback, so delayed 1024 or 1025
        // messages from afterTextChanged cannot arrive after detach.
        presenter.handler.removeCallbacksAndMessages(null);
        presenter.contentEmpty = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Emptiness is read from the field itself rather than from s.
        if (s == null) {
            return;
        }
        boolean empty = TextUtils.isEmpty(((SearchBarView) presenter.view).getSearchContent());
        // In right-to-left mode only the clear icon follows the text. In left-to-right mode,
        // changes between empty and non-empty are sent to the presenter's handler after 100 ms.
        if (presenter.rtl) {
            if (empty) {
                ((SearchBarView) presenter.view).clearIcon.setVisibility(View.GONE);
            } else {
                ((SearchBarView) presenter.view).clearIcon.setVisibility(View.VISIBLE);
            }
        } else {
            boolean wasEmpty = presenter.contentEmpty;
            // Pending 1024 and 1025 are dropped first so that only the latest message stays
            // queued. Deleting the last character gives wasEmpty false and empty true, so 1024 is
            // sent. Typing into an empty field gives wasEmpty true, so 1025 is sent, which also
            // happens when the field stays empty. Editing non-empty text to other non-empty text
            // sends nothing.
            if (!wasEmpty && empty) {
                presenter.handler.removeMessages(1024);
                presenter.handler.removeMessages(1025);
                presenter.handler.sendEmptyMessageDelayed(1024, 100L);
            } else if (wasEmpty) {
                presenter.handler.removeMessages(1024);
                presenter.handler.removeMessages(1025);
                presenter.handler.sendEmptyMessageDelayed(1025, 100L);
            }
        }
        // It is stored last so the next call compares against the result of this edit.
        presenter.contentEmpty = empty;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for other actions leaves them to the
        // field's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.onSearchSubmit();
            return true;
        }
        return false;
    }

    public void setSearchHint(String hint) {
        searchEdit.setHint(hint);
    }

    public void setSearchContent(String text) {
        searchEdit.setText(text);
    }

    public void setSelection(int position) {
        searchEdit.setSelection(position);
    }

    public Drawable getBlurBackground() {
        // The theme's keyboard background is used. A missing drawable, or one that is not a
        // bitmap, nine-patch or plain colour, gives null.
        Drawable origin = ThemeManager.Holder.instance.getDrawable("keyboardBackground");
        if (origin == null) {
            return null;
        }
        if (origin instanceof BitmapDrawable || origin instanceof NinePatchDrawable) {
            Bitmap originalBitmap;
            int width = getWidth();
            int height = getHeight();
            // Before layout the view's size is 0, so the screen size is used instead.
            if (width == 0 || height == 0) {
                width = AppUtils.getScreenWidth();
                height = AppUtils.getScreenHeight();
            }
            try {
                // The bitmap is only strip_search_view_height tall while the drawable's bounds
                // span the full height, so only the drawable's top slice is drawn. ARGB_4444 uses
                // two bytes per pixel.
                originalBitmap = Bitmap.createBitmap(width,
                        getContext().getResources().getDimensionPixelSize(R.dimen.strip_search_view_height),
                        Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(originalBitmap);
                origin.setBounds(0, 0, width, height);
                origin.draw(canvas);
                Matrix matrix = new Matrix();
                // Scaling by 1/4 and −1/4 about the centre shrinks the bitmap to a quarter in each
                // direction and flips it vertically. A 1080 × 150 bitmap becomes about 270 × 38
                // before it is passed to BitmapFileWriter.blur with 10.
                matrix.postScale(1 / 4f, -1 / 4f, originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2);
                Bitmap scaleBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                        originalBitmap.getHeight(), matrix, true);
                getContext();
                Bitmap temp = BitmapFileWriter.blur(scaleBitmap, 10.0F);
                BitmapDrawable postDrawable = new BitmapDrawable(getResources(), temp);
                try {
                    // The intermediate bitmaps are released once the blurred result is wrapped. A
                    // failure while recycling is ignored and does not discard the drawable.
                    scaleBitmap.recycle();
                    originalBitmap.recycle();
                } catch (Exception e) {
                    //ignore exception
                }
                return postDrawable;
            } catch (Exception e) {
                return null;
            }
        } else if (origin instanceof ColorDrawable) {
            // A new drawable is made from the shared constant state and mutated, so later changes
            // to it leave the theme's drawable untouched.
            return origin.getConstantState().newDrawable().mutate();
        }

        return null;
    }

    public void clearSearch() {
        // This undoes the setup done on showing. The editor listener and this watcher are detached
        // before the text is cleared, so clearing does not run afterTextChanged.
        SuffixResolver.instance.reset();
        if (searchEdit != null) {
            searchEdit.setOnEditorActionListener(null);
            searchEdit.removeTextChangedListener(this);
            searchEdit.setText(null);
        }
        InputSession session = InputSession.instance;
        String word = session.editor.getText();
        // When the session has text, its selection collapses to the end; for example "cat" gives
        // start = end = 3. Message 2018 then goes to the suggestion worker and updateSelection is
        // called.
        if (word != null) {
            int wordLength = word.length();
            int newCursorPosition = word.length();
            session.selectionStart = wordLength;
            session.selectionEnd = newCursorPosition;
            HandlerMessages.sendMessage(LatinIME.instance.suggestionController.workerHandler, 2018, 0, null, 0);
            session.updateSelection();
        }
    }

    /**
     * A marker type with no methods. The history click listeners cast it to ViewHolderBinder, so
     * any instance given to HistoryAdapter must be one.
     */
    public interface HistoryListener {
    }

    /**
     * Non-static so it can call the enclosing view's getContext(). items holds one row per
     * SearchWord. rtlLayout is captured once at construction and only decides whether the copy
     * icon is mirrored; onBindViewHolder recomputes each row's direction from the current locale.
     */
    public final class HistoryAdapter extends RecyclerView.Adapter {
        public ArrayList<SearchWord> items;
        public HistoryListener listener;
        public boolean rtlLayout;

        public HistoryAdapter(HistoryListener listener) {
            this.items = new ArrayList<>();
            this.listener = listener;
            Locale locale = LocaleHolder.instance.getLocale();
            rtlLayout = RtlUtils.isRtlLocale(getContext(), locale);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = android.view.LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_search_view_history_item, parent, false);
            return new HistoryViewHolder(view, rtlLayout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            Locale locale = LocaleHolder.instance.getLocale();
            boolean isRTL = RtlUtils.isRtlLocale(viewHolder.itemView.getContext(), locale);
            viewHolder.itemView.setLayoutDirection(isRTL ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            final SearchWord item = items.get(position);
            final HistoryListener listener = this.listener;
            viewHolder.textView.setText(item.text);
            // Type 1 gets the history icon and every other type gets the hot-words icon. Type 0
            // rows hide the remove icon while keeping its space and make it unclickable, though
            // its listener is still set.
            viewHolder.iconView.setImageResource(item.type == 1 ? R.drawable.ic_search_record_history : R.drawable.ic_search_record_hotwords);
            // New listeners are made on every bind because recycled holders move between items.
            viewHolder.contentLayout.setOnClickListener(new HistoryItemClickListener(listener, item));
            viewHolder.removeIcon.setVisibility(item.type == 0 ? View.INVISIBLE : View.VISIBLE);
            viewHolder.removeIcon.setClickable(item.type != 0);
            viewHolder.removeIcon.setOnClickListener(new HistoryRemoveClickListener(listener, item, position));
            viewHolder.copyIcon.setOnClickListener(new HistoryFillClickListener(listener, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout contentLayout;
        public ImageView iconView;
        public ImageView removeIcon;
        public ImageView copyIcon;

        public HistoryViewHolder(View view, boolean rtlLayout) {
            super(view);
            textView = view.findViewById(R.id.history_text);
            contentLayout = view.findViewById(R.id.history_content);
            iconView = view.findViewById(R.id.history_icon);
            removeIcon = view.findViewById(R.id.remove);
            copyIcon = view.findViewById(R.id.copy);
            // In right-to-left layouts the copy icon is mirrored by a 180° Y rotation; otherwise 0
            // is set explicitly, since holders may be built either way.
            if (rtlLayout) {
                copyIcon.setRotationY(180F);
            } else {
                copyIcon.setRotationY(0F);
            }
        }
    }

    public String getSearchContent() {
        return searchEdit.getText().toString();
    }

    public String getHintString() {
        // The hint is chosen from the locale's language code. A null locale is treated like any
        // unmatched language and falls back to "Search". "in" is the code Java's Locale uses for
        // Indonesian.
        Locale locale = LocaleHolder.instance.getLocale();
        String language = "";
        if (locale != null) {
            language = locale.getLanguage();
        }
        if ("in".equals(language)) {
            return "Cari";
        }
        if ("es".equals(language)) {
            return "Búsqueda";
        }
        if ("pt".equals(language)) {
            return "Pesquisar";
        }
        if ("ru".equals(language)) {
            return "поиск";
        } else {
            return "Search";
        }
    }
}
