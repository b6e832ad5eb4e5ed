package keyboard.search.ui;

/** The search bar's history rows call back into the bar through this. */
public final class ViewHolderBinder implements SearchBarView.HistoryListener {
    public final SearchBarView searchBar;

    public ViewHolderBinder(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }
}
