/*
 * Keeps one interstitial, built and loaded by AdManager.main when constructed, in a static field.
 * requestNewInterstitial loads a fresh ad into it once it exists.
 */
package com.norvovia.downloader.Main_Manager;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class AdManager8 {
    public static InterstitialAd mInterstitialAd;

    public AdManager8(Context context) {
        mInterstitialAd = AdManager.main(context);
    }

    public static void requestNewInterstitial() {
        AdManager.load(mInterstitialAd);
    }
}
