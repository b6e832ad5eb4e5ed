// Stand-in for AppsFlyer's DeepLink (see com.appsflyer.AppsFlyerLib): the values of a deep link.
// AFAdRevenueData(json) is the short name under which the app's code builds one from JSON.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public final class DeepLink {
    private final JSONObject values;

    private DeepLink(JSONObject values) {
        this.values = values;
    }

    public static DeepLink AFAdRevenueData(JSONObject values) {
        return new DeepLink(values);
    }

    public Boolean isDeferred() {
        return values.has("is_deferred") ? values.optBoolean("is_deferred") : null;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public String getStringValue(String key) {
        return values.has(key) ? values.optString(key) : null;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
