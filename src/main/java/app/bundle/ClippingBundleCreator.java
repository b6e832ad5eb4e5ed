/*
 * Restores clipping settings from a bundle and, through id-keyed instances, answers several
 * unrelated callbacks. fromBundle reads a start position, an end position and three flags, each
 * defaulting to the unset configuration's value, and checks both positions before building
 * ClippingProperties. The enabled callback hands EventsRunnable.INSTANCE to u_2.C. a(Bundle) picks
 * td_2 for id 2 and vd_2 otherwise, and the legacy extractor factory returns one new
 * ElementaryStreamExtractor.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

import com.applovin.impl.jx_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.o2_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.q0_2;
import com.applovin.impl.td_2;
import com.applovin.impl.vd_2;

import java.util.Map;

import fbevents.EventsManager;
import fbevents.EventsRunnable;
import legacyextractor.LegacyExtractor;
import legacyextractor.LegacyExtractorsFactory;
import legacyextractor.LegacyExtractorsFactoryCompat;
import mediautil.Assertions;
import track.event.ElementaryStreamExtractor;

public final class ClippingBundleCreator implements Bundleable.Creator, o8_2, o2_2.a_2, com.facebook.internal.d_2.a_2, LegacyExtractorsFactory {
    public static final ClippingBundleCreator INSTANCE_0 = new ClippingBundleCreator(0);
    public static final ClippingBundleCreator INSTANCE_1 = new ClippingBundleCreator(1);
    public static final ClippingBundleCreator INSTANCE_2 = new ClippingBundleCreator(2);
    public static final ClippingBundleCreator INSTANCE_3 = new ClippingBundleCreator(3);
    public static final ClippingBundleCreator INSTANCE_4 = new ClippingBundleCreator(4);
    public static final ClippingBundleCreator INSTANCE_5 = new ClippingBundleCreator(5);
    /**
     * Only a(Bundle) reads the id: id 2 takes the td_2 path and every other id takes the vd_2
     * path.
     */
    public final int id;

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        MediaItem.ClippingProperties unset = MediaItem.ClippingConfiguration.y;
        MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
        String startKey = MediaItem.ClippingConfiguration.z;
        MediaItem.ClippingConfiguration defaults = MediaItem.ClippingConfiguration.y;
        long startPosition = bundle.getLong(startKey, defaults.n);
        // A negative stored start position fails checkArgument, which throws instead of clamping.
        Assertions.checkArgument(startPosition >= 0L);
        builder.a = startPosition;
        long endPosition = bundle.getLong(MediaItem.ClippingConfiguration.A, defaults.u);
        // The end position must be zero or more, or exactly Long.MIN_VALUE, which passes as its
        // own case; for example -5 fails while Long.MIN_VALUE is accepted.
        Assertions.checkArgument(endPosition == Long.MIN_VALUE || endPosition >= 0L);
        builder.b = endPosition;
        builder.c = bundle.getBoolean(MediaItem.ClippingConfiguration.B, defaults.v);
        builder.d = bundle.getBoolean(MediaItem.ClippingConfiguration.C, defaults.w);
        builder.e = bundle.getBoolean(MediaItem.ClippingConfiguration.D, defaults.x);
        return new MediaItem.ClippingProperties(builder);
    }

    @Override
    public final void f(boolean enabled) {
        // Nothing happens for false; true hands EventsRunnable.INSTANCE to u_2.C.
        if (enabled) {
            EventsManager manager = EventsManager.INSTANCE;
            com.facebook.internal.u_2.C(EventsRunnable.INSTANCE);
        }
    }

    public ClippingBundleCreator(int id) {
        this.id = id;
    }

    @Override
    public final o2_2 a(Bundle bundle) {
        switch (this.id) {
            case 2:
                return td_2.d_2.b(bundle);
            default:
                return vd_2.b(bundle);
        }
    }

    @Override
    public final k8_2[] a() {
        return q0_2.e();
    }

    @Override
    public final k8_2[] a(Uri uri, Map map) {
        // Passes this instance, together with the uri and map, to jx_2.a.
        return jx_2.a(this, uri, map);
    }

    public final LegacyExtractor[] createLegacyExtractors() {
        return new LegacyExtractor[]{new ElementaryStreamExtractor()};
    }

    @Override
    public final LegacyExtractor[] createLegacyExtractors(Uri uri, Map map) {
        // The uri and map are ignored; each call returns a fresh one-element array from the
        // no-argument overload, so callers never share an extractor.
        int init = LegacyExtractorsFactoryCompat.INIT;
        return createLegacyExtractors();
    }
}
