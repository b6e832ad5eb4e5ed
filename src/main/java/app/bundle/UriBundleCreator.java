/*
 * Restores request metadata from a bundle and, through id-keyed instances, answers several other
 * interfaces. fromBundle copies a URI, a string and an extras bundle into a builder. The enabled
 * callback turns FeatureMonitor on and starts it. apply delegates to ge_2.z for id 2 and otherwise
 * reports whether a cursor has any rows. Both extractor factory families return a single new
 * extractor on each call.
 */
package app.bundle;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

import com.applovin.impl.ge_2;
import com.applovin.impl.jx_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.tl_2;

import java.util.Map;

import events.EventStore;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryCompat;
import fbmonitor.FeatureMonitor;
import formats.FormatExtractor;
import legacyextractor.LegacyExtractor;
import legacyextractor.LegacyExtractorsFactory;
import legacyextractor.LegacyExtractorsFactoryCompat;
import transport.LogTag;
import track.event.FlaggedStreamExtractor;

public final class UriBundleCreator implements Bundleable.Creator, ExtractorsFactory, function.Function, o8_2,
        com.facebook.internal.d_2.a_2, EventStore.Function, LegacyExtractorsFactory {
    public static final UriBundleCreator INSTANCE_0 = new UriBundleCreator(0);
    public static final UriBundleCreator INSTANCE_1 = new UriBundleCreator(1);
    public static final UriBundleCreator INSTANCE_2 = new UriBundleCreator(2);
    public static final UriBundleCreator INSTANCE_3 = new UriBundleCreator(3);
    public static final UriBundleCreator INSTANCE_4 = new UriBundleCreator(4);
    public static final UriBundleCreator INSTANCE_5 = new UriBundleCreator(5);
    public static final UriBundleCreator INSTANCE_6 = new UriBundleCreator(6);
    public final int id;

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
        // None of the three keys has a default, so an absent URI, string or bundle leaves that
        // builder field null.
        builder.a = (Uri) bundle.getParcelable(MediaItem.RequestMetadata.x);
        builder.b = bundle.getString(MediaItem.RequestMetadata.y);
        builder.c = bundle.getBundle(MediaItem.RequestMetadata.z);
        return new MediaItem.RequestMetadata(builder);
    }

    @Override
    public final void f(boolean enabled) {
        if (enabled) {
            FeatureMonitor monitor = FeatureMonitor.INSTANCE;
            // The enabled flag is set before start() runs; a false argument does nothing at all.
            FeatureMonitor.enabled.set(true);
            FeatureMonitor.start();
        }
    }

    public UriBundleCreator(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.id) {
            case 2:
                return ge_2.z((tl_2) input);
            default:
                {
                    Cursor cursor = (Cursor) input;
                    LogTag tag = EventStore.TAG;
                    // Only the row count is consulted and the cursor is not moved, so an empty
                    // cursor gives false and one or more rows give true.
                    return cursor.getCount() > 0;
                }
        }
    }

    @Override
    public final k8_2[] a() {
        return com.applovin.impl.l_2.c();
    }

    @Override
    public final k8_2[] a(Uri uri, Map map) {
        return jx_2.a(this, uri, map);
    }

    public final LegacyExtractor[] createLegacyExtractors() {
        // Both factory families ignore their arguments and build new instances:
        // FlaggedStreamExtractor with 0 for the legacy form, and FormatExtractor for the other
        // form.
        return new LegacyExtractor[]{new FlaggedStreamExtractor(0)};
    }

    public final Extractor[] createExtractors() {
        return new Extractor[]{new FormatExtractor()};
    }

    @Override
    public final LegacyExtractor[] createLegacyExtractors(Uri uri, Map map) {
        int init = LegacyExtractorsFactoryCompat.INIT;
        return createLegacyExtractors();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int init = ExtractorsFactoryCompat.INIT;
        return createExtractors();
    }
}
