/*
 * Builds AdMob interstitials from the first entry of XX_Video_MyApp.vidmate_data and starts
 * loading each one as soon as it is built. The constructor stores the splash ad in a shared static
 * field, and the numbered managers reuse main and load.
 */
package com.norvovia.downloader.Main_Manager;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;

public class AdManager {
    public static InterstitialAd mInterstitialAd;

    public AdManager(Context context) {
        // The list must already hold at least one entry, or get(0) throws.
        mInterstitialAd = build(context, XX_Video_MyApp.vidmate_data.get(0).splash_id);
    }

    static InterstitialAd build(Context context, String adUnitId) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnitId);
        load(ad);
        return ad;
    }

    static InterstitialAd main(Context context) {
        return build(context, XX_Video_MyApp.vidmate_data.get(0).main_inter_id);
    }

    static void load(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reloads the ad stored by the constructor; before any constructor call the field is still
     * null.
     */
    public static void requestNewInterstitial() {
        load(mInterstitialAd);
    }
}
