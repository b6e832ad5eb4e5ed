/*
 * Wraps an optional holder for an Android LogSessionId used in media metrics. The no-argument
 * constructor stores no holder and asserts that the SDK is below 31, while the other constructor
 * accepts any holder, including null.
 */
package app.playback;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;

import java.util.Objects;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class MetricsSession {
    @Nullable
    public final SessionHolder holder;

    static {
        if (Util.SDK_INT < 31) {
            new MetricsSession();
        } else {
            SessionHolder none = SessionHolder.NONE;
        }
    }

    public MetricsSession() {
        this(null);
        Assertions.checkState(Util.SDK_INT < 31);
    }

    /**
     * Requires a holder, so a session built with the no-argument constructor throws
     * NullPointerException here.
     */
    public final LogSessionId getSessionId() {
        SessionHolder sessionHolder = this.holder;
        Objects.requireNonNull(sessionHolder);
        return sessionHolder.sessionId;
    }

    public MetricsSession(@Nullable SessionHolder sessionHolder) {
        this.holder = sessionHolder;
    }

    public static final class SessionHolder {
        /**
         * Shared holder for LogSessionId.LOG_SESSION_ID_NONE.
         */
        public static final SessionHolder NONE = new SessionHolder(LogSessionId.LOG_SESSION_ID_NONE);
        public final LogSessionId sessionId;

        public SessionHolder(LogSessionId sessionId) {
            this.sessionId = sessionId;
        }
    }
}
