package keyboard.search.ui;

import android.view.View;

/** The search bar's search button: searches for what is typed. */
public final class EnterListener implements View.OnClickListener {
    public final SearchBarView searchBar;

    public EnterListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.presenter.onSearchSubmit();
    }
}
