// Stand-in for Firebase Remote Config's ConfigContainer (see qg.f_2), under its short name: a the
// values, b their fetch time (g for in-app defaults), then experiments, personalization, version.
package rg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public final class f_2 {
    public static final Date g = new Date(0L);

    public final JSONObject a;
    public final Date b;
    public final JSONArray c;
    public final JSONObject d;
    public final long e;

    public f_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization, long templateVersion) {
        this.a = configs;
        this.b = fetchTime;
        this.c = abtExperiments;
        this.d = personalization;
        this.e = templateVersion;
    }
}
