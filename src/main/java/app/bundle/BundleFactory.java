/*
 * Rebuilds objects from Bundles and supplies an extractor array; the int tag fixed at construction
 * decides which object d_5 and d build. The four static instances carry tags 1, 2, 3 and 5. For
 * them, d_5 always builds t2.l_2 and d always builds vd.b_2; the other branches run only for tags
 * 0 and 4 passed to the public constructor.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

public final class BundleFactory implements androidx.media3.common.d_2.a_2, h3.t_2, com.facebook.internal.d_2.a_2, sb.h_2.a_2 {
    public static final BundleFactory INSTANCE_1 = new BundleFactory(1);
    public static final BundleFactory INSTANCE_2 = new BundleFactory(2);
    public static final BundleFactory INSTANCE_3 = new BundleFactory(3);
    public static final BundleFactory INSTANCE_4 = new BundleFactory(5);

    public final int type;

    public BundleFactory(int type) {
        this.type = type;
    }

    public final h3.o_2[] a() {
        return new h3.o_2[]{new v3.h_2(0)};
    }

    @Override // androidx.media3.common.d_2.a_2
    public final androidx.media3.common.d_2 d_5(Bundle bundle) {
        switch (this.type) {
            case 0:
                androidx.media3.common.u_2 defaults = androidx.media3.common.u_2.T;
                androidx.media3.common.u_2.a_2 builder = new androidx.media3.common.u_2.a_2(bundle);
                return new androidx.media3.common.u_2(builder);
            default:
                return new t2.l_2(bundle);
        }
    }

    @Override // h3.t_2
    public final h3.o_2[] c_5(Uri uri, Map map) {
        int ignored = h3.s_2.a;
        return a();
    }

    @Override // sb.h_2.a_2
    public final sb.h_2 d(Bundle bundle) {
        switch (this.type) {
            case 4:
                rd.h_2.c_2 defaults = rd.h_2.c_2.J0;
                rd.h_2.c_2.a_2 builder = new rd.h_2.c_2.a_2(bundle);
                return new rd.h_2.c_2(builder);
            default:
                // Absent int keys read as -1 and an absent byte array as null; these values go to
                // the constructor without checks here.
                return new vd.b_2(bundle.getInt(vd.b_2.y, -1), bundle.getInt(vd.b_2.z, -1), bundle.getInt(vd.b_2.A, -1), bundle.getByteArray(vd.b_2.B));
        }
    }

    @Override // com.facebook.internal.d_2.a_2
    public final void f(boolean enabled) {
        k9.j_2 sdk = k9.j_2.a;
    }
}
