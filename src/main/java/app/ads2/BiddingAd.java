/*
 * An ad won by bidding exposes its price as text, whether it is ready, a way to show it on an
 * activity, and its bid controller.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import bidding.BidController;

public interface BiddingAd {

    @NonNull
    String getPrice();

    void show(@NonNull Activity activity);

    boolean isReady();

    @NonNull
    BidController getBidController();
}
