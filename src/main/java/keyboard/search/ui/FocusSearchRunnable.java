package keyboard.search.ui;

/** Gives the search field the focus and its search action, once the bar is shown. */
public final class FocusSearchRunnable implements Runnable {
    public final SearchBarView searchBar;

    public FocusSearchRunnable(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void run() {
        searchBar.searchEdit.setOnEditorActionListener(searchBar);
        searchBar.searchEdit.requestFocus();
    }
}
