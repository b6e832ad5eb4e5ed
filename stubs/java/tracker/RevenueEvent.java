// Stand-in for Singular's ad-revenue data (see tracker.RevenueTracker): a JSON object of the
// network, currency and revenue, with the ad unit and source the app adds.
package tracker;

import org.json.JSONException;
import org.json.JSONObject;

public final class RevenueEvent extends JSONObject {

    public RevenueEvent(String adPlatform, String currency, double revenue) {
        try {
            put("ad_platform", adPlatform);
            put("ad_currency", currency);
            put("ad_revenue", revenue);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void set(String key, String value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getAdUnitId() {
        return optString("ad_unit_id", null);
    }

    public void setAdUnitId(String adUnitId) {
        set("ad_unit_id", adUnitId);
    }

    public void setAdUnit(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public String getAdSource() {
        return optString("ad_mediation_platform", null);
    }

    public void setAdSource(String adSource) {
        set("ad_mediation_platform", adSource);
    }

    public void setNetworkName(String networkName) {
        set("ad_network_name", networkName);
    }
}
