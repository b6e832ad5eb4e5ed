/*
 * Click handler for a history row's remove icon that reports the removal, deletes the word from
 * history through the model and refreshes the list.
 */
package keyboard.search.ui;

import android.view.View;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

import search.ui.FunctionSearchPresenter;

public final class HistoryRemoveClickListener implements View.OnClickListener {

    public final SearchBarView.HistoryListener listener;
    public final SearchWord word;

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        SearchWord toRemove = this.word;
        // As in the other history listeners, the listener must be a ViewHolderBinder to reach the
        // presenter.
        FunctionSearchPresenter presenter = ((ViewHolderBinder) listener).searchBar.presenter;
        presenter.model.reportHistoryItemRemove(presenter.context);
        presenter.model.deleteHistory(toRemove);
        // The refresh comes after deleteHistory, so the reloaded list is built after the word is
        // gone.
        presenter.refreshHistory();
    }

    public HistoryRemoveClickListener(SearchBarView.HistoryListener listener, SearchWord word, int position) {
        this.listener = listener;
        this.word = word;
    }
}
