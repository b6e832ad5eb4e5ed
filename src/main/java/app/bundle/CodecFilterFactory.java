/*
 * Groups several Bundle creators and small callbacks behind one class, with an int tag fixed at
 * construction; the eight static instances carry tags 1 to 8. Only a and d read the tag: tag 3
 * selects a8_2.c in a, and tag 6 selects the star-rating branch in d. d_5, accept and b ignore the
 * tag and read only their arguments.
 */
package app.bundle;

import a3.k0_2;

import android.os.Bundle;

import com.applovin.impl.a8_2;
import com.applovin.impl.nh_2;
import com.applovin.impl.o2_2;
import com.google.common.collect.o0_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import sb.r1_2;
import sb.x1_2;

import ud.n0_2;

public final class CodecFilterFactory implements androidx.media3.common.d_2.a_2, w2.k_2.b_2, o2.i_2, o2_2.a_2, com.facebook.internal.d_2.a_2, sb.h_2.a_2, kc.r_2.f_2 {
    public static final CodecFilterFactory INSTANCE_1 = new CodecFilterFactory(1);
    public static final CodecFilterFactory INSTANCE_2 = new CodecFilterFactory(2);
    public static final CodecFilterFactory INSTANCE_3 = new CodecFilterFactory(3);
    public static final CodecFilterFactory INSTANCE_4 = new CodecFilterFactory(4);
    public static final CodecFilterFactory INSTANCE_5 = new CodecFilterFactory(5);
    public static final CodecFilterFactory INSTANCE_6 = new CodecFilterFactory(6);
    public static final CodecFilterFactory INSTANCE_7 = new CodecFilterFactory(7);
    public static final CodecFilterFactory INSTANCE_8 = new CodecFilterFactory(8);

    public final int type;

    public CodecFilterFactory(int type) {
        this.type = type;
    }

    @Override // androidx.media3.common.d_2.a_2
    public final androidx.media3.common.d_2 d_5(Bundle bundle) {
        com.google.common.collect.r_2 tracks;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.v_2.v);
        if (parcelableArrayList == null) {
            // A missing list falls back to the shared o0_2.x collection; otherwise each stored
            // bundle is converted with the creator in v_2.a_2.C.
            tracks = o0_2.x;
        } else {
            tracks = o2.d_2.a(androidx.media3.common.v_2.a_2.C, parcelableArrayList);
        }
        return new androidx.media3.common.v_2(tracks);
    }

    @Override // com.applovin.impl.o2_2.a_2
    public final o2_2 a(Bundle bundle) {
        switch (this.type) {
            case 3:
                return a8_2.c(bundle);
            default:
                return new nh_2(bundle);
        }
    }

    @Override
    public final void accept(Object obj) {
        ((k0_2.b_2) obj).b.release();
    }

    @Override // com.facebook.internal.d_2.a_2
    public final void f(boolean enabled) {
        k9.j_2 sdk = k9.j_2.a;
    }

    @Override
    public final void release() {
        int ignored = w2.l_2.a;
    }

    @Override // sb.h_2.a_2
    public final sb.h_2 d(Bundle bundle) {
        int mode = this.type;
        boolean valid = true;
        switch (mode) {
            case 6:
                // Only a stored type code of 2 passes this check, and the result goes to ud.a_2.a.
                boolean isStarRating = bundle.getInt(r1_2.n, -1) == 2;
                ud.a_2.a(isStarRating);
                String starsKey = x1_2.x;
                int maxStars = bundle.getInt(starsKey, 5);
                String ratingKey = x1_2.y;
                float starRating = bundle.getFloat(ratingKey, -1.0f);
                // A missing star count reads as 5 and a missing rating as -1.0f, which picks the
                // one-argument constructor. A bundle holding only rating 3.5 builds x1_2(5, 3.5f),
                // while an empty one builds x1_2(5). A stored -1.0f also takes the one-argument
                // form.
                return starRating == -1.0f ? new x1_2(maxStars) : new x1_2(maxStars, starRating);
            default:
                int groupIndex = bundle.getInt(rd.h_2.d_2.w, -1);
                int[] intArray = bundle.getIntArray(rd.h_2.d_2.x);
                int trackType = bundle.getInt(rd.h_2.d_2.y, -1);
                // Missing index or type keys read as -1, so either absent key makes valid false.
                if (groupIndex < 0 || trackType < 0) {
                    valid = false;
                }
                ud.a_2.a(valid);
                // A missing int array throws NullPointerException here instead of reaching the
                // constructor.
                Objects.requireNonNull(intArray);
                return new rd.h_2.d_2(groupIndex, intArray, trackType);
        }
    }

    @Override // kc.r_2.f_2
    public final int b(Object obj) {
        kc.n_2 codecInfo = (kc.n_2) obj;
        Pattern pattern = kc.r_2.a;
        String name = codecInfo.a;
        // Ranks codecs by name. "c2.android.mp3.decoder" scores 1, and "OMX.MTK.AUDIO.DECODER.RAW"
        // scores -1 only while n0_2.a is below 26. Any other name scores 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        return (n0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }
}
