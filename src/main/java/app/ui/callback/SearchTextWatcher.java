/*
 * Switches the language screen between its full list and a filtered search list as the search text
 * changes. Non-blank text shows the search list, hides the full list, shows the delete icon and
 * filters on the text. The search adapter's data is rebuilt only when the search list was not
 * already showing. Null, empty or whitespace-only text hides the search list, shows the close
 * icon, refreshes the full list and shows it again.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.stickers.LanguageAdapter;

import language.LanguageItem;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.ui.LanguageChooserActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchTextWatcher implements TextWatcher {
    public final LanguageChooserActivity activity;

    public SearchTextWatcher(LanguageChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Text such as "   " trims to empty, so it counts as cleared.
        if (text != null && !TextUtils.isEmpty(text.toString().trim())) {
            // The rebuild runs only on the switch into search mode, so typing more characters only
            // filters again.
            if (this.activity.searchList.getVisibility() != View.VISIBLE) {
                LanguageAdapter adapter = activity.searchAdapter;
                ArrayList<LanguageItem> source = activity.sourceItems;
                ArrayList<LanguageItem> all = activity.allItems;
                ArrayList<LanguageItem> pinned = activity.pinnedItems;
                adapter.items.clear();
                // Source items come first, then all items, in that order.
                adapter.items.addAll(source);
                adapter.items.addAll(all);
                // The name sets are copied from the source and pinned lists each time the adapter
                // is rebuilt.
                adapter.sourceNames.clear();
                Iterator<LanguageItem> sourceIterator = source.iterator();
                while(sourceIterator.hasNext()) {
                    LanguageItem sourceItem = sourceIterator.next();
                    adapter.sourceNames.add(sourceItem.name);
                }
                adapter.pinnedNames.clear();
                Iterator<LanguageItem> pinnedIterator = pinned.iterator();
                while(pinnedIterator.hasNext()) {
                    LanguageItem pinnedItem = pinnedIterator.next();
                    adapter.pinnedNames.add(pinnedItem.name);
                }

                this.activity.searchList.setVisibility(View.VISIBLE);
            }

            if (this.activity.languageList.getVisibility() != View.GONE) {
                this.activity.languageList.setVisibility(View.GONE);
            }

            this.activity.searchIcon.setImageResource(R.drawable.ic_language_search_delete);
            // The filter gets the untrimmed text, with any spaces around it.
            this.activity.searchAdapter.getFilter().filter(text);
        } else {
            if (this.activity.searchList.getVisibility() != View.GONE) {
                this.activity.searchList.setVisibility(View.GONE);
            }

            this.activity.searchIcon.setImageResource(R.drawable.ic_language_search_close);
            this.activity.refreshLanguageList();
            if (this.activity.languageList.getVisibility() != View.VISIBLE) {
                this.activity.languageList.setVisibility(View.VISIBLE);
            }

        }
    }
}
