package app.ui.util;

import java.util.concurrent.CountDownLatch;

/**
 * The latch starts at 1, so one countDown releases all waiters; it cannot be re-armed.
 */
public final class LatchHolder {
    public CountDownLatch latch = new CountDownLatch(1);
}
