/*
 * Drives composing, committing and candidate lookup for one input session. Key events enter
 * through onKeyEvent, which either grows the composing word in the session's KeyboardState or
 * commits it through updateSuggestions and then calls refresh. Candidate queries run on a
 * dedicated HandlerThread in WorkerHandler, and each RequestTask hands its results to UiHandler
 * only if requestSeq has not moved since the task was made. UiHandler writes results into the
 * editor and passes them to the weakly held SuggestionListeners that ListenerHandler adds and
 * removes. Shared state lives in the InputSession and in requestSeq, the only field changed under
 * a lock.
 */
package app.suggest;

import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.SuggestionSpan;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;

import com.android.inputmethod.keyboard.ProximityInfo;

import app.compat2.SuggestionSpanCompat;
import composer.InputState;
import composer.KeyboardState;
import locale.LocaleHolder;
import config.ConfigFlags;
import correction.AutoCorrectState;
import daycount.DayNumSet;
import dictset.DictionaryGroup;
import engine.DictionaryFacade;
import app.ad.FeatureFlags;
import view.TextFitter;
import inputdata.TouchPoints;
import inputdata.WordContext;
import com.bralerix.plugin.keyboard.KeyboardLayout;
import learning.BlockingDictionary;
import learning.HistoryDictionary;
import lookup.DictionaryAccess;
import lookup.DictionarySession;
import messaging.HandlerMessages;
import process.ProcessState;
import results.SuggestionResults;
import app.service.ServiceManager2;
import app.service.ServiceType;
import settings.SettingsService;
import input.stats.CounterCache;
import input.stats.StatsLogger;
import debug.StatsTrace;
import app.tasks.StringBuilderFactory;
import textutil.KeyText;
import textutil.TextTracker;
import textutil.WordAtCursor;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SuggestionController {
    public static int counter;
    /**
     * Set by updateSuggestions: false after commit type 1 (a tapped candidate) and true after
     * every other commit.
     */
    public boolean allowSuggest;
    /**
     * Message codes 2016 (add) and 2017 (remove) reach this handler to change the listeners list.
     */
    public ListenerHandler listenerHandler;
    /**
     * Holds WeakReference objects to SuggestionListener. Every loop over this list skips
     * references whose target has been collected instead of removing them.
     */
    public ArrayList listeners;
    public String composingText;
    /**
     * Cast to DictionaryFacade wherever suggestions or learning are needed. getSuggestions2 and
     * the gesture path return EMPTY when it is null.
     */
    public DictionaryAccess dictionary;
    /**
     * Source of the layout mode and ProximityInfo. While it is null, getSuggestions2 returns EMPTY
     * and getKeyboardMode falls back to 0.
     */
    public KeyboardLayout keyboardLayout;
    public long lastInputTime;
    public long lastSpaceTime;
    public boolean dirty;
    public PickListener pickListener;
    /**
     * Request counter that scheduleUpdate and the gesture path increment under the controller's
     * lock. A RequestTask publishes only if its saved number still equals this value.
     */
    public volatile int requestSeq;
    public InputSession session;
    /**
     * True after a commit where the typed word was kept unchanged (not gesture, not restored).
     * onKeyEvent reads it to decide whether to count a separator click.
     */
    public boolean skipNextRefresh;
    public UiHandler uiHandler;
    /**
     * Returned by KeyboardState.commitWord on each commit and reset to InputState.EMPTY by
     * applyComposition. Every dictionary session is created from it.
     */
    public InputState inputState;
    public boolean suppressNext;
    public WorkerHandler workerHandler;

    public TextTracker textTracker;

    /**
     * The worker looper gets its own started thread. UiHandler and ListenerHandler use the
     * no-argument Handler constructor, so they bind to the Looper of the thread that builds the
     * controller.
     */
    public SuggestionController(@NonNull DictionaryAccess dictionary) {
        InputSession current = InputSession.INSTANCE;

        this.skipNextRefresh = false;
        this.allowSuggest = true;
        this.pickListener = new PickListener(this);

        HandlerThread handlerThread = new HandlerThread(WorkerHandler.class.getSimpleName());
        handlerThread.start();

        this.workerHandler = new WorkerHandler(handlerThread.getLooper());
        this.uiHandler = new UiHandler();
        this.listenerHandler = new ListenerHandler();

        this.listeners = new ArrayList<>();

        this.textTracker = new TextTracker();

        this.session = current;
        this.dictionary = dictionary;
    }

    // 学习新词到字典，学到时返回光标处的词
    public final String learnWord(String word) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        SettingsService settings = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        if (!settings.isAutoCorrectEnabled()) {
            return null;
        }

        // Read before the learning steps. updateSuggestions calls this method after committing, so
        // it sees the text that now includes the word.
        String cursorWord = this.session.editor.getWordAtCursor(settings.getScriptId(), 2);
        KeyboardState keyboard = this.session.keyboard;
        int capsMode = keyboard.capsMode;
        boolean learned = false;

        // In caps modes 5 and 7 without caps lock the word is learned in lower case, so "Hello"
        // typed in mode 5 is stored as "hello".
        if ((capsMode == 7 || capsMode == 5) && !keyboard.isCapsLocked()) {
            word = word.toLowerCase(LocaleHolder.INSTANCE.getLocale());
        }

        DictionarySession ds = this.dictionary.createSession(this.session.keyboard, this.inputState, this.session.editor);
        DictionaryFacade facade = (DictionaryFacade) this.dictionary;

        if (!TextUtils.isEmpty(word)) {
            // Remembered even if the lookup below fails, so updateDictionaryEntry can later undo
            // the learning of this exact word.
            facade.lastLearnedWord = word;
            DictionaryGroup group = facade.group;
            // countMatches is run against every dictionary key in the group. Only a word that at
            // least one dictionary already knows is learned.
            if (group.countMatches(word, ((AbstractMap) group.dictionaries.map).keySet()) > 0) {
                com.android.inputmethod.core.dictionary.internal.ExpandableDictionary history =
                        (HistoryDictionary) facade.group.getDictionary("history");
                if (history != null) {
                    WordContext context = ds.context;
                    // Seconds since the epoch, narrowed to int for the dictionary's timestamp
                    // argument.
                    int timestamp = Long.valueOf(System.currentTimeMillis() / 1000L).intValue();
                    // Words longer than 48 characters still count as learned but get no history
                    // entry.
                    if (word.length() <= 48) {
                        history.updateEntriesForWord(context, word, true, 1, timestamp);
                    }
                }
                com.android.inputmethod.core.dictionary.internal.ExpandableDictionary blocking =
                        (BlockingDictionary) facade.group.getDictionary("blocking");
                if (blocking != null) {
                    // Learning a word also removes it from the blocking dictionary, undoing an
                    // earlier block by updateDictionaryEntry with act 3.
                    blocking.removeUnigramEntryDynamically(word);
                }
                learned = true;
            }
        }

        if (learned) {
            return cursorWord;
        }
        return null;
    }

    // 提交自动纠错后的词，并通知输入框纠错信息
    public final void commitAutoCorrection(String separator) {
        KeyboardState keyboard = this.session.keyboard;
        String suggestion = keyboard.autoCorrection;
        String composing = keyboard.getTypedWord();

        if (suggestion == null) {
            suggestion = composing;
        }

        this.dirty = true;
        this.updateSuggestions(suggestion, 2, separator);

        // The correction is reported only when the committed text differs from what was typed, for
        // example "teh" corrected to "the".
        if (!composing.equals(suggestion)) {
            AutoCorrectState.INSTANCE.corrected = true;

            TextEditor editor = this.session.editor;
            // The offset is selectionEnd minus the typed length. For example, selectionEnd 10 with
            // typed "teh" gives offset 7, where the typed word started.
            CorrectionInfo info = new CorrectionInfo(this.session.selectionEnd - composing.length(), composing, suggestion);

            if (editor.inputConnection != null) {
                editor.inputConnection.commitCorrection(info);
            }
        }
    }

    /**
     * Commits through auto-correction and then refreshes, which cancels message 2009 and starts a
     * new request number.
     */
    public final void commitWord(String separator) {
        commitAutoCorrection(separator);
        this.refresh();
    }

    /**
     * Commits the code point as text through KeyText.fromCodePoint.
     */
    public final void commitCodePoint(int code) {
        this.session.editor.commitText(KeyText.fromCodePoint(code), 1, true);
    }

    // 上屏一个词并更新组词状态
    public final void updateSuggestions(String word, int commitType, String separator) {
        if (commitType == 1)
            this.allowSuggest = false;
        else
            this.allowSuggest = true;

        KeyboardState keyboard = this.session.keyboard;
        String suggestion = keyboard.autoCorrection;
        String composing = keyboard.getTypedWord();

        // A commit counts as perfect only when the text is exactly what was typed and the word was
        // neither swiped nor restored from existing text.
        if (composing.equals(word) && !this.session.keyboard.isGesture && !this.session.wordRestored) {
            StatsLogger.recordPerfectCommit();
            this.skipNextRefresh = true;
        } else {
            this.skipNextRefresh = false;
        }

        // Passes the auto-correction (or the typed word when none), the typed word, and the
        // committed word.
        ConfigFlags.recordCommit(suggestion == null ? composing : suggestion, composing, word);

        TextEditor editor = this.session.editor;
        editor.commitText(word, 1, true);

        // Runs after commitText so learnWord reads the new cursor word, and before commitWord so
        // its dictionary session still uses the previous inputState.
        String selfLearningRes = this.learnWord(word);

        // The keyboard state builds the next InputState from this commit, its separator and the
        // learned cursor word, which may be null.
        this.inputState = this.session.keyboard.commitWord(
                commitType,
                word,
                separator,
                selfLearningRes
        );

        // A restored word counts only once, for the commit that follows its restoration.
        this.session.wordRestored = false;
    }

    /**
     * Commits the composing word with the separator, then refreshes only if the keyboard still
     * reports a non-empty composing word.
     */
    public final void finishWord(String separator) {
        this.commitTextPart(separator);

        if (this.session.keyboard.isComposingWord() && this.session.keyboard.getTypedWord().length() > 0) {
            this.refresh();
        }
    }

    public final void commitTextPart(String separator) {
        // Does nothing when no word is composing or the composing word is empty.
        if (!this.session.keyboard.isComposingWord()) return;

        String composing = this.session.keyboard.getTypedWord();
        if (composing.length() > 0)
            this.updateSuggestions(composing, 0, separator);
    }

    /**
     * Expands "<text>x<count>", for example "abx3" to "ababab" and "abx0" to "". Text that does
     * not split into exactly two parts (such as "abx", where split drops the trailing empty part)
     * is returned unchanged. A count that is not a number, or that makes the capacity negative,
     * also leaves it unchanged.
     */
    public final String expandRepeatedPattern(String pattern) {
        String mod_pattern = pattern;

        if (pattern.length() > 2) {
            String[] split = pattern.split("x");

            if (split.length == 2) {
                try {
                    int count = Integer.parseInt(split[1]);
                    StringBuilder builder = new StringBuilder(split[0].length() * count);

                    for (int i = 0; i < count; i++) {
                        builder.append(split[0]);
                    }

                    mod_pattern = builder.toString();
                } catch (NumberFormatException | NegativeArraySizeException e) {}
            }
        }

        return mod_pattern;
    }

    /**
     * Maps the layout mode to a caps mode. Layout modes 3 and 4 give 3, mode 1 gives 1, and mode 2
     * defers to the cursor caps mode. Any other mode, or no layout, gives 0.
     */
    public final int getKeyboardMode() {
        KeyboardLayout kl = this.keyboardLayout;
        int mode = 1;
        if (kl != null) {
            int layoutMode = kl.id.mode;
            if (layoutMode == 3 || layoutMode == 4) {
                return 3;
            }

            mode = 0;
            if (layoutMode == 1) {
                mode = 1;
            } else if (layoutMode == 2) {
                mode = 5;
            }
        } else {
            mode = 0;
        }

        // For layout mode 2, cursor caps bit 4096 gives 7, any other non-zero caps mode gives 5,
        // and 0 stays 0.
        if (mode == 5) {
            int capsMode = this.session.getCursorCapsMode();
            if ((capsMode & 4096) != 0) {
                return 7;
            } else {
                return capsMode != 0 ? 5 : 0;
            }
        } else {
            return mode;
        }
    }

    /**
     * Runs on the worker thread. It returns EMPTY with no dictionary, with suggestions off, with
     * no layout, or when no word is composing and prediction is off.
     */
    public final SuggestionResults getSuggestions2(int requestMode) {
        if (this.dictionary == null) {
            return SuggestionResults.EMPTY;
        }
        SettingsService settings = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        if (settings.isSuggestionsEnabled() && this.keyboardLayout != null) {
            if (!this.session.keyboard.isComposingWord() && !settings.isPredictionEnabled()) {
                return SuggestionResults.EMPTY;
            }
            // The facade gets a fresh session and an empty int array for each query.
            DictionarySession ds = this.dictionary.createSession(this.session.keyboard, this.inputState, this.session.editor);
            int[] emptyInts = new int[0];
            ProximityInfo proximityInfo = this.keyboardLayout.proximityInfo;

            return ((DictionaryFacade) this.dictionary).getSuggestions(this.session.keyboard, this.session.editor, ds,
                    proximityInfo, emptyInts, requestMode);
        }
        return SuggestionResults.EMPTY;
    }

    /**
     * UiHandler treats message 2010 with no object as a key code for the listeners, passed as arg.
     */
    public final void sendCandidatesChanged(int arg) {
        HandlerMessages.sendMessage(this.uiHandler, 2010, arg, null, 0);
    }

    // 处理按键：非分隔符进入组词，分隔符提交当前词
    public final void onKeyEvent(KeyInputEvent event) {
        ServiceType type = ServiceType.SERVICE_SETTING;
        boolean isSeparator = ((SettingsService) ServiceManager2.getService(type)).isWordSeparator(event.codePoint);
        String separator = "";

        // Code points of character type 28 go to the separator branch even when they are not word
        // separators.
        if (!isSeparator && Character.getType(event.codePoint) != 28) {
            // In spaceState 4 the previous word is first reported to updateDictionaryEntry with
            // act 1. Then it is either dropped as stale or finished with no separator.
            if (4 == this.session.spaceState) {
                this.updateDictionaryEntry(this.session.keyboard.getTypedWord(), 1);
                if (this.session.keyboard.isStale())
                    this.applyComposition(this.session.selectionStart);
                else {
                    this.finishWord("");
                }
            }

            this.skipNextRefresh = false;
            boolean kbweixi = this.session.keyboard.isComposingWord();

            SettingsService settings = (SettingsService) ServiceManager2.getService(type);

            // Connectors such as apostrophes join the previous word without a space; any other
            // character gets appendSpaceIfNeeded first.
            if (this.session.spaceState == 4 && !settings.isWordConnector(event.codePoint)) {
                this.appendSpaceIfNeeded();
            }

            if (this.session.keyboard.isStale()) {
                this.applyComposition(this.session.selectionStart);
                kbweixi = false;
            }

            // A new word starts only for letters, connectors or keys carrying text, when
            // suggestions are on and restoring words at the cursor is not in use.
            if (!kbweixi) {
                int codePoint = event.codePoint;
                if ((Character.isLetter(codePoint) || settings.isWordConnector(codePoint) || !TextUtils.isEmpty(event.text))
                        && settings.isSuggestionsEnabled()
                        && (!this.session.editor.canRestoreWords() || !settings.isRecorrectionEnabled())) {
                    // 撇号和连字符不开始新词
                    kbweixi = event.codePoint != 39 && event.codePoint != 45;

                    // The keyboard is reset even when the apostrophe or hyphen rule leaves no word
                    // composing.
                    this.session.keyboard.reset();
                }
            }

            if (kbweixi) {
                // Key code -4 carries its text in event.text. It is added one UTF-16 char at a
                // time at the same touch coordinates.
                if (event.codePoint == -4) {
                    if (!(TextUtils.isEmpty(event.text))) {
                        for (int i = 0; i < event.text.length(); ++i) {
                            this.session.keyboard.addCodePoint(event.text.charAt(i), event.x, event.y);
                        }
                    }
                } else {
                    this.session.keyboard.addCodePoint(event.codePoint, event.x, event.y);
                }

                KeyboardState keyboard = this.session.keyboard;

                // The caps mode is taken from the cursor when the first code point of a word is
                // added.
                if (keyboard.codePointCount == 1) {
                    keyboard.capsMode = this.getKeyboardMode();
                }

                InputSession current = this.session;
                current.editor.setComposingText(current.keyboard.getTypedWord());
            } else {
                // With no word composing, the key is committed straight to the editor and nothing
                // is composed.
                if (event.codePoint == -4) {
                    if (!(TextUtils.isEmpty(event.text))) {
                        this.session.editor.commitText(event.text, 1, true);
                    }
                } else {
                    this.commitCodePoint(event.codePoint);
                }
            }
        } else {
            SettingsService settings = (SettingsService) ServiceManager2.getService(type);
            // When recorrection is off and a word is composing, a space only finishes the word.
            // The space itself is neither committed nor used as the separator.
            boolean spaceOnWord = 32 == event.codePoint && !settings.isRecorrectionEnabled()
                    && this.session.keyboard.isComposingWord();

            // A stale composing word is reported with act 1 and dropped before any commit, so it
            // is not committed below.
            if (this.session.keyboard.isStale()) {
                this.updateDictionaryEntry(this.session.keyboard.getTypedWord(), 1);
                this.applyComposition(this.session.selectionStart);
            }
            boolean wasComposing = this.session.keyboard.isComposingWord();

            String composing = this.session.keyboard.autoCorrection;
            String word = this.session.keyboard.getTypedWord();
            // The gesture flag is saved before commitWord or finishWord run, for the
            // separator-click check below.
            boolean f_ = this.session.keyboard.isGesture;

            if (this.session.keyboard.isComposingWord()) {
                // With auto-correct on, the commit goes through commitWord and may replace the
                // typed word. With it off, finishWord commits the typed word as it is.
                if (settings.isAutoCorrectEnabled()) {
                    if (!spaceOnWord) {
                        separator = KeyText.fromCodePoint(event.codePoint);
                    }

                    if (TextUtils.equals(separator, " ")) {
                        // A strict prefix means the typed word was auto-filled to a longer word.
                        // Otherwise a differing auto-correction counts as a correction, split into
                        // space and symbol counters.
                        if (StatsLogger.isStrictPrefix(word, composing)) {
                            StatsLogger.recordSpaceAutoFill();
                        } else if (composing != null && !composing.equals(word)) {
                            StatsLogger.spaceCorrectionCount++;
                            StatsLogger.lastOperation = 4;
                            StatsTrace.print(StringBuilderFactory.create("纠错--空格--上屏: "), StatsLogger.spaceCorrectionCount);
                        }
                    } else if (StatsLogger.isStrictPrefix(word, composing)) {
                        StatsLogger.recordSeparatorAutoFill();
                    } else if (composing != null && !word.equals(composing)) {
                        StatsLogger.symbolCorrectionCount++;
                        StatsLogger.lastOperation = 5;
                        StatsTrace.print(StringBuilderFactory.create("纠错--符号--上屏: "), StatsLogger.symbolCorrectionCount);
                    }

                    this.commitWord(separator);
                    this.suppressNext = false;
                } else {
                    String commit_text = KeyText.fromCodePoint(event.codePoint);

                    if (TextUtils.equals(commit_text, " ")) {
                        if (StatsLogger.isStrictPrefix(word, composing)) {
                            StatsLogger.recordSpaceAutoFill();
                        }
                    } else if (StatsLogger.isStrictPrefix(word, composing)) {
                        StatsLogger.recordSeparatorAutoFill();
                    }

                    this.finishWord(commit_text);
                }

                // The dictionary statistics use the top item of the suggestions that were current
                // when the separator arrived.
                SuggestionResults results = this.session.suggestions;
                if (results != null && results.size() > 0) {
                    SuggestionResults.Item top1_item = this.session.suggestions.getItem(0);
                    if (top1_item != null)
                        StatsLogger.recordDictCommit(top1_item.sourceDict, top1_item.fromDownload);
                }
            }

            if (this.session.spaceState == 4 && settings.isUsuallyPrecededBySpace(event.codePoint)) {
                this.appendSpaceIfNeeded();
            }

            if (!spaceOnWord) {
                this.commitCodePoint(event.codePoint);
                if (!wasComposing) {
                    // Flag bit 8 on a separator typed outside a word counts as an emoji click
                    // instead of a separator click.
                    if ((event.flags & 8) != 0) {
                        StatsLogger.recordEmojiClick();
                    } else {
                        StatsLogger.recordSeparatorClick();
                    }
                } else if (TextUtils.equals(word, composing) && !this.skipNextRefresh && !f_) {
                    StatsLogger.recordSeparatorClick();
                }
            }

            int codePoint = event.codePoint;

            if (32 == codePoint) {
                if (settings.isSuggestionsEnabled()) {
                    SettingsService spaceSettings = (SettingsService) ServiceManager2.getService(type);
                    boolean periodInserted = false;

                    // 双击空格时把两个空格换成句号加空格
                    if (spaceSettings.isAutoCorrectEnabled()) {
                        // The preference is cached in useDoubleSpacePeriod, where -1 means not yet
                        // read, so the shared preferences are read once and the default is true.
                        int cached = spaceSettings.useDoubleSpacePeriod;
                        int enabled;
                        if (cached == -1) {
                            enabled = spaceSettings.prefs.getBoolean("pref_key_use_double_space_period", true) ? 1 : 0;
                            spaceSettings.useDoubleSpacePeriod = enabled;
                        } else if (cached > 0) {
                            enabled = 1;
                        } else {
                            enabled = 0;
                        }

                        // The gap is measured from lastSpaceTime, which is updated at the end of
                        // every space handled here.
                        if (enabled != 0 && event.eventTime - this.lastSpaceTime <= spaceSettings.getDoubleSpacePeriodTimeout()) {
                            CharSequence before = this.session.editor.getTextBeforeCursor(4);
                            if (before != null) {
                                int length = before.length();
                                // At least three characters are needed: two spaces and the
                                // character before them.
                                if (length >= 3 && before.charAt(length - 1) == ' ' && before.charAt(length - 2) == ' ') {
                                    int lastChar;
                                    // For "ab  " the check looks at 'b' (index length-3). For an
                                    // emoji written as a surrogate pair followed by two spaces, it
                                    // reads the whole code point at index 0.
                                    if (Character.isSurrogatePair(before.charAt(0), before.charAt(1))) {
                                        lastChar = Character.codePointAt(before, 0);
                                    } else {
                                        lastChar = before.charAt(length - 3);
                                    }

                                    if (Character.isLetterOrDigit(lastChar)
                                            || lastChar == 39
                                            || lastChar == 34
                                            || lastChar == 41
                                            || lastChar == 93
                                            || lastChar == 125
                                            || lastChar == 62
                                            || lastChar == 43
                                            || Character.getType(lastChar) == 28) {
                                        this.lastSpaceTime = 0L;
                                        // The two spaces are replaced by the period code point
                                        // from settings followed by one space.
                                        this.session.editor.deleteSurroundingText(2, 0);
                                        String periodSpace = new String(new int[]{spaceSettings.getPeriodCodePoint(), 32}, 0, 2);
                                        this.session.editor.commitText(periodSpace, 1, true);
                                        this.cancelPending();
                                        periodInserted = true;
                                    }
                                }
                            }
                        }
                    }

                    if (periodInserted) {
                        this.session.spaceState = 1;
                    } else if (this.session.suggestions == null || settings.getDefaultSuggestions() != this.session.suggestions) {
                        this.session.spaceState = 3;
                    }
                }

                this.lastSpaceTime = event.eventTime;
            } else {
                // An x coordinate of -2 marks a key without a touch position. Only such keys
                // trigger the space handling below for states 2 and 3.
                boolean noCoordinate = -2 == event.x;
                boolean swapSpace = false;

                // A newline in spaceState 2 removes one space right before the cursor.
                if (10 == codePoint && 2 == this.session.spaceState) {
                    TextEditor we_editor = this.session.editor;
                    if (32 == we_editor.getCodePointBeforeCursor()) {
                        we_editor.deleteSurroundingText(1, 0);
                    }
                } else {
                    int state = this.session.spaceState;
                    if ((3 == state || 2 == state) && noCoordinate) {
                        SettingsService punctuationSettings = (SettingsService) ServiceManager2.getService(type);
                        // Punctuation not usually preceded by space either swaps with the
                        // preceding space (if usually followed by one) or deletes it.
                        if (!punctuationSettings.isUsuallyPrecededBySpace(codePoint)) {
                            if (punctuationSettings.isUsuallyFollowedBySpace(codePoint)) {
                                swapSpace = true;
                            } else {
                                TextEditor editor = this.session.editor;
                                if (32 == editor.getCodePointBeforeCursor()) {
                                    editor.deleteSurroundingText(1, 0);
                                }
                            }
                        }
                    }
                }

                // 把“空格+标点”换成“标点+空格”
                if (swapSpace) {
                    CharSequence before = this.session.editor.getTextBeforeCursor(2);
                    // For text " ." before the cursor, the two characters are deleted and ". " is
                    // committed, so the space ends up after the punctuation.
                    if (before != null && before.length() == 2 && before.charAt(0) == ' ') {
                        this.session.editor.deleteSurroundingText(2, 0);
                        String swapped = before.charAt(1) + " ";
                        this.session.editor.commitText(swapped, 1, true);
                    }
                    this.session.spaceState = 2;
                } else if (4 == this.session.spaceState && settings.isUsuallyFollowedBySpace(event.codePoint)) {
                    this.session.spaceState = 4;
                }

                // Any separator other than a space clears the current suggestions.
                this.session.suggestions = SuggestionResults.EMPTY;
            }
        }

        this.dirty = true;
        this.refresh();
        this.session.spaceState = 0;
    }

    /**
     * Reads at most 1024 characters before the cursor. Null text marks both selection ends as
     * unknown (-1).
     */
    public final void updateTextLength() {
        CharSequence text = this.session.editor.getTextBeforeCursor(1024);

        if (text == null) {
            this.session.selectionEnd = -1;
            this.session.selectionStart = -1;
        } else {
            int len = text.length();

            // The length is used only when it exceeds the stored start or both are under 1024. A
            // stored start of 2000 with 1024 characters read stays 2000, because the read is
            // capped.
            if (len > this.session.selectionStart || (len < 1024 && this.session.selectionStart < 1024)) {
                this.session.selectionStart = len;
                this.session.selectionEnd = len;
            }
        }
    }

    /**
     * Splits on "x" like expandRepeatedPattern. For a word longer than 2 characters that splits
     * into two parts, only the part before the "x" goes to TextFitter.splitIntoUnits; otherwise
     * the whole word does.
     */
    public final void logWord(final String word) {
        if (word.length() > 2) {
            final String[] split = word.split("x");
            if (split.length == 2) {
                final String newWordPre = split[0];
                TextFitter.splitIntoUnits(newWordPre);
                return;
            }
            TextFitter.splitIntoUnits(word);
            return;
        }
        TextFitter.splitIntoUnits(word);
    }

    // 光标前的文本像网址（www.、//、带点的路径）时不补空格
    public final void appendSpaceIfNeeded() {
        SettingsService set = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);

        // Needs both the auto-space setting and recorrection. Empty preceding text always gets a
        // space.
        if (set.getSpacingConfig().autoSpace && set.isRecorrectionEnabled()) {
            String editorText = this.session.getPrecedingText();
            int len = editorText.length();
            boolean no_needed = false;

            if (len != 0) {
                int plen = len;
                int d_num = 0;
                boolean has_Site = false;
                int char_now = 0;
                int w_num = 0;
                boolean GoUrl = false;

                // Scans backwards over code points from '.' (46) to 'z' (122) and stops at the
                // first one outside that range, for example a space or ':'.
                while (plen > 0) {
                    char_now = Character.codePointBefore(editorText, plen);

                    if (char_now > 122 || char_now < 46) {
                        break;
                    }

                    if (46 == char_now) {
                        has_Site = true;
                    }

                    if (47 == char_now) {
                        ++d_num;
                        if (d_num == 2) {
                            no_needed = true;
                            break;
                        }

                        GoUrl = true;
                    } else {
                        d_num = 0;
                    }

                    if (119 == char_now) {
                        ++w_num;
                    } else {
                        w_num = 0;
                    }

                    plen = Character.offsetByCodePoints(editorText, plen, -1);
                }

                // No space is added when the scanned run starts with "www" and has a dot, when it
                // starts with one slash at the text start or after whitespace (such as "/path"),
                // or when it has both a dot and a slash.
                if (!((w_num < 3 || !has_Site) && (d_num != 1 || plen != 0 && !Character.isWhitespace(char_now)) && (!has_Site || !GoUrl))) {
                    no_needed = true;
                }
            }

            if (!no_needed) {
                this.commitCodePoint(32);
            }
        }
    }

    // 按操作类型更新历史词典或屏蔽词典中的词条
    public final void updateDictionaryEntry(String word, int act) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        if (!((SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING)).isAutoCorrectEnabled()) {
            return;
        }

        KeyboardState keyboard = this.session.keyboard;
        int capsMode = keyboard.capsMode;
        // The word is lowercased under the same caps rule as learnWord, so it matches what
        // learnWord stored.
        String target = (capsMode == 7 || capsMode == 5) && !keyboard.isCapsLocked()
                ? word.toLowerCase(LocaleHolder.INSTANCE.getLocale()) : word;

        DictionarySession dictSession = this.dictionary.createSession(this.session.keyboard, this.inputState, this.session.editor);
        DictionaryFacade facade = (DictionaryFacade) this.dictionary;

        if (act != 2 && !TextUtils.isEmpty(target)) {
            if (target.equals(facade.lastLearnedWord)) {
                com.android.inputmethod.core.dictionary.internal.ExpandableDictionary history =
                        (HistoryDictionary) facade.group.getDictionary("history");
                if (history != null) {
                    history.removeUnigramEntryDynamically(target);
                }
            }
            if (act == 3) {
                com.android.inputmethod.core.dictionary.internal.ExpandableDictionary blocking =
                        (BlockingDictionary) facade.group.getDictionary("blocking");
                if (blocking != null) {
                    WordContext context = dictSession.context;
                    int timestamp = Long.valueOf(System.currentTimeMillis() / 1000L).intValue();
                    // As in learnWord, words over 48 characters are not written.
                    if (target.length() <= 48) {
                        blocking.updateEntriesForWord(context, target, true, 1, timestamp);
                    }
                }
            }
        }
    }

    /**
     * Bumping requestSeq stops any RequestTask already running from publishing. A positive delay
     * sends message 1000 to the worker with that delay; zero only removes queued 1000 messages.
     */
    public final void scheduleUpdate(int delay_time) {
        StatsLogger.candidateShown = false;

        synchronized (this) {
            this.requestSeq++;
        }
        // The auto-correction is cleared until a new result message 2000 sets it again.
        this.session.keyboard.autoCorrection = null;
        if (delay_time > 0) {
            HandlerMessages.sendMessage(this.workerHandler, 1000, 0, null, delay_time);
        } else {
            HandlerMessages.removeMessages(this.workerHandler, 1000);
        }
    }

    /**
     * Cancels queued message 2009 on the UI handler and calls scheduleUpdate(0).
     */
    public final void refresh() {
        this.cancelPending();
        this.scheduleUpdate(0);
    }

    /**
     * Reads the composing flag before reset, because reset changes what isComposingWord reports,
     * and passes it to the editor with the given position.
     */
    public final void applyComposition(int lastKeyCode) {
        boolean tmp = this.session.keyboard.isComposingWord();
        this.session.keyboard.reset();
        this.inputState = InputState.EMPTY;

        this.session.editor.resetComposing(lastKeyCode, tmp);
    }

    public final void cancelPending() {
        HandlerMessages.removeMessages(this.uiHandler, 2009);
    }

    // 注册和注销监听器
    public final class ListenerHandler extends Handler {
        public ListenerHandler() {
            super();
        }

        @Override
        public final void handleMessage(Message msg) {
            int what = msg.what;
            if (what != 2016) {
                if (what == 2017) {
                    SuggestionController controller = SuggestionController.this;
                    Object obj = msg.obj;
                    if (obj != null && obj instanceof SuggestionListener) {
                        Iterator iterator = controller.listeners.iterator();

                        // The loop advances until an entry's target is the same object as obj, and
                        // returns if the list ends first. The remove then drops that entry.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                        } while (((WeakReference) iterator.next()).get() != obj);

                        iterator.remove();
                    }
                }
            } else {
                SuggestionController controller = SuggestionController.this;
                Object obj = msg.obj;
                if (obj != null && obj instanceof WeakReference) {
                    Reference reference = (WeakReference) obj;
                    if (reference.get() instanceof SuggestionListener) {
                        controller.listeners.add(reference);
                    }
                }
            }
        }
    }

    // 在后台线程中查询候选词
    public final class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            int what = msg.what;

            if (what != 1000) {
                if (what != 1005) {
                    if (what != 1008) {
                        if (what == 2018) {
                            SuggestionController controller = SuggestionController.this;
                            SettingsService settings = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);

                            if (settings.isRecorrectionEnabled()) {
                                InputSession current = controller.session;
                                int start = current.selectionStart;
                                // A word at the cursor is looked up only when the selection is a
                                // single non-negative caret and the editor can restore words.
                                if (start == current.selectionEnd && start >= 0 && current.editor.canRestoreWords()) {
                                    controller.updateTextLength();
                                    WordAtCursor range = controller.session.editor.getWordRangeAtCursor(settings.getScriptId(), true);
                                    if (range != null) {
                                        HandlerMessages.sendMessage(controller.uiHandler, 2005, 0, range, 0);
                                    }
                                }
                            }
                        }
                    } else {
                        SuggestionController controller = SuggestionController.this;
                        String text = controller.session.getEditorText();
                        HandlerMessages.sendMessage(controller.uiHandler, 2016, 0, text, 0);
                    }
                } else {
                    SuggestionController controller = SuggestionController.this;
                    TouchPoints points = (TouchPoints) msg.obj;
                    KeyboardState keyboard = controller.session.keyboard;
                    TouchPoints target = keyboard.touchPoints;
                    // The gesture arrays are copied into the keyboard's own TouchPoints, and the
                    // word is marked as a gesture for the commit logic.
                    target.xs.copyFrom(points.xs);
                    target.ys.copyFrom(points.ys);
                    target.pointerIds.copyFrom(points.pointerIds);
                    target.times.copyFrom(points.times);
                    keyboard.isGesture = true;
                    // With arg1 -1 and a layout, results skip the request check: an empty top word
                    // goes out as 2000, any other as 2007, which composes it.
                    if (msg.arg1 == -1 && controller.keyboardLayout != null) {
                        SuggestionResults results;

                        if (controller.dictionary == null) {
                            results = SuggestionResults.EMPTY;
                        } else {
                            DictionarySession ds = controller.dictionary.createSession(controller.session.keyboard,
                                    controller.inputState, controller.session.editor);
                            int[] emptyInts = new int[0];
                            ProximityInfo proximityInfo = controller.keyboardLayout.proximityInfo;
                            results = ((DictionaryFacade) controller.dictionary).getSuggestions(controller.session.keyboard,
                                    controller.session.editor, ds, proximityInfo, emptyInts, msg.arg1);
                        }

                        if (results != null) {
                            if (TextUtils.isEmpty(results.isEmpty() ? null : results.getWord(0))) {
                                HandlerMessages.sendMessage(controller.uiHandler, 2000, 0, results, 0);
                            } else {
                                HandlerMessages.sendMessage(controller.uiHandler, 2007, 0, results, 0);
                            }
                        }
                    } else {
                        // Otherwise a new request number is taken, which cancels older requests.
                        // Publishing with flag true makes listeners receive true with the results.
                        int seq;
                        synchronized (controller) {
                            seq = ++controller.requestSeq;
                        }
                        controller.new RequestTask(seq).publish(controller.getSuggestions2(msg.arg1), true);
                    }
                }
            } else {
                // Uses the requestSeq current when the message is handled, so a scheduleUpdate
                // during the query stops these results.
                SuggestionController controller = SuggestionController.this;
                controller.new RequestTask(controller.requestSeq).publish(controller.getSuggestions2(-1), false);
            }
        }
    }

    // 一次候选请求；只发布最新一次请求的结果
    public final class RequestTask {
        public int seq;

        public RequestTask(int seq) {
            this.seq = seq;
            SystemClock.elapsedRealtime();
        }

        /**
         * Drops results when requestSeq has changed since construction or when results are null.
         * flag becomes arg1 of message 2000.
         */
        public final void publish(SuggestionResults results, boolean flag) {
            int seq = this.seq;
            SuggestionController controller = SuggestionController.this;

            if (seq != controller.requestSeq) {
                return;
            } else if (results == null) {
                return;
            }

            String word = controller.session.keyboard.getTypedWord();

            // A correction is counted when auto-correct is on and the second item is not just a
            // longer form of the typed word.
            if (results.willAutoCorrect && results.size() > 1 && !StatsLogger.isStrictPrefix(word, results.getItem(1).word)) {
                StatsLogger.correctionCount++;
                StatsTrace.print(StringBuilderFactory.create("纠错--次数: "), StatsLogger.correctionCount);
            }

            // 只统计前三个候选
            for (int i = 0; i < 3 && i < results.size(); ++i) {
                SuggestionResults.Item item = results.getItem(i);
                if (StatsLogger.isStrictPrefix(word, item.word)) {
                    StatsLogger.completionCount++;
                    StatsTrace.print(StringBuilderFactory.create("补全--次数: "), StatsLogger.completionCount);
                }

                com.android.inputmethod.core.dictionary.internal.Dictionary dict = item.sourceDict;
                if (dict != null && dict.mDictType.equals("main_emoji")) {
                    String day = DayNumSet.INSTANCE.getCurrentDay();
                    if (!TextUtils.isEmpty(day) && CounterCache.entries.get(day) == null) {
                        CounterCache.Entry entry = new CounterCache.Entry();
                        CounterCache.entries.put(day, entry);
                    }
                }
            }

            HandlerMessages.sendMessage(SuggestionController.this.uiHandler, 2000, flag ? 1 : 0, results, 0);
        }
    }

    // 在主线程中更新输入框并通知监听器
    public final class UiHandler extends Handler {
        public UiHandler() {
            super();
        }

        @Override
        public final void handleMessage(Message msg) {
            ServiceType type = ServiceType.SERVICE_SETTING;
            if (ProcessState.isRestricted()) {
                int what = msg.what;
                boolean flag;

                // In a restricted process only messages 2000, 2005, 2007, 2009, 2011 and 2016 are
                // handled; every other code is dropped.
                if (what != 2000 && what != 2005 && what != 2007 && what != 2009 && what != 2011 && what != 2016) {
                    flag = false;
                } else {
                    flag = true;
                }

                if (!flag) {
                    return;
                }
            }

            int what = msg.what;
            String word = null;
            CharSequence text = null;

            switch (what) {
                case 2000: {
                    SuggestionController controller = SuggestionController.this;
                    SuggestionResults results = (SuggestionResults) msg.obj;
                    controller.session.suggestions = results;

                    // The second item becomes the pending auto-correction, which
                    // commitAutoCorrection commits on the next separator.
                    if (results.willAutoCorrect) {
                        if (results.size() > 1) {
                            String correction = results.getWord(1);
                            controller.session.keyboard.autoCorrection = correction;
                        }

                        InputSession current = controller.session;
                        TextEditor editor = current.editor;
                        String typed = current.keyboard.getTypedWord();
                        CharSequence composing = typed;
                        InputMethodService service = controller.session.service;

                        if (!TextUtils.isEmpty(composing)) {
                            // A SuggestionSpan marks the composing text only when
                            // SuggestionSpanCompat.autoCorrectionFlag is available; otherwise the
                            // plain typed word is set again.
                            Integer candParam = SuggestionSpanCompat.autoCorrectionFlag;
                            if (candParam != null) {
                                SpannableString spannable = new SpannableString(composing);
                                spannable.setSpan(new SuggestionSpan(service, new String[0], candParam.intValue()), 0,
                                        typed.length(), 289);
                                composing = spannable;
                            }
                        }

                        editor.setComposingText(composing);
                    }

                    // Listeners get the results only while suggestions are enabled, even though
                    // the session already stores them.
                    if (((SettingsService) ServiceManager2.getService(type)).isSuggestionsEnabled()) {
                        Iterator iterator = controller.listeners.iterator();

                        while (iterator.hasNext()) {
                            Reference reference = (WeakReference) iterator.next();
                            if (reference.get() != null) {
                                ((SuggestionListener) reference.get()).onSuggestionsUpdated(results, msg.arg1 == 1);
                            }
                        }
                    }
                    break;
                }

                case 2003: {
                    Iterator iterator = SuggestionController.this.listeners.iterator();

                    while (iterator.hasNext()) {
                        Reference reference = (WeakReference) iterator.next();
                        if (reference.get() != null) {
                            SuggestionListener listener = (SuggestionListener) reference.get();
                            SuggestionResults results = (SuggestionResults) msg.obj;
                            listener.onSuggestionsReset();
                        }
                    }
                    break;
                }

                // 光标处已有的词重新进入组词，并列出其建议
                case 2005: {
                    SuggestionController controller = SuggestionController.this;
                    SettingsService settings = (SettingsService) ServiceManager2.getService(type);
                    if (!settings.isRecorrectionEnabled()) {
                        break;
                    }

                    Object obj = msg.obj;
                    WordAtCursor information;
                    if (obj != null && obj instanceof WordAtCursor) {
                        information = (WordAtCursor) obj;
                    } else {
                        information = null;
                    }

                    // textLen is the number of word characters before the cursor. A value larger
                    // than selectionStart means the word cannot be placed in the editor, so
                    // nothing is done.
                    if (information != null && information.word.length() > 0) {
                        int textLen = information.cursor - information.start;
                        if (textLen > controller.session.selectionStart) {
                            break;
                        }

                        ArrayList list = new ArrayList<>();
                        String typed = information.word.toString();
                        int firstChar = typed.codePointAt(0);

                        // Words starting with an apostrophe or hyphen are not restored, matching
                        // the rule in onKeyEvent.
                        if ((Character.isLetter(firstChar) || settings.isWordConnector(firstChar))
                                && 39 != firstChar && 45 != firstChar) {
                            CharSequence source = information.text;
                            SuggestionSpan[] spans;

                            if (source instanceof Spanned && information.word instanceof Spanned) {
                                Spanned spanned = (Spanned) source;
                                // Spans overlapping one character beyond the word on each side are
                                // collected.
                                spans = spanned.getSpans(information.start - 1, information.end + 1, SuggestionSpan.class);
                                int index = 0;
                                int kept = 0;
                                for (; index < spans.length; index++) {
                                    SuggestionSpan span = spans[index];
                                    if (span != null) {
                                        int spanStart = spanned.getSpanStart(span);
                                        int spanEnd = spanned.getSpanEnd(span);
                                        // 合并重复的 span 范围
                                        for (int other = index + 1; other < spans.length; other++) {
                                            // Equal spans are merged into one range and the copies
                                            // set to null. Only spans whose merged range exactly
                                            // matches the word are moved to the front.
                                            if (span.equals(spans[other])) {
                                                spanStart = Math.min(spanStart, spanned.getSpanStart(spans[other]));
                                                spanEnd = Math.max(spanEnd, spanned.getSpanEnd(spans[other]));
                                                spans[other] = null;
                                            }
                                        }
                                        if (spanStart == information.start && spanEnd == information.end) {
                                            spans[kept] = spans[index];
                                            kept++;
                                        }
                                    }
                                }
                                if (kept != index) {
                                    spans = Arrays.copyOfRange(spans, 0, kept);
                                }
                            } else {
                                spans = new SuggestionSpan[0];
                            }

                            int len = spans.length;
                            int idx = 0;
                            for (int i = 0; i < len; ++i) {
                                for (String est : spans[i].getSuggestions()) {
                                    // idx counts every span suggestion, skipped ones included. Two
                                    // suggestions that both differ from the typed word get scores
                                    // 17 and 16.
                                    idx++;
                                    if (!TextUtils.equals(est, typed)) {
                                        list.add(new SuggestionResults.Item(
                                                est,
                                                "",
                                                18 - idx,
                                                9,
                                                com.android.inputmethod.core.dictionary.internal.Dictionary.DICTIONARY_RESUMED,
                                                -1,
                                                -1
                                        ));
                                    }
                                }
                            }

                            controller.session.keyboard.setComposingWord(typed, controller.keyboardLayout);
                            // The keyboard cursor is set in code points, counted over the textLen
                            // characters before the cursor.
                            controller.session.keyboard.cursorPosition = typed.codePointCount(0, textLen);

                            InputSession current = controller.session;
                            TextEditor editor = current.editor;
                            int start = current.selectionStart - textLen;
                            int selectionEnd = current.selectionEnd;
                            // Word positions are moved into editor coordinates. For start 3,
                            // cursor 5, end 8 and selection 10, textLen is 2 and the region is 8
                            // to 13.
                            int end = information.end - information.cursor + selectionEnd;
                            InputConnection connection = editor.inputConnection;
                            String content = "";
                            if (connection != null) {
                                ExtractedText extractedText = editor.inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                                if (extractedText == null) {
                                    text = "";
                                } else {
                                    text = extractedText.text;
                                }
                            }
                            if (text != null) {
                                content = text.toString();
                            }
                            editor.clearComposingBuffer();
                            if (!TextUtils.isEmpty(content)) {
                                try {
                                    // The composing buffer takes the word region and the text
                                    // before it is stored separately. Any exception, such as
                                    // indexes outside the extracted text, leaves both as they are.
                                    editor.composingBuffer.append(content.subSequence(start, end));
                                    editor.setTextBefore(content.subSequence(0, start));
                                } catch (Exception e) {}
                            }
                            if (editor.inputConnection != null) {
                                editor.inputConnection.setComposingRegion(start, end);
                            }
                            controller.session.keyboard.getTypedWord();

                            // With no usable span suggestions the word stays composing, and only
                            // scheduleUpdate(0) runs.
                            if (list.isEmpty()) {
                                controller.scheduleUpdate(0);
                                break;
                            }

                            // The restored list becomes the session's suggestions, and listeners
                            // get it with flag false.
                            SuggestionResults r = new SuggestionResults(list, true, false, false);
                            controller.session.suggestions = r;

                            Iterator iterator = controller.listeners.iterator();

                            while (iterator.hasNext()) {
                                Reference reference = (WeakReference) iterator.next();
                                if (reference.get() != null) {
                                    ((SuggestionListener) reference.get()).onSuggestionsUpdated(r, false);
                                }
                            }
                        }
                    }
                    break;
                }

                case 2006: {
                    SuggestionController.this.updateTextLength();
                    break;
                }

                // 把候选的首词作为组词显示
                case 2007: {
                    SuggestionController controller = SuggestionController.this;
                    SuggestionResults results = (SuggestionResults) msg.obj;

                    if (!results.isEmpty()) {
                        word = results.getWord(0);
                        text = word;
                    }
                    controller.session.editor.beginBatchEdit();
                    if (4 == controller.session.spaceState) {
                        controller.appendSpaceIfNeeded();
                    }

                    SettingsService settings = (SettingsService) ServiceManager2.getService(type);
                    if (settings.isMultiWordSuggestion()) {
                        // With multi-word suggestions, everything up to and including the last
                        // space is committed. For "see you later", "see you " is committed and
                        // "later" is composed.
                        int index = word.lastIndexOf(32) + 1;
                        if (index != 0) {
                            controller.session.editor.commitText(word.substring(0, index), 1, true);
                        }
                        String last = word.substring(index);
                        controller.session.keyboard.setTypedWord(last);
                        controller.session.editor.setComposingText(last);
                    } else {
                        controller.session.keyboard.setTypedWord(word);
                        controller.session.editor.setComposingText(text);
                    }
                    controller.dirty = true;

                    controller.session.editor.endBatchEdit();
                    InputSession current = controller.session;
                    current.suggestions = results;
                    // spaceState 4 makes the next letter key or tapped candidate go through
                    // appendSpaceIfNeeded.
                    current.spaceState = 4;

                    if (settings.isSuggestionsEnabled()) {
                        controller.session.getEditorText();
                        Iterator iterator = controller.listeners.iterator();

                        while (iterator.hasNext()) {
                            Reference reference = (WeakReference) iterator.next();

                            if (reference.get() != null) {
                                ((SuggestionListener) reference.get()).onSuggestionsUpdated(results, msg.arg1 == 1);
                                // When the feature flag is on, each listener also gets
                                // onInputViewUpdated after its results.
                                if (FeatureFlags.isSolreRaEnabled()) {
                                    SuggestionListener listener = (SuggestionListener) reference.get();
                                    controller.session.service.getCurrentInputEditorInfo();
                                    listener.onInputViewUpdated();
                                }
                            }
                        }
                    }
                    break;
                }

                case 2009: {
                    SuggestionController controller = SuggestionController.this;
                    int capsMode = controller.session.getCursorCapsMode();
                    int state = controller.session.getEditorState();
                    Iterator iterator = controller.listeners.iterator();

                    while (iterator.hasNext()) {
                        Reference reference = (WeakReference) iterator.next();
                        if (reference.get() != null) {
                            ((SuggestionListener) reference.get()).onEditorStateChanged(capsMode, state);
                        }
                    }
                    break;
                }

                // 交给监听器处理，第一个处理了的监听器结束分发
                case 2010: {
                    SuggestionController controller = SuggestionController.this;
                    controller.session.editor.finishComposingText();
                    Iterator it = controller.listeners.iterator();

                    while (it.hasNext()) {
                        Reference next = (WeakReference) it.next();
                        if (next.get() == null) {
                            continue;
                        }

                        Object obj = msg.obj;
                        // A text message goes to handleText, otherwise arg1 goes to handleKeyCode.
                        // The first listener that returns true ends the dispatch.
                        if (obj != null ? ((SuggestionListener) next.get()).handleText((String) obj)
                                : ((SuggestionListener) next.get()).handleKeyCode(msg.arg1)) {
                            break;
                        }
                    }

                    // Whether or not a listener handled it, composing is reset and queued message
                    // 2009 is cancelled.
                    controller.applyComposition(controller.session.selectionStart);
                    controller.cancelPending();
                    break;
                }

                case 2011: {
                    SuggestionController controller = SuggestionController.this;
                    Iterator it = controller.listeners.iterator();

                    while (it.hasNext()) {
                        Reference next = (WeakReference) it.next();
                        if (next.get() != null) {
                            ((SuggestionListener) next.get()).onUpdate();
                        }
                    }
                    break;
                }

                case 2012: {
                    SuggestionController controller = SuggestionController.this;
                    Iterator it = controller.listeners.iterator();

                    while (it.hasNext()) {
                        Reference reference = (WeakReference) it.next();
                        if (reference.get() != null) {
                            ((SuggestionListener) reference.get()).onClear();
                        }
                    }
                    break;
                }

                // Sent by the worker for message 1008. Listeners get only the notification; the
                // text itself is not passed on.
                case 2016: {
                    SuggestionController controller = SuggestionController.this;
                    Object obj = msg.obj;
                    if (obj != null) {
                        String editorText = (String) obj;
                    }
                    Iterator it = controller.listeners.iterator();

                    while (it.hasNext()) {
                        Reference reference = (WeakReference) it.next();
                        if (reference.get() != null) {
                            SuggestionListener listener = (SuggestionListener) reference.get();
                            controller.session.service.getCurrentInputEditorInfo();
                            listener.onEditorTextChanged();
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }
}
