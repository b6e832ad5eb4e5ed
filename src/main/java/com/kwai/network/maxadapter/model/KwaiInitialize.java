/*
 * Reads Kwai settings from the custom-parameter bundle of a MAX parameters object into public
 * string fields when it is constructed. The same class serves initialize, which uses the app
 * fields, and each load, which uses tagId and floorPrice. When the bundle is null, every field
 * keeps its default: empty strings, and "0.0" for floorPrice.
 */
package com.kwai.network.maxadapter.model;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;

import bundleutil.BundleParamReader;

public class KwaiInitialize {
    @NonNull
    private final MaxAdapterParameters mAdapterParameters;
    public String appId = "";
    public String token = "";
    public String appName = "";
    public String domain = "";
    public String storeUrl = "";
    public String tagId = "";
    /**
     * This default is what the adapter sends as bidfloor when no floor is configured.
     */
    public String floorPrice = "0.0";

    public KwaiInitialize(@NonNull MaxAdapterParameters maxAdapterParameters) {
        this.mAdapterParameters = maxAdapterParameters;
        initProperties();
    }

    /**
     * Every key falls back to the same default as its field, so a missing key and a missing bundle
     * give identical results.
     */
    private void initProperties() {
        if (this.mAdapterParameters.getCustomParameters() != null) {
            Bundle customParameters = this.mAdapterParameters.getCustomParameters();
            this.appId = BundleParamReader.getString(customParameters, "appId", "");
            this.token = BundleParamReader.getString(customParameters, "token", "");
            this.appName = BundleParamReader.getString(customParameters, "appName", "");
            this.domain = BundleParamReader.getString(customParameters, "domain", "");
            this.storeUrl = BundleParamReader.getString(customParameters, "storeUrl", "");
            this.tagId = BundleParamReader.getString(customParameters, "tagId", "");
            this.floorPrice = BundleParamReader.getString(customParameters, "floorPrice", "0.0");
        }
    }
}
