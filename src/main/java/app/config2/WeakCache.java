/*
 * Base for caches that track listeners through weak references in a synchronized list, with a
 * last-update timestamp that starts at zero.
 */
package app.config2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 可缓存配置的基类
 */
public class WeakCache<T> {
    public static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);

    public final List<WeakReference<T>> items = Collections.synchronizedList(new ArrayList<WeakReference<T>>());
    public long lastUpdateMillis = 0;
}
