/*
 * Holds the meta feature's switch, refresh interval and environment JSON in one shared instance,
 * starting from on, 12 hours and net 0. saveMetaConfig copies values from a server JSON object
 * into these fields and into the META_INFO preferences.
 */
package app.feature;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import guard.FeatureGuard;

public final class MetaConfig {
    public static MetaConfig instance = new MetaConfig();

    /**
     * Whether the meta switch is on
     */
    public boolean enabled;
    /**
     * The interval in milliseconds
     */
    public int intervalMillis;
    public JSONObject env;

    public MetaConfig() {
        enabled = true;
        intervalMillis = (int) (TimeUnit.HOURS.toMillis(12));

        env = new JSONObject();
        try {
            env.put("net", 0);
        } catch (JSONException e) {

        }


    }

    public final void saveMetaConfig(final Context context, final JSONObject jsonObject) {
        SharedPreferences configPreferences = context.getSharedPreferences("META_INFO", 0);
        SharedPreferences.Editor edit = configPreferences.edit();
        try {
            // set the switch
            boolean switchValue = jsonObject.getInt("switch")==1?true:false;
            enabled = switchValue;
            edit.putBoolean("meta_switch", switchValue);
            if (!enabled) {
                edit.apply();
                return;
            }
            // set interval
            int interval = jsonObject.getInt("interval")*1000;
            intervalMillis = interval;
            HashSet guardKeys = FeatureGuard.keys;
            synchronized (FeatureGuard.class){
                if (interval != 0) {
                    int frequency = 604800000 / interval;
                }
            }
            edit.putInt("meta_interval", intervalMillis);
            // set the env
            env = jsonObject.getJSONObject("env");
            edit.putInt("meta_env_net",env.getInt("net"));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Applied after a JSONException too, so the preferences and fields set before the failing
        // key are kept.
        edit.apply();
    }
}
