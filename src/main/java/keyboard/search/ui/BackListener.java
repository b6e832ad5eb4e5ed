package keyboard.search.ui;

import android.view.View;

/** The search bar's back arrow: closes the bar. */
public final class BackListener implements View.OnClickListener {
    public final SearchBarView searchBar;

    public BackListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.presenter.onBackClick();
    }
}
