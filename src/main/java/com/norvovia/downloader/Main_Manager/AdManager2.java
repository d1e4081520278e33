/*
 * Keeps one interstitial, built and loaded by AdManager.main when constructed, in a static field.
 * XX_Video_StartActivity shows it from the get-started button.
 */
package com.norvovia.downloader.Main_Manager;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class AdManager2 {
    public static InterstitialAd mInterstitialAd;

    public AdManager2(Context context) {
        mInterstitialAd = AdManager.main(context);
    }

    public static void requestNewInterstitial() {
        AdManager.load(mInterstitialAd);
    }
}
