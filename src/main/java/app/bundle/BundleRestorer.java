/*
 * Restores media objects from bundles, with behaviour chosen by the id given to the constructor,
 * and also serves two other callback interfaces. For id 0, fromBundle rebuilds a Format field by
 * field, filling each absent key from the default Format.b0 and collecting numbered
 * initialization-data arrays up to the first missing index. Any other id hands the bundle to the
 * DefaultTrackSelector.Parameters.Builder constructor. The transition callback calls d() on the
 * listener, and a(Bundle) delegates to fo_2.b.
 */
package app.bundle;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.transition.Transition;

import com.applovin.impl.fo_2;
import com.applovin.impl.o2_2;

import java.util.ArrayList;

import compat.TransitionCompat;
import mediautil.BundleableUtil;
import mediautil.Util;
import trackselection.DefaultTrackSelector;

public final class BundleRestorer implements Bundleable.Creator, Transition.e_2, o2_2.a_2 {
    /**
     * Shared instances exist for ids 0, 2 and 3, but only id 0 is special in fromBundle, so 2 and
     * 3 both restore track selector parameters.
     */
    public static final BundleRestorer INSTANCE_0 = new BundleRestorer(0);
    public static final BundleRestorer INSTANCE_2 = new BundleRestorer(2);
    public static final BundleRestorer INSTANCE_3 = new BundleRestorer(3);
    /**
     * Read only by fromBundle; the other two methods behave the same for every id.
     */
    public final int id;

    public BundleRestorer(int id) {
        this.id = id;
    }

    @Override
    public final o2_2 a(Bundle bundle) {
        return fo_2.b(bundle);
    }

    @Override
    public final void e(Transition.d_2 listener, Transition transition) {
        int sdkInt = TransitionCompat.SDK_INT;
        // Calls d() on the listener once, whatever transition is passed.
        listener.d();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.id) {
            case 0:
                {
                    Format defaultFormat = Format.b0;
                    Format.Builder builder = new Format.Builder();
                    // Setting the class loader lets the later getParcelable calls unmarshal
                    // Metadata and DrmInitData using this library's loader.
                    if (bundle != null) {
                        ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                        int sdkInt = Util.SDK_INT;
                        bundle.setClassLoader(classLoader);
                    }
                    // Strings and the Metadata parcelable use an explicit null check rather than a
                    // getter default, so a key that is stored with a null value also falls back to
                    // the default Format's field.
                    String idString = bundle.getString(Format.c0);
                    Format defaults = Format.b0;
                    String defaultId = defaults.n;
                    builder.a = idString == null ? defaultId : idString;
                    String labelString = bundle.getString(Format.d0);
                    String defaultLabel = defaults.u;
                    builder.b = labelString == null ? defaultLabel : labelString;
                    String languageString = bundle.getString(Format.e0);
                    String defaultLanguage = defaults.v;
                    builder.c = languageString == null ? defaultLanguage : languageString;
                    // Numeric fields use the two-argument getters, which return the default
                    // Format's value when the key is absent.
                    builder.d = bundle.getInt(Format.f0, defaults.w);
                    builder.e = bundle.getInt(Format.g0, defaults.x);
                    builder.f = bundle.getInt(Format.h0, defaults.y);
                    builder.g = bundle.getInt(Format.i0, defaults.z);
                    String codecsString = bundle.getString(Format.j0);
                    String defaultCodecs = defaults.B;
                    builder.h = codecsString == null ? defaultCodecs : codecsString;
                    Metadata metadata = (Metadata) bundle.getParcelable(Format.k0);
                    Metadata defaultMetadata = defaults.C;
                    builder.i = metadata == null ? defaultMetadata : metadata;
                    String containerString = bundle.getString(Format.l0);
                    String defaultContainer = defaults.D;
                    builder.j = containerString == null ? defaultContainer : containerString;
                    String sampleString = bundle.getString(Format.m0);
                    String defaultSample = defaults.E;
                    builder.k = sampleString == null ? defaultSample : sampleString;
                    builder.l = bundle.getInt(Format.n0, defaults.F);
                    // Each initialization-data array is stored under its own key built by
                    // Format.c(index), and reading stops at the first index with no array. With
                    // entries 0, 1 and 2 present and 3 missing, the list has three items; with a
                    // gap at 1, everything after index 0 is dropped.
                    ArrayList initializationData = new ArrayList<>();
                    int index = 0;
                    while (true) {
                        byte[] byteArray = bundle.getByteArray(Format.c(index));
                        if (byteArray == null) {
                            builder.m = initializationData;
                            // DrmInitData here, and the byte array under w0 below, have no
                            // fallback, so an absent key sets that builder field to null.
                            builder.n = (DrmInitData) bundle.getParcelable(Format.p0);
                            String offsetKey = Format.q0;
                            // From here on, the fallbacks read the same static Format.b0 through a
                            // new local.
                            Format fallback = Format.b0;
                            builder.o = bundle.getLong(offsetKey, fallback.I);
                            builder.p = bundle.getInt(Format.r0, fallback.J);
                            builder.q = bundle.getInt(Format.s0, fallback.K);
                            builder.r = bundle.getFloat(Format.t0, fallback.L);
                            builder.s = bundle.getInt(Format.u0, fallback.M);
                            builder.t = bundle.getFloat(Format.v0, fallback.N);
                            builder.u = bundle.getByteArray(Format.w0);
                            builder.v = bundle.getInt(Format.x0, fallback.P);
                            Bundle colorInfoBundle = bundle.getBundle(Format.y0);
                            // Color info is nested as its own bundle; when it is absent, builder.w
                            // keeps the value the new Builder started with.
                            if (colorInfoBundle != null) {
                                builder.w = (ColorInfo) ColorInfo.C.fromBundle(colorInfoBundle);
                            }
                            builder.x = bundle.getInt(Format.z0, fallback.R);
                            builder.y = bundle.getInt(Format.A0, fallback.S);
                            builder.z = bundle.getInt(Format.B0, fallback.T);
                            builder.A = bundle.getInt(Format.C0, fallback.U);
                            builder.B = bundle.getInt(Format.D0, fallback.V);
                            builder.C = bundle.getInt(Format.E0, fallback.W);
                            builder.D = bundle.getInt(Format.G0, fallback.X);
                            builder.E = bundle.getInt(Format.H0, fallback.Y);
                            builder.F = bundle.getInt(Format.F0, fallback.Z);
                            // This return is the loop's only exit, reached once the first missing
                            // index is found.
                            return new Format(builder);
                        }
                        initializationData.add(byteArray);
                        index++;
                    }
                }
            default:
                {
                    DefaultTrackSelector.Parameters defaults = DefaultTrackSelector.Parameters.DEFAULT;
                    // Every id other than 0 lands here, and the Builder constructor reads the
                    // bundle itself.
                    DefaultTrackSelector.Parameters.Builder builder = new DefaultTrackSelector.Parameters.Builder(bundle);
                    return new DefaultTrackSelector.Parameters(builder);
                }
        }
    }
}
