/*
 * Six identical stateless instances implement a media3 period decoder from a Bundle, an MP3
 * extractor factory, a component-list lookup, a background work step, a mapper that forwards to a
 * static helper, and a listener event that reports the first rendered frame.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;

import com.applovin.impl.tl_2;
import com.google.firebase.components.ComponentRegistrar;
import com.zalrara.modulesystem.workman.WorkMan;

import java.util.List;
import java.util.Map;

import clipboard.StickerManager;
import components.RegistrarProcessor;
import extractor.ExtractorsProvider;
import extractor.ExtractorsProviderDefaults;
import extractor.StreamExtractor;
import function.Mapper;
import mp3.Mp3StreamExtractor;
import sticker2.TopStickerPanel;
import util.ListenerSet;

public final class PlayerCallbacks implements Bundleable.Creator, ListenerSet.Event, ExtractorsProvider, Mapper, RegistrarProcessor, WorkMan.WorkNextCallback {
    public static final PlayerCallbacks FIRST = new PlayerCallbacks();
    public static final PlayerCallbacks SECOND = new PlayerCallbacks();
    public static final PlayerCallbacks THIRD = new PlayerCallbacks();
    public static final PlayerCallbacks FOURTH = new PlayerCallbacks();
    public static final PlayerCallbacks FIFTH = new PlayerCallbacks();
    public static final PlayerCallbacks SIXTH = new PlayerCallbacks();

    public final StreamExtractor[] createExtractors() {
        // Each call returns a new array holding a new extractor constructed with argument 0.
        return new StreamExtractor[]{new Mp3StreamExtractor(0)};
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        // Absent keys give window index 0, unset-time duration, position 0 and a non-placeholder
        // period.
        final int windowIndex = bundle.getInt(androidx.media3.common.r_2.b_2.A, 0);
        final long durationUs = bundle.getLong(androidx.media3.common.r_2.b_2.B, -9223372036854775807L);
        final long positionInWindowUs = bundle.getLong(androidx.media3.common.r_2.b_2.C, 0L);
        final boolean isPlaceholder = bundle.getBoolean(androidx.media3.common.r_2.b_2.D, false);
        final Bundle adStateBundle = bundle.getBundle(androidx.media3.common.r_2.b_2.E);
        final androidx.media3.common.a_2 adState = adStateBundle != null
                ? (androidx.media3.common.a_2) androidx.media3.common.a_2.F.fromBundle(adStateBundle) : androidx.media3.common.a_2.z;
        final androidx.media3.common.r_2.b_2 period = new androidx.media3.common.r_2.b_2();
        // The first two arguments of h are always null.
        period.h(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder);
        return period;
    }

    @Override
    public final List process(final ComponentRegistrar registrar) {
        // Returns the registrar's list directly, without copying it.
        return registrar.getComponents();
    }

    @Override
    public final Object apply(final Object o) {
        return com.applovin.impl.sdk.ad.b_2.I((tl_2) o);
    }

    @Override
    public final StreamExtractor[] createExtractors(final Uri uri, final Map map) {
        final int marker = ExtractorsProviderDefaults.MARKER;
        // Ignores uri and map and delegates to the no-argument overload.
        return createExtractors();
    }

    @Override
    public final Object work(final Object key) {
        final Class suppressedClass = (Class) key;
        final int default_VALUE = TopStickerPanel.DEFAULT_VALUE;
        // The key is cast to Class, so a non-Class key throws ClassCastException. The result is
        // whatever the StickerManager singleton's load returns.
        return StickerManager.getInstance().load();
    }

    /**
     * Invoked once per listener by ListenerSet: each listener is cast to Player.Listener and told
     * the first frame was rendered.
     */
    @Override
    public final void invoke(final Object o) {
        ((Player.Listener) o).onRenderedFirstFrame();
    }

}
