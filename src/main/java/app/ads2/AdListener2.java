/*
 * Callbacks an ad reports: shown, failed to show with an error, playback completed, clicked and
 * closed.
 */
package app.ads2;

import androidx.annotation.NonNull;

import ads.AdError;

public interface AdListener2 {

    void onAdShow();

    void onAdShowFailed(@NonNull AdError adError);

    void onAdPlayComplete();

    void onAdClick();

    void onAdClose();
}
