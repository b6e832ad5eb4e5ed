package keyboard.search.ui;

/** Lays the bar out again once its sizes were worked out for the strip. */
public final class SearchLayoutRunnable implements Runnable {
    public final SearchBarView searchBar;

    public SearchLayoutRunnable(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void run() {
        searchBar.requestLayout();
    }
}
