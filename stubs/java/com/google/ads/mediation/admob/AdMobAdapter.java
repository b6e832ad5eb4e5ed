/* Stand-in for Google AdMob's own adapter class (com.google.ads.mediation.admob): only named as the key of
 * network extras in an AdRequest. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
