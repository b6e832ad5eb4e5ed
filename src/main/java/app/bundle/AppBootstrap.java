/*
 * Answers six callback interfaces from one class. It rebuilds a media3 s_2 object from a Bundle
 * and, by a stored type code, one of four sb.h_2 kinds. It supplies a one-element h3.o_2 array and
 * looks up a FLAC extractor constructor by reflection. It registers three report handlers with
 * com.facebook.internal.d_2 when enabled, and fetches the first section of top stickers over the
 * network. Only c_5 calls another method here. ExtractorFactory2.d_5 reaches d_5 here through the
 * instance held in androidx.media3.common.s_2.A.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import com.google.common.collect.o0_2;
import com.zalrara.modulesystem.workman.WorkMan;
import com.bralerix.data.model.ResStickerData;
import com.bralerix.data.model.ResStickerItem;
import com.bralerix.data.model.ResStickerSection;
import com.bralerix.data.model.ResultData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.jalvovio.DatasetRemoteDataSource;
import kotlin.collections.CollectionsKt;
import sticker2.TopStickerPanel;

import sb.k1_2;
import sb.p0_2;
import sb.r1_2;
import sb.x1_2;
import sb.z1;

/**
 * Holds no state, so the six INSTANCE_n objects behave identically; each interface method below
 * works on its arguments and static members only. (Its AppLovin init listener is AdManager's own
 * lambda, where AdManager starts AppLovin.)
 */
public final class AppBootstrap implements androidx.media3.common.d_2.a_2, h3.t_2, com.facebook.internal.d_2.a_2, sb.h_2.a_2, yb.f_2.a_2.a_3, WorkMan.WorkNextCallback {
    public static final AppBootstrap INSTANCE_1 = new AppBootstrap();
    public static final AppBootstrap INSTANCE_2 = new AppBootstrap();
    public static final AppBootstrap INSTANCE_3 = new AppBootstrap();
    public static final AppBootstrap INSTANCE_4 = new AppBootstrap();
    public static final AppBootstrap INSTANCE_5 = new AppBootstrap();
    public static final AppBootstrap INSTANCE_6 = new AppBootstrap();

    public AppBootstrap() {
    }

    /**
     * Builds a new one-element array on each call, so no two callers share an array.
     */
    public final h3.o_2[] a() {
        return new h3.o_2[]{new v3.e_2()};
    }

    @Override // yb.f_2.a_2.a_3
    public final Constructor b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] extractorOrder = yb.f_2.u;
        // isAvailable is invoked as a static method with a null receiver, and Boolean.TRUE.equals
        // also yields false for a null result. Class.forName throws ClassNotFoundException when
        // either class is absent from the classpath, and that exception reaches the caller.
        // asSubclass throws ClassCastException if the extractor is not a yb.h_2.
        if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(yb.h_2.class).getConstructor(Integer.TYPE);
        }
        return null;
    }

    @Override // androidx.media3.common.d_2.a_2
    public final androidx.media3.common.d_2 d_5(Bundle bundle) {
        com.google.common.collect.p_2 formats;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.s_2.y);
        // A missing list falls back to the shared o0_2.x collection; otherwise o2.d_2.a converts
        // each stored entry with the creator in h_2.I0.
        if (parcelableArrayList == null) {
            com.google.common.collect.r_2.b_2 emptyIterator = com.google.common.collect.r_2.u;
            formats = o0_2.x;
        } else {
            formats = o2.d_2.a(androidx.media3.common.h_2.I0, parcelableArrayList);
        }
        return new androidx.media3.common.s_2(bundle.getString(androidx.media3.common.s_2.z, ""), (androidx.media3.common.h_2[]) formats.toArray(new androidx.media3.common.h_2[0]));
    }

    @Override // sb.h_2.a_2
    public final sb.h_2 d(Bundle bundle) {
        // A missing type key reads as -1 and so reaches the exception. The whole bundle is handed
        // to the chosen creator, not a nested one. For example, a stored 2 goes to x1_2.z.d, while
        // a stored 7 throws IllegalArgumentException with "Unknown RatingType: 7".
        int ratingType = bundle.getInt(r1_2.n, -1);
        if (ratingType != 0) {
            if (ratingType != 1) {
                if (ratingType != 2) {
                    if (ratingType == 3) {
                        return z1.z.d(bundle);
                    }
                    throw new IllegalArgumentException(android.support.v4.media.a_2.a("Unknown RatingType: ", ratingType));
                }
                return x1_2.z.d(bundle);
            }
            return k1_2.x.d(bundle);
        }
        return p0_2.z.d(bundle);
    }

    @Override // com.facebook.internal.d_2.a_2
    public final void f(boolean enabled) {
        k9.j_2 sdk = k9.j_2.a;
        // Registration happens only when enabled is true and k9.j_2.c() also returns true. A false
        // argument does nothing, and no handler is removed here.
        if (enabled && k9.j_2.c()) {
            com.facebook.internal.d_2 featureManager = com.facebook.internal.d_2.a;
            com.facebook.internal.d_2.a(com.facebook.internal.d_2.b_2.CrashReport, CrashShieldUploader.RATING_TWO);
            com.facebook.internal.d_2.a(com.facebook.internal.d_2.b_2.ErrorReport, ErrorReportUploader.KIND_THREE);
            com.facebook.internal.d_2.a(com.facebook.internal.d_2.b_2.AnrReport, MediaCallbacks.FIFTH);
        }
    }

    @Override // h3.t_2
    public final h3.o_2[] c_5(Uri uri, Map map) {
        int ignored = h3.s_2.a;
        return a();
    }

    @Override // com.zalrara.modulesystem.workman.WorkMan.WorkNextCallback
    public final Object work(Object obj) {
        List list;
        List<ResStickerSection> sections;
        ResStickerSection resStickerSection;
        List<ResStickerItem> items;
        Class cls = (Class) obj;
        int defaultValue = TopStickerPanel.DEFAULT_VALUE;
        DatasetRemoteDataSource datasetRemoteDataSource = DatasetRemoteDataSource.INSTANCE;
        try {
            // execute() runs the request on the calling thread and blocks until it completes or
            // throws.
            retrofit2.Response<ResultData<ResStickerData>> response = datasetRemoteDataSource.getWallpaperService().fetchTopStickers(0, 40).execute();
            if (response.isSuccessful()) {
                ResultData resultData = response.body();
                ResStickerData data = resultData != null ? (ResStickerData) resultData.getData() : null;
                // Only the first section's items are used. A null body, data or section list, or
                // an empty list, leaves items null, which is still passed to mapStickerItems.
                if (data != null && (sections = data.getSections()) != null && (resStickerSection = (ResStickerSection) CollectionsKt.firstOrNull(sections)) != null) {
                    items = resStickerSection.getItems();
                } else {
                    items = null;
                }
                list = datasetRemoteDataSource.mapStickerItems(items);
            } else {
                list = kotlin.collections.e0_2.n;
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = kotlin.collections.e0_2.n;
        }
        return list;
    }
}
