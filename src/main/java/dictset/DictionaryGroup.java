package dictset;

import com.android.inputmethod.core.dictionary.internal.Dictionary;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The dictionaries of the language in use, each under its type. */
public final class DictionaryGroup {
    public static final class Dictionaries {
        public final Map<String, Dictionary> map = new ConcurrentHashMap<>();
    }

    public final Dictionaries dictionaries = new Dictionaries();

    public void addDictionary(Dictionary dictionary) {
        dictionaries.map.put(dictionary.mDictType, dictionary);
    }

    public Dictionary getDictionary(String type) {
        return dictionaries.map.get(type);
    }

    /** How many of the named dictionaries hold the word. */
    public int countMatches(String word, Collection<String> types) {
        int count = 0;
        for (String type : types) {
            Dictionary dictionary = dictionaries.map.get(type);
            if (dictionary != null && dictionary.isValidWord(word)) {
                count++;
            }
        }
        return count;
    }
}
