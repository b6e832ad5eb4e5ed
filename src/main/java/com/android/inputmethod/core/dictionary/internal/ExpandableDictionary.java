package com.android.inputmethod.core.dictionary.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import inputdata.WordContext;

/**
 * A dictionary held in memory that words can be added to and removed from while typing: each word
 * with its frequency, and the words seen after it.
 */
public class ExpandableDictionary extends Dictionary {
    public final Map<String, Integer> frequencies = new HashMap<>();
    public final Map<String, Map<String, Integer>> nextWords = new HashMap<>();

    public ExpandableDictionary(String dictType) {
        super(dictType);
    }

    private static String key(String word) {
        return word.toLowerCase(Locale.ROOT);
    }

    public synchronized void addWord(String word, int frequency) {
        frequencies.put(key(word), frequency);
    }

    /**
     * Counts the word once more (by count), and after the word before it in the context. The
     * timestamp is when it was typed, in seconds.
     */
    public synchronized void updateEntriesForWord(WordContext context, String word, boolean isValid, int count,
                                                  int timestamp) {
        String k = key(word);
        Integer old = frequencies.get(k);
        frequencies.put(k, (old == null ? 0 : old) + count);
        if (context != null && context.previousWord != null) {
            String prev = key(context.previousWord);
            Map<String, Integer> next = nextWords.get(prev);
            if (next == null) {
                next = new HashMap<>();
                nextWords.put(prev, next);
            }
            Integer n = next.get(k);
            next.put(k, (n == null ? 0 : n) + count);
        }
    }

    public synchronized void removeUnigramEntryDynamically(String word) {
        String k = key(word);
        frequencies.remove(k);
        for (Map<String, Integer> next : nextWords.values()) {
            next.remove(k);
        }
    }

    @Override
    public synchronized boolean isValidWord(String word) {
        return word != null && frequencies.containsKey(key(word));
    }

    @Override
    public synchronized int getFrequency(String word) {
        Integer f = word == null ? null : frequencies.get(key(word));
        return f == null ? 0 : f;
    }

    @Override
    public synchronized void collectWords(String prefix, List<String> out) {
        String p = key(prefix);
        ArrayList<String> found = new ArrayList<>();
        for (String word : frequencies.keySet()) {
            if (word.startsWith(p)) {
                found.add(word);
            }
        }
        sortByFrequency(found, frequencies);
        out.addAll(found);
    }

    /** The words seen after the previous word, most frequent first. */
    public synchronized List<String> getNextWords(String previousWord) {
        ArrayList<String> found = new ArrayList<>();
        if (previousWord == null) {
            return found;
        }
        Map<String, Integer> next = nextWords.get(key(previousWord));
        if (next != null) {
            found.addAll(next.keySet());
            sortByFrequency(found, next);
        }
        return found;
    }

    private static void sortByFrequency(List<String> words, Map<String, Integer> counts) {
        Collections.sort(words, (a, b) -> {
            int byCount = counts.get(b) - counts.get(a);
            return byCount != 0 ? byCount : a.compareTo(b);
        });
    }
}
