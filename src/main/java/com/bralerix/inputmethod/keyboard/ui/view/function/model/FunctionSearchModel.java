package com.bralerix.inputmethod.keyboard.ui.view.function.model;

import android.content.Context;
import android.text.TextUtils;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

import java.util.ArrayList;
import java.util.List;

import app.ad.PrefStore;
import app.event.EventParams;
import app.net.RemoteConfig;
import app.tracker.ActivityTracker;

/**
 * What the keyboard's search keeps and reports: the words searched before (newest first, up to
 * MAX_HISTORY), the hot words of the remote config ("search_hot_words", comma separated), and the
 * clicks of the search bar.
 */
public final class FunctionSearchModel {
    public static final int MAX_HISTORY = 10;
    private static final String KEY_HISTORY = "search_history";

    private static ArrayList<String> savedHistory() {
        ArrayList<String> saved = PrefStore.getList(String.class, KEY_HISTORY);
        return saved == null ? new ArrayList<>() : saved;
    }

    /** The words searched before, then the hot words that are not among them. */
    public SearchWord[] initDefaultHistory() {
        ArrayList<SearchWord> words = new ArrayList<>();
        ArrayList<String> saved = savedHistory();
        for (String text : saved) {
            words.add(new SearchWord(text, 1));
        }
        String hot = RemoteConfig.Holder.instance.getString("search_hot_words", "");
        for (String text : hot.split(",")) {
            text = text.trim();
            if (!text.isEmpty() && !saved.contains(text)) {
                words.add(new SearchWord(text, 0));
            }
        }
        return words.toArray(new SearchWord[0]);
    }

    /** The words shown under the bar: at most MAX_HISTORY. */
    public List<SearchWord> getDisplayHistory(SearchWord[] words) {
        ArrayList<SearchWord> shown = new ArrayList<>();
        for (SearchWord word : words) {
            if (shown.size() == MAX_HISTORY) {
                break;
            }
            shown.add(word);
        }
        return shown;
    }

    public void saveUserHistory(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ArrayList<String> saved = savedHistory();
        saved.remove(text);
        saved.add(0, text);
        while (saved.size() > MAX_HISTORY) {
            saved.remove(saved.size() - 1);
        }
        PrefStore.putList(saved, String.class, KEY_HISTORY);
    }

    public void deleteHistory(SearchWord word) {
        ArrayList<String> saved = savedHistory();
        if (saved.remove(word.text)) {
            PrefStore.putList(saved, String.class, KEY_HISTORY);
        }
    }

    private static void report(Context context, String item, String content) {
        EventParams params = null;
        if (content != null) {
            params = new EventParams();
            params.put("content", content);
        }
        ActivityTracker.trackEvent(context, "keyboard_search", item, params);
    }

    public void reportClickBack(Context context) {
        report(context, "back", null);
    }

    public void reportClickSearch(Context context) {
        report(context, "search", null);
    }

    /** The words searched for; fromBar when they were typed in the bar. */
    public void reportSearchContent(boolean fromBar, String content, Context context) {
        report(context, fromBar ? "search_content" : "history_content", content);
    }

    public void reportHistoryItemClick(SearchWord word, Context context) {
        report(context, word.type == 1 ? "history_click" : "hotword_click", word.text);
    }

    public void reportHistoryItemRemove(Context context) {
        report(context, "history_remove", null);
    }
}
