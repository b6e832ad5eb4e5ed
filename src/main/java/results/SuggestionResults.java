package results;

import com.android.inputmethod.core.dictionary.internal.Dictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * The words offered for the word being typed. Item 0 is the typed word itself; when a correction
 * is pending it is item 1.
 */
public final class SuggestionResults {
    public static final SuggestionResults EMPTY = new SuggestionResults(new ArrayList<>(), false, false, false);

    public static final int KIND_TYPED = 0;
    public static final int KIND_CORRECTION = 1;
    public static final int KIND_COMPLETION = 2;
    public static final int KIND_PREDICTION = 8;
    public static final int KIND_RESUMED = 9;
    public static final int KIND_OOV_CORRECTION = 10;

    /** One offered word: its text, score and kind, and the dictionary it came from. */
    public static final class Item {
        public final String word;
        public final String previousWords;
        public final int score;
        public final int kind;
        public final Dictionary sourceDict;
        public final int secondWordIndex;
        public final int confidence;
        /** Whether the word came from a dictionary downloaded later, not the built-in one. */
        public boolean fromDownload;

        public Item(String word, String previousWords, int score, int kind, Dictionary sourceDict,
                    int secondWordIndex, int confidence) {
            this.word = word;
            this.previousWords = previousWords;
            this.score = score;
            this.kind = kind;
            this.sourceDict = sourceDict;
            this.secondWordIndex = secondWordIndex;
            this.confidence = confidence;
        }

        public boolean hasKind(int kind) {
            return this.kind == kind;
        }
    }

    public final List<Item> items;
    public final boolean typedWordValid;
    public final boolean willAutoCorrect;
    public final boolean isPrediction;

    public SuggestionResults(List<Item> items, boolean typedWordValid, boolean willAutoCorrect, boolean isPrediction) {
        this.items = items;
        this.typedWordValid = typedWordValid;
        this.willAutoCorrect = willAutoCorrect;
        this.isPrediction = isPrediction;
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public String getWord(int index) {
        return items.get(index).word;
    }
}
