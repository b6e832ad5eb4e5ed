/*
 * Collects typing statistics in static counters and sets up the listeners that the stats code
 * relies on. initialize wires lifecycle, display, HDMI and screen-state listeners once, guarded by
 * statsConfig, so repeated calls do nothing. Each record method bumps one counter and prints it
 * through StatsTrace. The two auto-fill recorders also store lastOperation, so a following
 * recordBackspace credits the matching backspace counter. shouldSample and reportOverflow read
 * EventConfig and WordConfig to decide whether an event is kept and whether a one-off threshold
 * report is sent; md5 and isStrictPrefix are standalone helpers.
 */
package input.stats;

import activation.ActivationState;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import session.ContextProvider;
import com.android.inputmethod.core.dictionary.internal.Dictionary;
import appcontext.AppContextHolder;

import common.Preconditions;
import app.tasks.StringBuilderFactory;

import debug.StatsTrace;

import display.DisplayInfo;
import display.HdmiReceiver;

import app.feature.EventConfig;
import app.feature.WordConfig;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.Random;

import observer.ContextObserver;

import report.EventReporter;

import session.ActivityStateTracker;
import session.SessionState;
import session.ContextReference;
import session.ForegroundState;
import session.LifecycleTracker;
import session.ScreenReceiver;
import session.SessionRegistry;

import store.DebugLog;

import config.AppConfig;

public final class StatsLogger {
    /**
     * Code of the last commit kind, read by recordBackspace: codes 0 to 7 each select a backspace
     * counter, and any other value makes recordBackspace reset it to -1. Within this class only
     * recordSpaceAutoFill sets 1 and recordSeparatorAutoFill sets 2.
     */
    public static int lastOperation = -1;

    public static int perfectCommitCount = 0;
    public static int separatorAutoFillCount = 0;
    public static int spaceAutoFillCount = 0;
    public static int separatorCommitCount = 0;
    public static int correctionCount;
    public static int completionCount;
    public static int completionClickCount;
    public static int correctionClickCount;
    public static int spaceCorrectionCount;
    public static int symbolCorrectionCount;
    public static int backspaceSymbolCount = 0;
    public static int backspaceCompleteCount = 0;
    public static int backspaceSymbolCount2 = 0;
    public static int backspaceCorrectSpaceCount = 0;
    public static int backspaceCorrectClickCount = 0;
    public static int backspaceCorrectSymbolCount = 0;
    public static int backspaceAssociatedCount = 0;
    public static int backspacePreAssociatedCount = 0;
    public static int predictionClickCount;
    public static int prePredictionClickCount;
    public static int candidateCount = 0;
    public static int separatorClickCount = 0;
    public static int emojiClickCount = 0;
    public static int dictDlCount = 0;
    public static int hotCount = 0;
    public static int ngramCount = 0;
    public static int historyCount = 0;
    public static int userCount = 0;
    /**
     * Set by recordCandidateShown; nothing in this class clears it.
     */
    public static boolean candidateShown = false;

    // Activates once: registers lifecycle, display, HDMI and screen-state listeners.
    public static void initialize(final Context context) {
        // The activated flag is set before any registration, so every later call skips the whole
        // block, including a call made during setup.
        ActivationState state = statsConfig;
        Context applicationContext = context.getApplicationContext();
        // A null application context fails here, before any shared state changes.
        Preconditions.checkNotNull(applicationContext, "Application Context cannot be null");
        if (!state.activated) {
            state.activated = true;
            SessionRegistry registry = SessionRegistry.getInstance();
            Objects.requireNonNull(registry.settings);
            SessionState stateHolder = new SessionState();
            ContextProvider provider = registry.provider;
            Handler handler = new Handler();
            Objects.requireNonNull(provider);
            // new Handler() binds to the calling thread's Looper, so initialize has to run on a
            // thread that has one, or this line throws.
            registry.observer = new ContextObserver(handler, applicationContext, stateHolder, registry);
            LifecycleTracker lifecycleTracker = LifecycleTracker.instance;
            // Activity lifecycle callbacks can only be registered on an Application. With any
            // other context type, both registrations below are skipped, while the receivers are
            // still registered.
            boolean isApplication = applicationContext instanceof Application;
            if (isApplication) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleTracker);
            }
            DisplayInfo.uiModeManager = (UiModeManager) applicationContext.getSystemService(Context.UI_MODE_SERVICE);
            WindowManager windowManager = DisplayInfo.windowManager;
            // DisplayInfo fields are static, so the values set here are shared by every reader.
            DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
            DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
            applicationContext.registerReceiver(new HdmiReceiver(), hdmiFilter);
            AppContextHolder.getInstance().init(applicationContext);
            ForegroundState foregroundState = ForegroundState.instance;
            // ForegroundState keeps its own started flag, so this block is skipped if it was
            // already started.
            if (!foregroundState.started) {
                ActivityStateTracker tracker = foregroundState.tracker;
                Objects.requireNonNull(tracker);
                if (isApplication) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(tracker);
                }
                ActivityStateTracker currentTracker = foregroundState.tracker;
                // listener and enabled are set before the initial state is computed and passed to
                // onStateChanged; lastState then copies that same state.
                currentTracker.listener = foregroundState;
                currentTracker.enabled = true;
                currentTracker.onStateChanged(currentTracker.current = currentTracker.computeState());
                foregroundState.lastState = foregroundState.tracker.current;
                foregroundState.started = true;
            }
            // Only a weak reference to the application context is kept here.
            ContextReference.instance.reference = new WeakReference<>(applicationContext);
            IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            // One receiver handles both the screen-off and the screen-on broadcasts.
            applicationContext.registerReceiver(new ScreenReceiver(), screenFilter);
        }
    }

    /**
     * True only when s is non-empty, shorter than target, and starts target. ("ab", "abc") is
     * true, ("abc", "abc") is false, and null or empty on either side is false.
     */
    public static boolean isStrictPrefix(String s, String target) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(target)) {
            return false;
        }
        if (s.length() >= target.length()) {
            return false;
        }
        return target.startsWith(s);
    }

    /**
     * With an empty allowed list, blocked names are dropped; with a non-empty allowed list,
     * neither list is checked further. Names without a sample rate are always kept. A rate r from
     * 0 to 1000 keeps the event when a draw from 0 to 999 is below r: r = 250 keeps about a
     * quarter, 0 keeps none and 1000 keeps all. A rate outside that range drops the event.
     */
    public static boolean shouldSample(String eventName) {
        if (EventConfig.instance.allowedEvents.isEmpty()) {
            if (EventConfig.instance.blockedEvents.contains(eventName))
                return false;
            if (!EventConfig.instance.sampleRates.containsKey(eventName))
                return true;
        } else {
            if (!EventConfig.instance.sampleRates.containsKey(eventName))
                return true;
        }

        int sample = EventConfig.instance.sampleRates.get(eventName);
        final int MAX = 1000;
        if (sample < 0 || sample > MAX) {
            // invalid sample value
            return false;
        }

        Random random = new Random();
        random.setSeed(System.currentTimeMillis());

        return random.nextInt(MAX) < sample;
    }

    /**
     * For "word" and "operate", returns early if the matching DebugLog flag is already set or if
     * the count is below its threshold; otherwise it sets the flag and reports. Any other sdkType
     * skips both checks and is always reported. For example, "operate" with threshold 500 gives
     * "threshold=500up_sdk_type=operate", and "word" with 300 gives
     * "threshold300up_sdk_type=word".
     */
    public static void reportOverflow(final String sdkType, Context context) {
        String type = "";
        if (sdkType.equals("word")) {
            if (DebugLog.getBoolean(AppContextHolder.getInstance().getContext(), false, "DAY_WORD_OVER_FLOW")) {
                return;
            }
            int count = AppConfig.wordCount();
            if (count < WordConfig.instance.sizeThreshold) {
                return;
            }
            type += "threshold" + WordConfig.instance.sizeThreshold;
            DebugLog.putBoolean(context, true, "DAY_WORD_OVER_FLOW");
        } else if (sdkType.equals("operate")) {

            if (DebugLog.getBoolean(AppContextHolder.getInstance().getContext(), false, "DAY_EVENT_OVER_FLOW")) {
                return;
            }

            int count = AppConfig.eventCount();
            if (count < EventConfig.instance.eventThreshold) {
                return;
            }
            type += "threshold=" + EventConfig.instance.eventThreshold;
            DebugLog.putBoolean(context, true, "DAY_EVENT_OVER_FLOW");
        }
        String content = type +
                "up_sdk_type=" +
                sdkType;

        EventReporter reporter = EventReporter.getInstance(context);
        Objects.requireNonNull(reporter);
        try {
            // The content's hashCode is passed as the second argument, so identical content gives
            // the same value. Any failure inside report is printed and swallowed.
            reporter.report(content, String.valueOf(content.hashCode()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Hex MD5 of the string's bytes in the platform default charset. Null or empty input, or a
     * missing MD5 provider, gives an empty string.
     */
    public static String md5(final String content) {
        if (content == null || content.isEmpty()) {
            return "";
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking turns the signed byte into 0 to 255. Values below 16 get a leading zero
                // so each byte takes two digits: 0x0a becomes "0a", giving 32 characters for the
                // 16-byte digest.
                int byteVal = digest[i] & 0xff;
                if (byteVal < 0x10) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(byteVal));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }


    public static void recordSeparatorAutoFill() {
        separatorAutoFillCount += 1;
        lastOperation = 2;
        StatsTrace.print(StringBuilderFactory.create("分隔符--补全---上屏: "), separatorAutoFillCount);
    }

    public static void recordSpaceAutoFill() {
        spaceAutoFillCount += 1;
        lastOperation = 1;
        StatsTrace.print(StringBuilderFactory.create("空格--补全---上屏: "), spaceAutoFillCount);
    }

    /**
     * Codes 0 to 7 add to their counter and leave lastOperation as it is; any other code counts
     * nothing and resets lastOperation to -1.
     */
    public static void recordBackspace() {
        switch (lastOperation) {
            case 0:
                backspaceCompleteCount += 1;
                StatsTrace.print(StringBuilderFactory.create("回删--补全: "), backspaceCompleteCount);
                break;
            case 1:
                backspaceSymbolCount += 1;
                StatsTrace.print(StringBuilderFactory.create("回删--补全--符号: "), backspaceSymbolCount);
                break;
            case 2:
                backspaceSymbolCount2 += 1;
                StatsTrace.print(StringBuilderFactory.create("回删--补全--符号: "), backspaceSymbolCount2);
                break;
            case 3:
                backspaceCorrectClickCount += 1;
                StatsTrace.print(StringBuilderFactory.create("回删--纠错--点击: "), backspaceCorrectClickCount);
                break;
            case 4:
                backspaceCorrectSpaceCount += 1;
                StatsTrace.print(StringBuilderFactory.create("回删--纠错--空格: "), backspaceCorrectSpaceCount);
                break;
            case 5:
                backspaceCorrectSymbolCount += 1;
                StatsTrace.print(StringBuilderFactory.create("回删--纠错--符号: "), backspaceCorrectSymbolCount);
                break;
            case 6:
                backspaceAssociatedCount += 1;
                StatsTrace.print(StringBuilderFactory.create("回删--联想词: "), backspaceAssociatedCount);
                break;
            case 7:
                backspacePreAssociatedCount += 1;
                StatsTrace.print(StringBuilderFactory.create("回删--前-联想词: "), backspacePreAssociatedCount);
                break;
            default:
                lastOperation = -1;
        }
    }

    /**
     * Counts a committed word by its dictionary's type. "main" goes to the dl counter when fromDl
     * is true and to the ngram counter otherwise. A null dictionary or an unknown type is only
     * logged at verbose level.
     */
    public static void recordDictCommit(
            Dictionary dict,
            boolean fromDl) {
        if (dict == null) {
            logVerbose("dict type null");
            return;
        }
        switch (dict.mDictType) {
            case "hot":
                hotCount += 1;
                StatsTrace.print(StringBuilderFactory.create("dict type hot: "), hotCount);
                break;
            case "main":
                if (fromDl) {
                    dictDlCount += 1;
                    StatsTrace.print(StringBuilderFactory.create("dict type dl: "), dictDlCount);
                } else {
                    ngramCount += 1;
                    StatsTrace.print(StringBuilderFactory.create("dict type ngram: "), ngramCount);
                }
                break;
            case "user":
                userCount += 1;
                StatsTrace.print(StringBuilderFactory.create("dict type user: "), userCount);
                break;
            case "history":
                historyCount += 1;
                StatsTrace.print(StringBuilderFactory.create("dict type history: "), historyCount);
                break;
            default:
                logVerbose(StringBuilderFactory.create("dict type other: ").append(dict.mDictType).toString());
        }
    }


    public static void recordEmojiClick() {
        emojiClickCount += 1;
        StatsTrace.print(StringBuilderFactory.create("Emoji--点击: "), emojiClickCount);
    }

    public static void recordPerfectCommit() {
        perfectCommitCount += 1;
        StatsTrace.print(StringBuilderFactory.create("完美--点击---上屏: "), perfectCommitCount);
    }

    public static void recordSeparatorClick() {
        separatorClickCount += 1;
        StatsTrace.print(StringBuilderFactory.create("分隔符--点击: "), separatorClickCount);
    }

    public static void recordCandidateShown() {
        candidateCount += 1;
        candidateShown = true;
        StatsTrace.print(StringBuilderFactory.create("候选词--次数: "), candidateCount);
    }

    /**
     * Writes only when the InputCommit tag is loggable at VERBOSE, which Android's default level
     * of INFO does not allow.
     */
    public static void logVerbose(final String content) {
        if (Log.isLoggable("InputCommit", Log.VERBOSE)) {
            Log.v("InputCommit", content);
        }
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false.
     */
    public static void requireTrue(boolean require) {
        if (!require) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Once-only guard for initialize; its activated flag is shared process-wide.
     */
    public static ActivationState statsConfig = new ActivationState();
}
