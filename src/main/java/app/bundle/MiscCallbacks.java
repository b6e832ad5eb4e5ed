/*
 * Adapts eight callback interfaces in one class, with each method working only on its arguments
 * and static members. It forwards five ints to xa_2.c, reports a transition as cancelled and
 * scores codecs by name. It also ignores exceptions passed to a(Exception), rebuilds two objects
 * from Bundles, delegates apply and accept, and loads profiles from the database. The eight static
 * instances are built identically.
 */
package app.bundle;

import android.os.Bundle;

import androidx.transition.Transition;

import app.db.source.BritenixDbHolder;

import com.applovin.impl.tl_2;
import com.applovin.impl.xa_2;
import com.zalrara.modulesystem.workman.WorkMan;

import java.util.List;
import java.util.regex.Pattern;

import sb.t0_2;

public final class MiscCallbacks implements androidx.media3.common.d_2.a_2, x2.r_2.f_2, o.a_2, xa_2.a_2, eb.h_2, sb.h_2.a_2, ud.h_2, WorkMan.WorkNextCallback {
    public static final MiscCallbacks INSTANCE_1 = new MiscCallbacks();
    public static final MiscCallbacks INSTANCE_2 = new MiscCallbacks();
    public static final MiscCallbacks INSTANCE_3 = new MiscCallbacks();
    public static final MiscCallbacks INSTANCE_4 = new MiscCallbacks();
    public static final MiscCallbacks INSTANCE_5 = new MiscCallbacks();
    public static final MiscCallbacks INSTANCE_6 = new MiscCallbacks();
    public static final MiscCallbacks INSTANCE_7 = new MiscCallbacks();
    public static final MiscCallbacks INSTANCE_8 = new MiscCallbacks();

    public MiscCallbacks() {
    }

    @Override
    public final boolean a(int first, int second, int third, int fourth, int fifth) {
        return xa_2.c(first, second, third, fourth, fifth);
    }

    // Tells a transition's listener that the transition was cancelled.
    public final void e(Transition.TransitionListener listener, Transition transition) {
        listener.onTransitionCancel(transition);
    }

    @Override // x2.r_2.f_2
    public final int b(Object obj) {
        x2.n_2 codecInfo = (x2.n_2) obj;
        Pattern pattern = x2.r_2.a;
        // Same prefix rule as ExtractorFactory2.b, applied to x2.n_2: only names starting with
        // "OMX.google" score 1.
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * The exception is discarded; nothing is logged or rethrown.
     */
    @Override
    public final void a(Exception exception) {
    }

    @Override // androidx.media3.common.d_2.a_2
    public final androidx.media3.common.d_2 d_5(Bundle bundle) {
        // Missing int keys read as -1 and a missing byte array as null.
        return new androidx.media3.common.e_2(bundle.getInt(androidx.media3.common.e_2.y, -1), bundle.getInt(androidx.media3.common.e_2.z, -1), bundle.getInt(androidx.media3.common.e_2.A, -1), bundle.getByteArray(androidx.media3.common.e_2.B));
    }

    @Override
    public final Object apply(Object obj) {
        tl_2 item = (tl_2) obj;
        return com.applovin.impl.sdk.ad.b_2.T(item);
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.e_2.a_2) obj).b();
    }

    @Override // sb.h_2.a_2
    public final sb.h_2 d(Bundle bundle) {
        t0_2.f_2 defaults = t0_2.f_2.y;
        // Each absent key falls back to the matching field of the shared defaults in t0_2.f_2.y. A
        // bundle holding only the first long therefore keeps the other four default values.
        return new t0_2.f_2(bundle.getLong(t0_2.f_2.z, defaults.n), bundle.getLong(t0_2.f_2.A, defaults.u), bundle.getLong(t0_2.f_2.B, defaults.v), bundle.getFloat(t0_2.f_2.C, defaults.w), bundle.getFloat(t0_2.f_2.D, defaults.x));
    }

    @Override // com.zalrara.modulesystem.workman.WorkMan.WorkNextCallback
    public final Object work(Object obj) {
        List list;
        Class cls = (Class) obj;
        BritenixDbHolder britenixDbHolder = BritenixDbHolder.INSTANCE;
        try {
            // Profiles come from the static database field. Any exception, including one from a
            // null database, yields an immutable empty list, and unlike AppBootstrap.work nothing
            // is printed. On success, the list passed to decodeContents is the one returned.
            list = BritenixDbHolder.database.britenixDao().getUnlockedProfiles(2);
            britenixDbHolder.decodeContents(list);
        } catch (Exception e) {
            list = java.util.Collections.emptyList();
        }
        return list;
    }
}
