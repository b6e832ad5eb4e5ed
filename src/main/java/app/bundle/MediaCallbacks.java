/*
 * Seven identical stateless instances serve as extractor factories, Bundle decoders, a starter for
 * report monitoring and several one-line forwarders. Both extractor entry points ignore the URI
 * and headers and build a single ContainerExtractor. The f(boolean) path is the only one that
 * touches shared state: it sets a global enabled flag and starts a periodic detector check.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Assertions;

import com.applovin.impl.b7_2;
import com.applovin.impl.cp_2;
import com.applovin.impl.jx_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.we_2;
import com.applovin.impl.ws_2;
import com.applovin.impl.ye_2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.preferences.LocalThemeFragment;
import container.ContainerExtractor;
import appcontext.AppContextHolder;
import extractor.ExtractorsProvider;
import extractor.ExtractorsProviderDefaults;
import extractor.StreamExtractor;
import monitor.Detector;
import monitor.ReportHandler;
import player.PlaybackParams;
import player.PlayerBundleable;

public final class MediaCallbacks implements Bundleable.Creator, ExtractorsProvider, b7_2.b_2, o8_2, we_2.a_2, com.facebook.internal.d_2.a_2, PlayerBundleable.Creator, ActivityResultCallback {
    public static final MediaCallbacks FIRST = new MediaCallbacks();
    public static final MediaCallbacks SECOND = new MediaCallbacks();
    public static final MediaCallbacks THIRD = new MediaCallbacks();
    public static final MediaCallbacks FOURTH = new MediaCallbacks();
    public static final MediaCallbacks FIFTH = new MediaCallbacks();
    public static final MediaCallbacks SIXTH = new MediaCallbacks();
    public static final MediaCallbacks SEVENTH = new MediaCallbacks();

    public final StreamExtractor[] createExtractors() {
        // Builds a new array and extractor on every call, so callers never share extractor
        // instances.
        return new StreamExtractor[]{new ContainerExtractor()};
    }


    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        String key = androidx.media3.common.q_2.x;
        // Requires the int under o_2.n to be 3. A missing key reads as -1 and fails
        // Assertions.checkArgument, which throws IllegalArgumentException.
        Assertions.checkArgument(bundle.getInt(androidx.media3.common.o_2.n, -1) == 3);
        // When the x flag is false or absent, the no-argument constructor is used and the y key is
        // never read.
        return bundle.getBoolean(androidx.media3.common.q_2.x, false) ? new androidx.media3.common.q_2(bundle.getBoolean(androidx.media3.common.q_2.y, false)) : new androidx.media3.common.q_2();
    }

    @Override
    public final void f(final boolean b) {
        // A false argument does nothing.
        if (b) {
            final ReportHandler handler = ReportHandler.INSTANCE;
            synchronized (ReportHandler.class) {
                // getAndSet under the class lock means only the first true call made while enabled
                // is false runs this block. Repeated or concurrent calls see the flag already set
                // and skip it.
                if (!ReportHandler.enabled.getAndSet(true)) {
                    final AppContextHolder holder = AppContextHolder.INSTANCE;
                    if (AppContextHolder.isEnabled()) {
                        // Pending reports are processed only when the holder reports enabled. The
                        // detector schedule below starts either way.
                        ReportHandler.processPending();
                    }
                    final Detector detector = Detector.INSTANCE;
                    // Runs checkTask immediately, then again 500 ms after each run finishes. It
                    // uses a fixed delay rather than a fixed rate.
                    Detector.scheduler.scheduleWithFixedDelay(Detector.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    @Override
    public final PlayerBundleable createFromBundle(final Bundle bundle) {
        // Speed and pitch each default to 1.0 when absent.
        return new PlaybackParams(bundle.getFloat(PlaybackParams.KEY_SPEED, 1.0f), bundle.getFloat(PlaybackParams.KEY_PITCH, 1.0f));
    }

    @Override
    public final Object a(Object obj) {
        // Casts to Long, so a non-Long argument throws ClassCastException.
        return ye_2.c((Long) obj);
    }

    @Override
    public final void a_6() {
        ws_2.a();
    }

    @Override
    public final k8_2[] a() {
        return cp_2.e();
    }

    @Override
    public final k8_2[] a(final Uri uri, final Map map) {
        // Passes this instance itself to jx_2.a together with the uri and map.
        return jx_2.a(this, uri, map);
    }

    @Override
    public final StreamExtractor[] createExtractors(Uri uri, Map map) {
        // Ignores uri and map and returns the no-argument overload's result.
        int marker = ExtractorsProviderDefaults.MARKER;
        return createExtractors();
    }

    @Override
    public final void onActivityResult(final Object o) {
        final ActivityResult activityResult = (ActivityResult) o;
        final int mode = LocalThemeFragment.DEFAULT_MODE;
    }

}
