/*
 * Id-keyed instances answer several interfaces. They restore PlaybackParameters from a bundle,
 * build a single transport-stream extractor, and forward crash messages to lp_2.a. In apply, id 1
 * delegates to ge_2.u, and every other id encodes a CrashlyticsReport as UTF-8 JSON bytes.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.PlaybackParameters;

import com.applovin.impl.ge_2;
import com.applovin.impl.tl_2;
import com.google.common.collect.o0_2;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.kwai.network.ad.lp_2;
import com.kwai.network.ad.x7_2;
import com.kwai.network.library.crash.model.message.ExceptionMessage;

import java.nio.charset.Charset;
import java.util.Map;

import function.Function;
import legacyextractor.LegacyExtractor;
import legacyextractor.LegacyExtractorsFactory;
import legacyextractor.LegacyExtractorsFactoryCompat;
import reportjson.ReportJsonTransform;
import timing.TimestampAdjuster;
import transport.Transformer;
import track.event.PayloadReaderFactory;
import track.event.TsExtractor;

public final class ReportSerializer implements Bundleable.Creator, Function, LegacyExtractorsFactory, Transformer, x7_2 {
    public static final ReportSerializer INSTANCE_1 = new ReportSerializer(1);
    public static final ReportSerializer INSTANCE_2 = new ReportSerializer(2);
    public static final ReportSerializer INSTANCE_3 = new ReportSerializer(3);
    public static final ReportSerializer INSTANCE_4 = new ReportSerializer(4);

    public final int id;

    public ReportSerializer(int id) {
        this.id = id;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Speed and pitch each default to 1.0 when absent, so an empty bundle yields parameters of
        // 1.0 and 1.0.
        float speed = bundle.getFloat(PlaybackParameters.x, 1.0F);
        float pitch = bundle.getFloat(PlaybackParameters.y, 1.0F);
        return new PlaybackParameters(speed, pitch);
    }

    public final LegacyExtractor[] createLegacyExtractors() {
        LegacyExtractor[] extractors = new LegacyExtractor[1];
        // Each call creates a new timestamp adjuster starting at 0 and a payload reader factory
        // built with 0 and an empty list, then passes both to TsExtractor with first argument 1,
        // so no state carries over between extractors.
        TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
        com.google.common.collect.r_2.b_2 listDefaults = com.google.common.collect.r_2.u;
        o0_2 emptyList = o0_2.x;
        PayloadReaderFactory payloadReaderFactory = new PayloadReaderFactory(0, emptyList);
        extractors[0] = new TsExtractor(1, timestampAdjuster, payloadReaderFactory);
        return extractors;
    }

    @Override
    public final LegacyExtractor[] createLegacyExtractors(Uri uri, Map map) {
        int init = LegacyExtractorsFactoryCompat.INIT;
        return createLegacyExtractors();
    }

    @Override
    public final void a(int type, ExceptionMessage exceptionMessage) {
        lp_2.a(type, exceptionMessage);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 1:
                return ge_2.u((tl_2) obj);
            default:
                {
                    CrashlyticsReport report = (CrashlyticsReport) obj;
                    // Ids 2, 3 and 4 all reach this branch: the report becomes a JSON string
                    // through ReportJsonTransform, and that string is encoded as UTF-8 bytes.
                    return ReportJsonTransform.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
                }
        }
    }
}
