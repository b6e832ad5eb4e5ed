/*
 * Click handler for a history row's copy icon: it replaces the input session's text with the row's
 * word and, when the search field holds text, moves the field's cursor.
 */
package keyboard.search.ui;

import android.text.TextUtils;
import android.view.View;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

import app.suggest.InputSession;
import search.ui.FunctionSearchPresenter;

public final class HistoryFillClickListener implements View.OnClickListener {

    public final SearchBarView.HistoryListener listener;
    public final SearchWord word;

    @Override
    public void onClick(View v) {
        // A row bound without a listener ignores clicks.
        if (listener == null) {
            return;
        }

        SearchWord word = this.word;
        // The listener must be a ViewHolderBinder, because the presenter and its bar view are
        // reached through its searchBar.
        FunctionSearchPresenter presenter = ((ViewHolderBinder) listener).searchBar.presenter;
        InputSession session = InputSession.instance;
        // Clearing first makes the word replace the session text instead of being appended to it.
        session.clearText();
        session.commitText(word.text);
        if (!TextUtils.isEmpty(((SearchBarView) presenter.view).getSearchContent())) {
            int length = word.text.length();
            // The cursor goes to the shorter of the field text and the word: a field holding "hel"
            // (3) and the word "hello" (5) give position 3.
            int position = ((SearchBarView) presenter.view).getSearchContent().length() < word.text.length()
                    ? ((SearchBarView) presenter.view).getSearchContent().length() : length;
            ((SearchBarView) presenter.view).setSelection(position);
        }
    }

    public HistoryFillClickListener(SearchBarView.HistoryListener listener, SearchWord word) {
        this.listener = listener;
        this.word = word;
    }
}
