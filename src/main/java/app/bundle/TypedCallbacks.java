/*
 * Ten shared instances, each with a fixed type code, implement Bundle decoders, extractor
 * factories, a mapper from database rows to event records, an alpha animator and activity-result
 * handlers. The type field is read only in createFromBundle, apply and onActivityResult. In
 * createFromBundle, 5 decodes a MediaEntry and anything else a CueBundle. In apply, 3 forwards to
 * a static helper and anything else reads a Cursor. The remaining methods ignore it. The codes run
 * 0 to 6 and then 8 to 10, so no instance carries 7.
 */
package app.bundle;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.Bundleable;

import com.applovin.impl.hc_2;
import com.applovin.impl.j9_2;
import com.applovin.impl.jx_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.qh_2;
import com.applovin.impl.tl_2;
import com.google.common.collect.o0_2;
import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import app.zallerio.ZalleRioManagementFragment;
import events.EventStore;
import function.Mapper;
import legacyextractor.LegacyExtractor;
import legacyextractor.LegacyExtractorsProvider;
import legacyextractor.LegacyExtractorsProviderDefaults;
import mapping.PriorityMapping;
import mp3legacy.Mp3FrameExtractor;
import player.MediaEntry;
import player.MediaInfo;
import player.PlayerBundleable;
import playerutil.BundleLists;
import runtime.EventRecord;
import runtime.EventRecordImpl;
import text.Caption;
import text.CueBundle;
import transport.LogTag;
import transport.Priority;

public final class TypedCallbacks implements Bundleable.Creator, hc_2.a_2, o8_2, Mapper, EventStore.Transform, PlayerBundleable.Creator, LegacyExtractorsProvider, com.google.android.material.internal.j_2.a_2, ActivityResultCallback {
    public static final TypedCallbacks FIRST = new TypedCallbacks(0);
    public static final TypedCallbacks SECOND = new TypedCallbacks(1);
    public static final TypedCallbacks THIRD = new TypedCallbacks(2);
    public static final TypedCallbacks FOURTH = new TypedCallbacks(3);
    public static final TypedCallbacks FIFTH = new TypedCallbacks(4);
    public static final TypedCallbacks SIXTH = new TypedCallbacks(5);
    public static final TypedCallbacks SEVENTH = new TypedCallbacks(6);
    public static final TypedCallbacks EIGHTH = new TypedCallbacks(8);
    public static final TypedCallbacks NINTH = new TypedCallbacks(9);
    public static final TypedCallbacks TENTH = new TypedCallbacks(10);
    /**
     * Branch selector for three methods, fixed at construction.
     */
    public final int type;

    public TypedCallbacks(final int type) {
        this.type = type;
    }

    public final LegacyExtractor[] createExtractors() {
        // Each call returns a new array with a new extractor.
        return new LegacyExtractor[]{new Mp3FrameExtractor()};
    }

    @Override
    public final LegacyExtractor[] createExtractors(final Uri uri, final Map map) {
        final int marker = LegacyExtractorsProviderDefaults.MARKER;
        return createExtractors();
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        // No fallbacks are given here: missing long, int and boolean keys read as 0 or false.
        // Missing arrays read as null and are replaced with empty arrays when the object is built
        // below.
        final long timeUs = bundle.getLong(androidx.media3.common.a_2.a_3.B);
        final int count = bundle.getInt(androidx.media3.common.a_2.a_3.C);
        final int originalCount = bundle.getInt(androidx.media3.common.a_2.a_3.I);
        final ArrayList parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.a_2.a_3.D);
        final int[] states = bundle.getIntArray(androidx.media3.common.a_2.a_3.E);
        final long[] durationsUs = bundle.getLongArray(androidx.media3.common.a_2.a_3.F);
        final long resumeOffsetUs = bundle.getLong(androidx.media3.common.a_2.a_3.G);
        final boolean serverSideInserted = bundle.getBoolean(androidx.media3.common.a_2.a_3.H);
        // toArray into a Uri array throws ArrayStoreException if any list element is not a Uri.
        return new androidx.media3.common.a_2.a_3(timeUs, count, originalCount, (states == null) ? new int[0] : states, (parcelableArrayList == null) ? new Uri[0] : ((ArrayList<Uri>)parcelableArrayList).toArray(new Uri[0]), (durationsUs == null) ? new long[0] : durationsUs, resumeOffsetUs, serverSideInserted);
    }

    @Override
    public final PlayerBundleable createFromBundle(final Bundle bundle) {
        // Only SIXTH has type 5, so it is the only instance that decodes media entries.
        switch (type) {
            case 5: {
                // Bundle.getString with a fallback returns that fallback for a missing or null
                // entry, so mediaId is at least the empty string.
                final String mediaId = bundle.getString(MediaEntry.KEY_MEDIA_ID, "");
                Objects.requireNonNull(mediaId);
                // Each nested section falls back to a shared constant when its Bundle is absent;
                // otherwise that type's CREATOR decodes it and the result is cast.
                final Bundle liveBundle = bundle.getBundle(MediaEntry.KEY_LIVE_SETTINGS);
                final MediaEntry.LiveSettings liveSettings = liveBundle == null ? MediaEntry.LiveSettings.UNSET
                        : (MediaEntry.LiveSettings) MediaEntry.LiveSettings.CREATOR.createFromBundle(liveBundle);
                final Bundle infoBundle = bundle.getBundle(MediaEntry.KEY_MEDIA_INFO);
                final MediaInfo mediaInfo = infoBundle == null ? MediaInfo.EMPTY
                        : (MediaInfo) MediaInfo.CREATOR.createFromBundle(infoBundle);
                final Bundle clippingBundle = bundle.getBundle(MediaEntry.KEY_CLIPPING);
                final MediaEntry.ClippingProperties clipping = clippingBundle == null ? MediaEntry.ClippingProperties.UNSET
                        : (MediaEntry.ClippingProperties) MediaEntry.ClippingConfig.CREATOR.createFromBundle(clippingBundle);
                final Bundle requestBundle = bundle.getBundle(MediaEntry.KEY_REQUEST_INFO);
                final MediaEntry.RequestInfo requestInfo = requestBundle == null ? MediaEntry.RequestInfo.EMPTY
                        : (MediaEntry.RequestInfo) MediaEntry.RequestInfo.CREATOR.createFromBundle(requestBundle);
                // The constructor takes clipping before liveSettings, which is not the order they
                // were decoded in.
                return new MediaEntry(mediaId, clipping, liveSettings, mediaInfo, requestInfo);
            }
            default: {
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(CueBundle.KEY_CUES);
                // A missing cue list gives the shared o0_2.x list. Otherwise each Bundle in the
                // list becomes a Caption through Caption.CREATOR.
                final com.google.common.collect.r_2 cues = parcelableArrayList == null ? o0_2.x
                        : BundleLists.fromBundleList(Caption.CREATOR, parcelableArrayList);
                // A missing presentation time reads as 0.
                final long presentationTimeUs = bundle.getLong(CueBundle.KEY_PRESENTATION_TIME_US);
                return new CueBundle(cues, presentationTimeUs);
            }
        }
    }

    /**
     * Casts the argument to qh_2.c_2 and calls its b method.
     */
    @Override
    public final void a(final Object o) {
        ((qh_2.c_2) o).b();
    }

    @Override
    public final k8_2[] a() {
        return j9_2.e();
    }

    @Override
    public final k8_2[] a(final Uri uri, final Map map) {
        // Passes this instance itself to jx_2.a along with the uri and map.
        return jx_2.a(this, uri, map);
    }

    @Override
    public final void a(final ValueAnimator valueAnimator, final View view) {
        // The animated value must be a Float, since it is unboxed to set the view's alpha.
        view.setAlpha((float) valueAnimator.getAnimatedValue());
    }

    @Override
    public final Object apply(final Object o) {
        // Type 3 forwards to the static helper; every other type treats the argument as a Cursor.
        switch (type) {
            default: {
                final Cursor cursor = (Cursor) o;
                final LogTag tag = EventStore.DEFAULT_TAG;
                final ArrayList list = new ArrayList<>();
                // Reads rows from the cursor's current position until moveToNext returns false.
                // Columns 1, 2 and 3 are used and column 0 is never read, and the cursor is not
                // closed here.
                while (cursor.moveToNext()) {
                    final EventRecord.Builder builder = EventRecord.builder();
                    builder.setBackend(cursor.getString(1));
                    // The integer in column 2 is turned into a Priority by
                    // PriorityMapping.valueOf.
                    final Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                    // This cast relies on EventRecord.builder() returning an
                    // EventRecordImpl.Builder; any other builder type throws ClassCastException.
                    final EventRecordImpl.Builder recordBuilder = (EventRecordImpl.Builder) builder;
                    recordBuilder.priority = priority;
                    final String extras = cursor.getString(3);
                    // A null extras column stays null. Otherwise it is decoded with Base64 flag 0
                    // (DEFAULT), which throws IllegalArgumentException on malformed input.
                    recordBuilder.extras = extras == null ? null : Base64.decode(extras, 0);
                    list.add(recordBuilder.build());
                }
                // Returns an empty list when the cursor has no remaining rows.
                return list;
            }
            case 3: {
                final tl_2 target = (tl_2) o;
                return com.applovin.impl.sdk.ad.b_2.W(target);
            }
        }
    }

    @Override
    public final void onActivityResult(final Object o) {
        switch (type) {
            default: {
                final ActivityResult activityResult = (ActivityResult) o;
                final AppSettingsActivity.Companion companion = AppSettingsActivity.COMPANION_INSTANCE;
                return;
            }
            case 9: {
                final ActivityResult activityResult2 = (ActivityResult) o;
                final int none = ZalleRioManagementFragment.MODE_NONE;
                return;
            }
        }
    }

}
