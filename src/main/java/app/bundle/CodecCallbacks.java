/*
 * Holds one small handler for each of several callback interfaces: it ranks codecs by name,
 * decodes audio attributes, clipping settings and video sizes from Bundles, forwards transition
 * callbacks and filters ID3 frame ids. The type field is set once in the constructor and is read
 * only by createFromBundle, where 4 picks the clipping branch and every other value picks the
 * video-size branch. All other methods ignore it. Five shared instances are created, with types 1
 * through 5.
 */
package app.bundle;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.transition.Transition;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl_2;

import java.util.regex.Pattern;

import codec.CodecInfo;
import codec.CodecRegistry;
import function.Mapper;
import id3legacy.LegacyId3Decoder;
import mp3legacy.Mp3FrameExtractor;
import player.MediaEntry;
import player.PlayerBundleable;
import playerutil.Validation;
import util.SystemInfo;
import video.VideoDimensions;

public final class CodecCallbacks implements Bundleable.Creator, CodecRegistry.ScoreProvider, Transition.e_2, Mapper, PlayerBundleable.Creator, LegacyId3Decoder.FramePredicate {
    public static final CodecCallbacks FIRST = new CodecCallbacks(1);
    public static final CodecCallbacks SECOND = new CodecCallbacks(2);
    public static final CodecCallbacks THIRD = new CodecCallbacks(3);
    public static final CodecCallbacks FOURTH = new CodecCallbacks(4);
    public static final CodecCallbacks FIFTH = new CodecCallbacks(5);
    /**
     * Branch selector for createFromBundle, fixed at construction. Instance FOURTH is the only one
     * that decodes clipping settings.
     */
    public final int type;

    public CodecCallbacks(final int type) {
        this.type = type;
    }

    @Override
    public final int getScore(final Object o) {
        // The cast throws ClassCastException if the argument is not a CodecInfo.
        final String name = ((CodecInfo) o).name;
        final Pattern pattern = CodecRegistry.CODEC_PATTERN;
        // A name starting with OMX.google or c2.android scores 1. OMX.MTK.AUDIO.DECODER.RAW scores
        // -1, but only below SDK 26. Every other name, including that MTK decoder on SDK 30,
        // scores 0.
        return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1
                : (SystemInfo.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override
    public final Object apply(final Object o) {
        // Casts to tl_2 and delegates to the static helper. An argument of another type throws
        // ClassCastException.
        return AppLovinNativeAdImpl.x((tl_2) o);
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        final String contentTypeKey = androidx.media3.common.b_2.A;
        // Each int key is checked with containsKey because getInt alone returns 0 when the key is
        // absent. That would give the wrong default for usage and capture policy, which fall back
        // to 1, while content type, flags and spatialization fall back to 0.
        final int contentType = bundle.containsKey(contentTypeKey) ? bundle.getInt(contentTypeKey) : 0;
        final String flagsKey = androidx.media3.common.b_2.B;
        final int flags = bundle.containsKey(flagsKey) ? bundle.getInt(flagsKey) : 0;
        final String usageKey = androidx.media3.common.b_2.C;
        final int usage = bundle.containsKey(usageKey) ? bundle.getInt(usageKey) : 1;
        final String capturePolicyKey = androidx.media3.common.b_2.D;
        final int capturePolicy = bundle.containsKey(capturePolicyKey) ? bundle.getInt(capturePolicyKey) : 1;
        final String spatializationKey = androidx.media3.common.b_2.E;
        final int spatialization = bundle.containsKey(spatializationKey) ? bundle.getInt(spatializationKey) : 0;
        // Constructor order is content type, flags, usage, capture policy, spatialization, which
        // is the same order the keys are read in.
        return new androidx.media3.common.b_2(contentType, flags, usage, capturePolicy, spatialization);
    }

    @Override
    public final PlayerBundleable createFromBundle(final Bundle bundle) {
        final int type = this.type;
        boolean otherwise = false;
        switch (type) {
            case 4: {
                final MediaEntry.ClippingProperties unset = MediaEntry.ClippingConfig.DEFAULT;
                final MediaEntry.ClippingConfig.Builder builder = new MediaEntry.ClippingConfig.Builder();
                final String startKey = MediaEntry.ClippingConfig.KEY_START_POSITION_MS;
                final MediaEntry.ClippingConfig defaults = MediaEntry.ClippingConfig.DEFAULT;
                // A missing key takes the default start position. Even that default must be
                // non-negative to pass the check below.
                final long startPositionMs = bundle.getLong(startKey, defaults.startPositionMs);
                Validation.checkArgument(startPositionMs >= 0L);
                builder.startPositionMs = startPositionMs;
                final long endPositionMs = bundle.getLong(MediaEntry.ClippingConfig.KEY_END_POSITION_MS, defaults.endPositionMs);
                // The end position must be exactly Long.MIN_VALUE or non-negative. For example, -1
                // fails the check while Long.MIN_VALUE passes.
                Validation.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L ? true : otherwise);
                builder.endPositionMs = endPositionMs;
                // The three boolean flags fall back to the corresponding fields of the DEFAULT
                // config.
                builder.relativeToLiveWindow = bundle.getBoolean(MediaEntry.ClippingConfig.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaEntry.ClippingConfig.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(MediaEntry.ClippingConfig.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                // The builder's fields are written directly and then handed to the
                // ClippingProperties constructor.
                return new MediaEntry.ClippingProperties(builder);
            }
            default: {
                // Absent keys give a 0x0 size with rotation 0 and pixel ratio 1.0.
                final int width = bundle.getInt(VideoDimensions.KEY_WIDTH, 0);
                final int height = bundle.getInt(VideoDimensions.KEY_HEIGHT, 0);
                final int rotation = bundle.getInt(VideoDimensions.KEY_ROTATION, 0);
                final float pixelRatio = bundle.getFloat(VideoDimensions.KEY_PIXEL_RATIO, 1.0F);
                return new VideoDimensions(width, height, rotation, pixelRatio);
            }
        }
    }

    @Override
    public final void e(final Transition.d_2 callback, final Transition transition) {
        // Forwards the transition to the callback's b method and does nothing else.
        callback.b(transition);
    }

    // Accepts "COMM" and "MLLT" frame ids ("COM" and "MLL" for version 2 tags).
    @Override
    public final boolean evaluate(final int type, final int ch0, final int ch1, final int ch2, final int ch3) {
        final CodecCallbacks sentinel = Mp3FrameExtractor.ID3_FRAME_FILTER;
        // For type 2 the fourth character is not tested, so the first three characters alone
        // decide. For any other type, ch3 must complete the four-character id, so COMX with type 3
        // returns false.
        return (ch0 == 67 && ch1 == 79 && ch2 == 77 && (ch3 == 77 || type == 2))
                || (ch0 == 77 && ch1 == 76 && ch2 == 76 && (ch3 == 84 || type == 2));
    }

}
