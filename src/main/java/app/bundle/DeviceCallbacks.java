/*
 * Provides stateless implementations of several callback interfaces: an ID3 frame-id filter, a
 * shape corner transform, Bundle decoders for player position info and for a media3 timeline
 * window, and a device-info logger. The class has no fields, so its four instances behave
 * identically, and each method depends only on its arguments and static lookups. Both Bundle
 * decoders read every key with a fallback, so a Bundle missing any or all entries still yields an
 * object.
 */
package app.bundle;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.Bundleable;

import com.anythink.core.api.DeviceInfoCallback;
import com.google.android.material.carousel.MaskableFrameLayout;

import ads2.AdManager;
import id3.Id3FrameDecoder;
import mp3.Mp3StreamExtractor;
import player.MediaEntry;
import player.PlayerBundleable;
import player.PlayerState;
import shape.BoundedCornerDimension;
import shape.CornerDimension;
import shape.FixedCornerDimension;
import shape.ShapeModel;

public final class DeviceCallbacks implements Bundleable.Creator, Id3FrameDecoder.FramePredicate, PlayerBundleable.Creator, ShapeModel.CornerTransform, DeviceInfoCallback {
    public static final DeviceCallbacks FIRST = new DeviceCallbacks();
    public static final DeviceCallbacks SECOND = new DeviceCallbacks();
    public static final DeviceCallbacks THIRD = new DeviceCallbacks();
    public static final DeviceCallbacks FOURTH = new DeviceCallbacks();

    // Accepts "COMM" and "MLLT" frame ids ("COM" and "MLL" for version 2 tags).
    @Override
    public final boolean evaluate(final int type, final int ch0, final int ch1, final int ch2, final int ch3) {
        final DeviceCallbacks sentinel = Mp3StreamExtractor.ID3_FRAME_FILTER;
        // Same test as the CodecCallbacks filter: type 2 skips the ch3 check, so only the first
        // three characters are compared.
        return (ch0 == 67 && ch1 == 79 && ch2 == 77 && (ch3 == 77 || type == 2))
                || (ch0 == 77 && ch1 == 76 && ch2 == 76 && (ch3 == 84 || type == 2));
    }

    @Override
    public final CornerDimension transform(final CornerDimension cornerDimension) {
        final int maskMarker = MaskableFrameLayout.z;
        // Only a FixedCornerDimension is replaced, by a BoundedCornerDimension of the same size.
        // Any other dimension is returned unchanged, and so is null, since instanceof is false for
        // null.
        return (cornerDimension instanceof FixedCornerDimension) ? new BoundedCornerDimension(((FixedCornerDimension) cornerDimension).size) : cornerDimension;
    }

    @Override
    public final PlayerBundleable createFromBundle(final Bundle bundle) {
        final int mediaItemIndex = bundle.getInt(PlayerState.PositionInfo.KEY_MEDIA_ITEM_INDEX, 0);
        final Bundle mediaBundle = bundle.getBundle(PlayerState.PositionInfo.KEY_MEDIA_ITEM);
        // Missing keys default to 0 for the indices and positions and to -1 for the ad group and
        // ad index. The nested media item is decoded through MediaEntry.CREATOR only when its
        // Bundle is present, otherwise it is null. The first and fourth constructor arguments are
        // always null.
        return new PlayerState.PositionInfo(null, mediaItemIndex, (mediaBundle == null) ? null : MediaEntry.CREATOR.createFromBundle(mediaBundle), null, bundle.getInt(PlayerState.PositionInfo.KEY_PERIOD_INDEX, 0), bundle.getLong(PlayerState.PositionInfo.KEY_POSITION_MS, 0L), bundle.getLong(PlayerState.PositionInfo.KEY_CONTENT_POSITION_MS, 0L), bundle.getInt(PlayerState.PositionInfo.KEY_AD_GROUP_INDEX, -1), bundle.getInt(PlayerState.PositionInfo.KEY_AD_INDEX_IN_AD_GROUP, -1));
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        final Bundle mediaItemBundle = bundle.getBundle(androidx.media3.common.r_2.c_2.N);
        // A missing media item Bundle falls back to the shared j_2.z instance rather than null.
        final androidx.media3.common.j_2 mediaItem = (mediaItemBundle != null) ? androidx.media3.common.j_2.F.fromBundle(mediaItemBundle) : androidx.media3.common.j_2.z;
        // -9223372036854775807L is Long.MIN_VALUE + 1, media3's unset-time value. It is the
        // fallback here for the three wall-clock times and for the duration.
        final long presentationStartTimeMs = bundle.getLong(androidx.media3.common.r_2.c_2.O, -9223372036854775807L);
        final long windowStartTimeMs = bundle.getLong(androidx.media3.common.r_2.c_2.P, -9223372036854775807L);
        final long elapsedRealtimeEpochOffsetMs = bundle.getLong(androidx.media3.common.r_2.c_2.Q, -9223372036854775807L);
        final boolean isSeekable = bundle.getBoolean(androidx.media3.common.r_2.c_2.R, false);
        final boolean isDynamic = bundle.getBoolean(androidx.media3.common.r_2.c_2.S, false);
        final Bundle liveBundle = bundle.getBundle(androidx.media3.common.r_2.c_2.T);
        // The live configuration stays null when its Bundle is absent.
        final androidx.media3.common.j_2.f_2 liveConfiguration = (liveBundle != null) ? androidx.media3.common.j_2.f_2.E.fromBundle(liveBundle) : null;
        final boolean isPlaceholder = bundle.getBoolean(androidx.media3.common.r_2.c_2.U, false);
        final long defaultPositionUs = bundle.getLong(androidx.media3.common.r_2.c_2.V, 0L);
        final long durationUs = bundle.getLong(androidx.media3.common.r_2.c_2.W, -9223372036854775807L);
        final int firstPeriodIndex = bundle.getInt(androidx.media3.common.r_2.c_2.X, 0);
        final int lastPeriodIndex = bundle.getInt(androidx.media3.common.r_2.c_2.Y, 0);
        final long positionInFirstPeriodUs = bundle.getLong(androidx.media3.common.r_2.c_2.Z, 0L);
        final androidx.media3.common.r_2.c_2 window = new androidx.media3.common.r_2.c_2();
        // The first argument is the class constant L rather than anything read from the Bundle,
        // and the third argument is null.
        window.c(androidx.media3.common.r_2.c_2.L, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
        // The placeholder flag is not among c's parameters, so it is written to field E directly
        // after c runs.
        window.E = isPlaceholder;
        return window;
    }

    @Override
    public final void deviceInfo(final String s) {
        final AdManager adManager = AdManager.instance;
        // Logs at info level. String.valueOf makes a null argument log as "null" instead of
        // throwing.
        Log.i("ValtaRa:", "deviceInfo: ".concat(String.valueOf(s)));
    }

}
