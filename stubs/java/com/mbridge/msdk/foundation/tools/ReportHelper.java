/* Stand-in for Mintegral SDK internals (com.mbridge.msdk.foundation.tools): Mintegral is not rebuilt here; only the members that the
 * app's code calls, each doing the least its caller needs. */
package com.mbridge.msdk.foundation.tools;

import java.util.ArrayList;
import java.util.List;

/** Reports an event url of the SDK; with no network here, the stand-in keeps what it was given. */
public final class ReportHelper {
    private static final List<String> reported = new ArrayList<>();

    private ReportHelper() {
    }

    public static void report(String user, String url) {
        reported.add(user + " " + url);
    }

    public static List<String> getReported() {
        return reported;
    }
}
