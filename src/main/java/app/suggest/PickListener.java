/*
 * Turns a tapped candidate into committed text and records pick statistics. For a typed
 * (non-gesture) pick, it sorts the tap into a completion, correction, prediction or pre-prediction
 * counter before anything is committed. It then commits the word through the controller inside one
 * batch edit and leaves the session in spaceState 4. If the word is unknown to the dictionary
 * facade and the user dictionary is enabled, it offers the word to the listeners and skips the
 * usual refresh.
 */
package app.suggest;

import android.text.TextUtils;

import com.android.inputmethod.core.dictionary.internal.UserBinaryDictionary;

import composer.KeyboardState;
import daycount.DayNumSet;
import engine.DictionaryFacade;
import preferences.UserPreferences;
import results.SuggestionResults;
import app.service.ServiceManager2;
import app.service.ServiceType;
import settings.SettingsService;
import input.stats.CounterCache;
import input.stats.StatsLogger;
import debug.StatsTrace;
import app.tasks.StringBuilderFactory;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Candidate callback bound to a single SuggestionController, which the controller creates and
 * passes in its own constructor.
 */
public final class PickListener implements CandidateListener {
    /**
     * Final back-reference; every stat check, commit and listener call goes through this
     * controller's session.
     */
    public final SuggestionController controller;

    // 用户点选候选词后上屏并记录统计
    @Override
    public final void onSuggestionPicked(int index, final SuggestionResults.Item item) {
        StatsLogger.recordDictCommit(item.sourceDict, item.fromDownload);

        this.controller.logWord(item.word);

        UserPreferences.getInstance().recordPick();

        final SuggestionController controller = this.controller;

        KeyboardState keyboard = controller.session.keyboard;
        if (!keyboard.isGesture) {
            // The branches are tested in order. A pick that extends the typed word counts only as
            // a completion, even when it sits at index 1 with auto-correct pending.
            if (StatsLogger.isStrictPrefix(keyboard.getTypedWord(), item.word)) {
                StatsLogger.completionClickCount++;
                StatsLogger.lastOperation = 0;
                StatsTrace.print(StringBuilderFactory.create("补全--点击--上屏: "), StatsLogger.completionClickCount);
            } else if (index == 1
                    && controller.session.suggestions.willAutoCorrect
                    && !item.word.equals(controller.session.keyboard.getTypedWord())) {
                StatsLogger.correctionClickCount++;
                StatsLogger.lastOperation = 3;
                StatsTrace.print(StringBuilderFactory.create("纠错--点击--上屏: "), StatsLogger.correctionClickCount);
            } else if (!TextUtils.equals(controller.session.keyboard.getTypedWord(), item.word)) {
                // scheduleUpdate clears candidateShown, so a pick made before it is set again
                // counts as a pre-prediction click.
                if (StatsLogger.candidateShown) {
                    StatsLogger.predictionClickCount++;
                    StatsLogger.lastOperation = 6;
                    StatsTrace.print(StringBuilderFactory.create("联想--点击--上屏: "), StatsLogger.predictionClickCount);
                } else {
                    StatsLogger.prePredictionClickCount++;
                    StatsLogger.lastOperation = 7;
                    StatsTrace.print(StringBuilderFactory.create("前联想--点击--上屏: "), StatsLogger.prePredictionClickCount);
                }
            }

            com.android.inputmethod.core.dictionary.internal.Dictionary dict = item.sourceDict;
            // The first emoji-dictionary pick on a given day creates that day's CounterCache
            // entry; later picks that day find it and add nothing.
            if (dict != null && dict.mDictType.equals("main_emoji")) {
                String day = DayNumSet.INSTANCE.getCurrentDay();
                if (!TextUtils.isEmpty(day) && CounterCache.entries.get(day) == null) {
                    CounterCache.Entry entry = new CounterCache.Entry();
                    CounterCache.entries.put(day, entry);
                }
            }
        }

        final SettingsService settingsService = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        // The optional leading space and the commit share one batch edit, so the editor applies
        // them together.
        controller.session.editor.beginBatchEdit();
        // Before a tapped candidate while in spaceState 4, a space is added only if the word's
        // first code point is not a separator or is one usually preceded by space.
        if (controller.session.spaceState == 4 && item.word.length() > 0
                && !controller.session.keyboard.isGesture) {
            int firstCodePoint = Character.codePointAt(item.word, 0);

            if (!settingsService.isWordSeparator(firstCodePoint) || settingsService.isUsuallyPrecededBySpace(firstCodePoint)) {
                controller.appendSpaceIfNeeded();
            }
        }
        controller.dirty = true;
        // Commit type 1 makes updateSuggestions set allowSuggest to false; other commit types set
        // it to true.
        controller.updateSuggestions(item.word, 1, "");
        controller.session.editor.endBatchEdit();
        // Set after endBatchEdit, so the next key sees state 4 whether or not a space was appended
        // above.
        controller.session.spaceState = 4;

        // 不在词典中的词交给监听器，提示加入用户词典
        final boolean notInDictionary = (item.hasKind(0) || item.hasKind(10))
                && !((DictionaryFacade) controller.dictionary).isValidWord(item.word);
        // Only items of kind 0 or 10 that the facade rejects as valid words get this prompt.
        if (notInDictionary) {
            final UserBinaryDictionary userBinaryDictionary =
                    (UserBinaryDictionary) ((DictionaryFacade) controller.dictionary).group.getDictionary("user");
            if (userBinaryDictionary != null && userBinaryDictionary.isEnabled()) {
                Iterator iterator = controller.listeners.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    if (reference.get() != null) {
                        ((SuggestionListener) reference.get()).onAddToDictionary(item.word);
                    }
                }
                // Returning here skips refresh and recordCandidateShown, so the old candidates
                // stay until another action refreshes them.
                return;
            }
        }
        // This runs when the word is known, when it is of another kind, or when the user
        // dictionary is missing or disabled.
        controller.refresh();
        StatsLogger.recordCandidateShown();
    }

    public PickListener(final SuggestionController controller) {
        this.controller = controller;
    }
}
