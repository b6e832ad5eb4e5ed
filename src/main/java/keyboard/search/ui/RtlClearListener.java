package keyboard.search.ui;

import android.view.View;

/** The search bar's clear button: empties the search field. */
public final class RtlClearListener implements View.OnClickListener {
    public final SearchBarView searchBar;

    public RtlClearListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.setSearchContent("");
    }
}
