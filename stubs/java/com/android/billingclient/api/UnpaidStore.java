// Part of the Play Billing stand-in (see BillingClient): the store as the app meets it here. It lists
// the products of the app's asset play_products.json (a JSON array of SkuDetails objects, the form
// the Play store gives: productId, type, price, price_amount_micros, price_currency_code, ...),
// and answers unpaid: no purchases, and every purchase flow ends as cancelled by the user.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class UnpaidStore implements BillingClient.Store {

    @Override
    public List<SkuDetails> details(Context context, String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        try (InputStream in = context.getAssets().open("play_products.json")) {
            JSONArray products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                SkuDetails details = new SkuDetails(products.getJSONObject(i).toString());
                if (details.getType().equals(skuType) && skus.contains(details.getSku())) {
                    found.add(details);
                }
            }
        } catch (IOException | JSONException e) {
            // no catalog: the store knows no product
        }
        return found;
    }

    @Override
    public List<Purchase> purchases(String skuType) {
        return new ArrayList<>();
    }

    @Override
    public BillingResult buy(Activity activity, SkuDetails sku, List<Purchase> bought) {
        return BillingResult.of(BillingClient.BillingResponseCode.USER_CANCELED, "billing is not available here");
    }

    @Override
    public void acknowledge(String purchaseToken) {
    }

    @Override
    public void consume(String purchaseToken) {
    }
}
