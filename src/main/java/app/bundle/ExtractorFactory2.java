/*
 * Rebuilds media3 track objects and an sb.n_2 from Bundles, and supplies extractor arrays and a
 * codec score, behind one class with an int tag fixed at construction. The eight static instances
 * carry tags 0 to 7, but only d_5 reads the tag. Tag 0 rebuilds a single group with its per-track
 * support and selection; any other tag rebuilds an s0_2 from a list. Both branches decode nested
 * groups with the AppBootstrap held in androidx.media3.common.s_2.A.
 */
package app.bundle;

import a3.s0_2;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.tl_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ExtractorFactory2 implements androidx.media3.common.d_2.a_2, h3.t_2, o.a_2, com.facebook.internal.d_2.a_2, sb.h_2.a_2, yb.m_2, kc.r_2.f_2 {
    public static final ExtractorFactory2 INSTANCE_1 = new ExtractorFactory2(0);
    public static final ExtractorFactory2 INSTANCE_2 = new ExtractorFactory2(1);
    public static final ExtractorFactory2 INSTANCE_3 = new ExtractorFactory2(2);
    public static final ExtractorFactory2 INSTANCE_4 = new ExtractorFactory2(3);
    public static final ExtractorFactory2 INSTANCE_5 = new ExtractorFactory2(4);
    public static final ExtractorFactory2 INSTANCE_6 = new ExtractorFactory2(5);
    public static final ExtractorFactory2 INSTANCE_7 = new ExtractorFactory2(6);
    public static final ExtractorFactory2 INSTANCE_8 = new ExtractorFactory2(7);

    public final int type;

    public ExtractorFactory2(int type) {
        this.type = type;
    }

    @Override // androidx.media3.common.d_2.a_2
    public final androidx.media3.common.d_2 d_5(Bundle bundle) {
        switch (this.type) {
            case 0:
                String groupKey = androidx.media3.common.v_2.a_2.y;
                AppBootstrap groupCreator = androidx.media3.common.s_2.A;
                Bundle groupBundle = bundle.getBundle(groupKey);
                // The nested group bundle is required; without it this throws
                // NullPointerException.
                Objects.requireNonNull(groupBundle);
                androidx.media3.common.s_2 group = (androidx.media3.common.s_2) groupCreator.d_5(groupBundle);
                int[] intArray = bundle.getIntArray(androidx.media3.common.v_2.a_2.z);
                // Absent arrays default to group.n zeros or false values, sized from the decoded
                // group. A group with n = 3 and no support array gets {0, 0, 0}.
                int[] trackSupport = new int[group.n];
                if (intArray != null) {
                    trackSupport = intArray;
                }
                boolean[] booleanArray = bundle.getBooleanArray(androidx.media3.common.v_2.a_2.A);
                boolean[] trackSelected = new boolean[group.n];
                if (booleanArray != null) {
                    trackSelected = booleanArray;
                }
                // The flag defaults to false when absent.
                return new androidx.media3.common.v_2.a_2(group, bundle.getBoolean(androidx.media3.common.v_2.a_2.B, false), trackSupport, trackSelected);
            default:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(s0_2.x);
                // Without a stored list the no-argument s0_2 is built; otherwise every stored
                // bundle is first decoded into an s_2.
                return parcelableArrayList == null ? new s0_2()
                        : new s0_2((androidx.media3.common.s_2[]) o2.d_2.a(androidx.media3.common.s_2.A, parcelableArrayList).toArray(new androidx.media3.common.s_2[0]));
        }
    }

    @Override // yb.m_2
    public final yb.h_2[] c(Uri uri, Map map) {
        int ignored = yb.l_2.a;
        // Ignores both arguments and returns a new empty array on each call.
        return new yb.h_2[0];
    }

    @Override
    public final Object apply(Object obj) {
        tl_2 item = (tl_2) obj;
        return com.applovin.impl.sdk.ad.b_2.M(item);
    }

    public final h3.o_2[] a() {
        return new h3.o_2[]{new w3.c_2()};
    }

    @Override // h3.t_2
    public final h3.o_2[] c_5(Uri uri, Map map) {
        int ignored = h3.s_2.a;
        return a();
    }

    @Override // com.facebook.internal.d_2.a_2
    public final void f(boolean enabled) {
        k9.j_2 sdk = k9.j_2.a;
    }

    @Override // sb.h_2.a_2
    public final sb.h_2 d(Bundle bundle) {
        // All three ints default to 0 when their keys are absent.
        int playbackType = bundle.getInt(sb.n_2.w, 0);
        int minVolume = bundle.getInt(sb.n_2.x, 0);
        int maxVolume = bundle.getInt(sb.n_2.y, 0);
        return new sb.n_2(playbackType, minVolume, maxVolume);
    }

    @Override // kc.r_2.f_2
    public final int b(Object obj) {
        kc.n_2 codecInfo = (kc.n_2) obj;
        Pattern pattern = kc.r_2.a;
        // Only the "OMX.google" prefix scores 1. Unlike CodecFilterFactory.b, there is no
        // "c2.android" match and no -1 case.
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }
}
