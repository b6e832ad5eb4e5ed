package engine;

import android.content.Context;

import com.android.inputmethod.core.dictionary.internal.Dictionary;
import com.android.inputmethod.core.dictionary.internal.ExpandableDictionary;
import com.android.inputmethod.core.dictionary.internal.UserBinaryDictionary;
import com.android.inputmethod.keyboard.ProximityInfo;
import com.ikeyboard.theme.pink.rgb.heart.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.service.ServiceManager2;
import app.service.ServiceType;
import app.suggest.TextEditor;
import composer.InputState;
import composer.KeyboardState;
import dictset.DictionaryGroup;
import inputdata.WordContext;
import learning.BlockingDictionary;
import learning.HistoryDictionary;
import lookup.DictionaryAccess;
import lookup.DictionarySession;
import results.SuggestionResults;
import settings.SettingsService;

/**
 * The dictionaries behind the suggestions: the built-in word list ("main", res/raw/main_words, most
 * used first), the words the user typed ("history"), kept ("user") and took back ("blocking").
 */
public final class DictionaryFacade implements DictionaryAccess {
    /** How many words are offered besides the typed one. */
    private static final int MAX_SUGGESTIONS = 3;

    public final DictionaryGroup group = new DictionaryGroup();
    /** The last word learned into the history; a correction right after it takes it back. */
    public String lastLearnedWord;

    public DictionaryFacade(Context context) {
        ExpandableDictionary main = new ExpandableDictionary("main");
        ArrayList<String> words = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.main_words), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.trim().isEmpty()) {
                    words.add(line.trim());
                }
            }
        } catch (IOException e) {
            words.clear();
        }
        for (int i = 0; i < words.size(); i++) {
            main.addWord(words.get(i), words.size() - i);
        }
        group.addDictionary(main);
        group.addDictionary(new HistoryDictionary());
        group.addDictionary(new UserBinaryDictionary());
        group.addDictionary(new BlockingDictionary());
    }

    @Override
    public DictionarySession createSession(KeyboardState keyboard, InputState state, TextEditor editor) {
        return new DictionarySession(state == null ? WordContext.EMPTY : new WordContext(state.previousWord));
    }

    /** Whether a dictionary (other than the blocked words) holds the word. */
    public boolean isValidWord(String word) {
        for (Dictionary dictionary : group.dictionaries.map.values()) {
            if (!"blocking".equals(dictionary.mDictType) && dictionary.isValidWord(word)) {
                return true;
            }
        }
        return false;
    }

    private boolean isBlocked(String word) {
        Dictionary blocking = group.getDictionary("blocking");
        return blocking != null && blocking.isValidWord(word);
    }

    /**
     * The typed word, then the words it may be meant as: a correction first when the typed word is
     * unknown and auto-correction is on (it then replaces the word on a separator), then the words
     * it begins. With nothing typed, the words that followed the previous word before.
     */
    public SuggestionResults getSuggestions(KeyboardState keyboard, TextEditor editor, DictionarySession session,
                                            ProximityInfo proximityInfo, int[] unused, int mode) {
        String typed = keyboard.getTypedWord();
        ArrayList<SuggestionResults.Item> items = new ArrayList<>();
        if (typed.isEmpty()) {
            HistoryDictionary history = (HistoryDictionary) group.getDictionary("history");
            List<String> next = history.getNextWords(session.context.previousWord);
            for (String word : next) {
                if (items.size() == MAX_SUGGESTIONS) {
                    break;
                }
                if (!isBlocked(word)) {
                    items.add(new SuggestionResults.Item(word, "", history.getFrequency(word),
                            SuggestionResults.KIND_PREDICTION, history, -1, -1));
                }
            }
            return new SuggestionResults(items, false, false, true);
        }

        String lower = typed.toLowerCase(Locale.ROOT);
        LinkedHashMap<String, SuggestionResults.Item> completions = new LinkedHashMap<>();
        SuggestionResults.Item correction = null;
        for (String type : new String[]{"history", "user", "main"}) {
            Dictionary dictionary = group.getDictionary(type);
            ArrayList<String> found = new ArrayList<>();
            dictionary.collectWords(typed, found);
            for (String word : found) {
                if (!word.equals(lower) && !isBlocked(word) && !completions.containsKey(word)) {
                    completions.put(word, new SuggestionResults.Item(word, "", dictionary.getFrequency(word),
                            SuggestionResults.KIND_COMPLETION, dictionary, -1, -1));
                }
            }
            if (lower.length() >= 2) {
                ArrayList<String> all = new ArrayList<>();
                dictionary.collectWords("", all);
                for (String word : all) {
                    if (isOneEditAway(lower, word) && !isBlocked(word)
                            && (correction == null || dictionary.getFrequency(word) > correction.score)) {
                        correction = new SuggestionResults.Item(word, "", dictionary.getFrequency(word),
                                SuggestionResults.KIND_CORRECTION, dictionary, -1, -1);
                    }
                }
            }
        }

        boolean typedValid = isValidWord(typed);
        SettingsService settings = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        boolean willAutoCorrect = !typedValid && correction != null && settings.isAutoCorrectEnabled();
        items.add(new SuggestionResults.Item(typed, "", 0,
                typedValid ? SuggestionResults.KIND_TYPED : SuggestionResults.KIND_OOV_CORRECTION, null, -1, -1));
        if (correction != null && !typedValid) {
            items.add(withCase(correction, keyboard));
            completions.remove(correction.word);
        }
        for (SuggestionResults.Item item : completions.values()) {
            if (items.size() > MAX_SUGGESTIONS) {
                break;
            }
            items.add(withCase(item, keyboard));
        }
        return new SuggestionResults(items, typedValid, willAutoCorrect, false);
    }

    /** The word written as the typed one is: capitalised, or all in capitals under caps lock. */
    private static SuggestionResults.Item withCase(SuggestionResults.Item item, KeyboardState keyboard) {
        String word = item.word;
        String typed = keyboard.getTypedWord();
        if (keyboard.isCapsLocked()) {
            word = word.toUpperCase(Locale.ROOT);
        } else if (keyboard.capsMode != 0 || (!typed.isEmpty() && Character.isUpperCase(typed.codePointAt(0)))) {
            word = word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1);
        }
        return word.equals(item.word) ? item
                : new SuggestionResults.Item(word, item.previousWords, item.score, item.kind, item.sourceDict, -1, -1);
    }

    /** One letter replaced, added, left out or two swapped. */
    static boolean isOneEditAway(String a, String b) {
        int la = a.length();
        int lb = b.length();
        if (Math.abs(la - lb) > 1 || a.equals(b)) {
            return false;
        }
        if (la == lb) {
            int first = -1;
            int diffs = 0;
            for (int i = 0; i < la; i++) {
                if (a.charAt(i) != b.charAt(i)) {
                    if (diffs++ == 0) {
                        first = i;
                    }
                }
            }
            if (diffs == 1) {
                return true;
            }
            return diffs == 2 && first + 1 < la && a.charAt(first) == b.charAt(first + 1)
                    && a.charAt(first + 1) == b.charAt(first);
        }
        String shorter = la < lb ? a : b;
        String longer = la < lb ? b : a;
        int i = 0;
        while (i < shorter.length() && shorter.charAt(i) == longer.charAt(i)) {
            i++;
        }
        return shorter.substring(i).equals(longer.substring(i + 1));
    }
}
