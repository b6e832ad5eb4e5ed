package keyboard.menu;

import android.view.ViewGroup;

import com.ikeyboard.theme.pink.rgb.heart.R;

import keyboard.search.ui.SearchBarView;

/** Sizes the search bar to the strip it covers, before its views are put in. */
public final class MenuHelper {
    private MenuHelper() {
    }

    public static void bindView(SearchBarView searchBar) {
        ViewGroup.LayoutParams params = searchBar.getLayoutParams();
        int height = searchBar.getResources().getDimensionPixelSize(R.dimen.strip_search_view_height);
        if (params == null) {
            searchBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            searchBar.setLayoutParams(params);
        }
    }
}
