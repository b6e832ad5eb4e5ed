package keyboard.search.contract;

/** The search bar as its presenter drives it (SearchBarView). */
public interface SearchView {
}
