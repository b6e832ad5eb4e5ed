package app.suggest;

import results.SuggestionResults;

/** Takes the word picked from the suggestions (its index in them). */
public interface CandidateListener {
    void onSuggestionPicked(int index, SuggestionResults.Item item);
}
