/*
 * A LAZILY CREATED SINGLETON HOLDING ONE INTERSTITIAL AD. createInterstitialAd MUST RUN BEFORE
 * getAd , WHICH RETURNS NULL UNTIL THEN.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

// THE ONE INTERSTITIAL AD THAT BOTH VOLUMES SHARE , CREATED AND LOADED BY THE START
public class MaxAdManager {
    private static MaxAdManager instance;
    private MaxInterstitialAd maxInterstitialAd;

    public static MaxAdManager getInstance() {
        if (instance == null) {
            instance = new MaxAdManager();
        }
        return instance;
    }

    public void createInterstitialAd(Activity activity) {
        // EACH CALL BUILDS AND LOADS A NEW AD , DROPPING ANY EARLIER ONE.
        maxInterstitialAd = new MaxInterstitialAd(activity.getString(R.string.max_interstitial_id), activity);
        maxInterstitialAd.loadAd();
    }

    public MaxInterstitialAd getAd() {
        return maxInterstitialAd;
    }
}
