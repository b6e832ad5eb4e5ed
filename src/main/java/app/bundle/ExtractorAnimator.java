/*
 * Three stateless, interchangeable instances provide a reflective constructor lookup for a MIDI
 * extractor, a decoder that rebuilds a media3 ad-playback state from a Bundle, and an animator
 * step that moves a view vertically.
 */
package app.bundle;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.Bundleable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import extractor.ExtensionExtractors;
import extractor.StreamExtractor;

public final class ExtractorAnimator implements Bundleable.Creator, ExtensionExtractors.Loader.ConstructorSupplier, com.google.android.material.internal.j_2.a_2 {
    public static final ExtractorAnimator FIRST = new ExtractorAnimator();
    public static final ExtractorAnimator SECOND = new ExtractorAnimator();
    public static final ExtractorAnimator THIRD = new ExtractorAnimator();

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        final int[] order = ExtensionExtractors.ORDER;
        // The class is looked up by name at call time, so its absence surfaces only here, as
        // ClassNotFoundException. A class that does not extend StreamExtractor makes asSubclass
        // throw ClassCastException.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class).getConstructor();
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        final ArrayList parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.a_2.B);
        final androidx.media3.common.a_2.a_3[] array;
        // A missing list yields an empty group array rather than null.
        if (parcelableArrayList == null) {
            array = new androidx.media3.common.a_2.a_3[0];
        } else {
            array = new androidx.media3.common.a_2.a_3[parcelableArrayList.size()];
            for (int i = 0; i < parcelableArrayList.size(); ++i) {
                // Each element is cast to Bundle, so any non-Bundle entry throws
                // ClassCastException.
                array[i] = androidx.media3.common.a_2.a_3.J.fromBundle((Bundle) parcelableArrayList.get(i));
            }
        }
        // The first constructor argument is always null. The trailing values fall back to 0, to
        // the unset-time value Long.MIN_VALUE + 1 and to 0 when their keys are absent.
        return new androidx.media3.common.a_2(null, array, bundle.getLong(androidx.media3.common.a_2.C, 0L), bundle.getLong(androidx.media3.common.a_2.D, -9223372036854775807L), bundle.getInt(androidx.media3.common.a_2.E, 0));
    }

    @Override
    public final void a(final ValueAnimator valueAnimator, final View view) {
        // Casting the Object to float unboxes a Float, so the animator must produce float values
        // or a ClassCastException follows.
        view.setTranslationY((float) valueAnimator.getAnimatedValue());
    }

}
