/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getPlatformCode() { return code; }
    public String getPlatformMSG() { return desc; }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }

    /** Returns the full error text (the SDK's name for it). */
    public String printStackTrace() {
        return getFullErrorInfo();
    }

    public static AdError noFill(String placementId) {
        return new AdError("4001", "No fill for placement '" + placementId + "'");
    }

    public static AdError notReady() {
        return new AdError("4002", "Ad is not ready");
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
