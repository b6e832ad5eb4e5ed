/*
 * Click handler for a history row's body that puts the row's word into the search field, reports
 * the click and runs the search.
 */
package keyboard.search.ui;

import android.view.View;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

import search.ui.FunctionSearchPresenter;

public final class HistoryItemClickListener implements View.OnClickListener {

    public final SearchBarView.HistoryListener listener;
    public final SearchWord word;

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        SearchWord word = this.word;
        FunctionSearchPresenter presenter = ((ViewHolderBinder) listener).searchBar.presenter;
        ((SearchBarView) presenter.view).setSearchContent(word.text);
        // The field already holds the word by the time the click is reported and onSearchSubmit
        // runs.
        presenter.model.reportHistoryItemClick(word, presenter.context);
        presenter.onSearchSubmit();
    }

    public HistoryItemClickListener(SearchBarView.HistoryListener listener, SearchWord word) {
        this.listener = listener;
        this.word = word;
    }
}
