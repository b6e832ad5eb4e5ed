package search.engine;

import android.net.Uri;

/** The web search engines the keyboard's search opens, by name. */
public final class SearchEngines {
    public static final String GOOGLE = "google";

    private SearchEngines() {
    }

    public static String getDefaultEngine() {
        return GOOGLE;
    }

    /** The address of the engine's results for the keyword. */
    public static String getSearchUrl(String engine, String keyword) {
        return "https://www.google.com/search?q=" + Uri.encode(keyword);
    }
}
