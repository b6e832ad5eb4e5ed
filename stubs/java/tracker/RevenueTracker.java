// Stand-in for the Singular attribution SDK (com.singular.sdk, not served here), under the names
// the app's code calls (tracker.RevenueTracker, SingularConfig, RevenueEvent). It sends nothing:
// once init() has been given a config it records the custom events, ad revenues and purchase
// revenues it is given, so that tests and the debug log can see them; before init it drops them,
// as Singular does.
package tracker;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RevenueTracker {

    /** One recorded event: its name and attributes (a RevenueEvent for ad revenue). */
    public static final class Recorded {
        public final String name;
        public final JSONObject attributes;

        Recorded(String name, JSONObject attributes) {
            this.name = name;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return name + " " + attributes;
        }
    }

    /** Sends custom events: send(name, attributes as a JSONObject or null). */
    public static final class EventSender {
        EventSender() {
        }

        public boolean send(String eventName, Object attributes) {
            return record(eventName, attributes instanceof JSONObject ? (JSONObject) attributes : null);
        }
    }

    public static final EventSender eventSender = new EventSender();

    private static final List<Recorded> recorded = Collections.synchronizedList(new ArrayList<>());
    private static volatile SingularConfig config;

    private RevenueTracker() {
    }

    public static boolean init(Context context, SingularConfig singularConfig) {
        if (singularConfig == null || singularConfig.apiKey.isEmpty()) {
            return false;
        }
        config = singularConfig;
        return true;
    }

    public static boolean isEnabled() {
        return config != null;
    }

    private static boolean record(String eventName, JSONObject attributes) {
        if (!isEnabled()) {
            Log.w("Singular", "not initialized, event dropped: " + eventName);
            return false;
        }
        if (eventName == null || eventName.isEmpty()) {
            return false;
        }
        recorded.add(new Recorded(eventName, attributes));
        return true;
    }

    public static boolean track(String eventName, JSONObject attributes) {
        return record(eventName, attributes);
    }

    /** Ad revenue: recorded as "__ADMON_USER_LEVEL_REVENUE__". */
    public static boolean track(RevenueEvent revenueEvent) {
        return record("__ADMON_USER_LEVEL_REVENUE__", revenueEvent);
    }

    /** A purchase's revenue: recorded as "__iap__" with its currency, amount and product ids. */
    public static boolean reportRevenue(String currency, double amount, Purchase purchase) {
        JSONObject attributes = new JSONObject();
        try {
            attributes.put("r", amount);
            attributes.put("pcc", currency);
            attributes.put("products", purchase.getProducts().toString());
            attributes.put("order_id", purchase.getOrderId());
        } catch (Exception e) {
            return false;
        }
        return record("__iap__", attributes);
    }

    public static void reportError(Throwable error) {
        Log.e("Singular", "error", error);
    }

    public static List<Recorded> getRecorded() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }
}
