/*
 * Configures the shared site screen for twitter.com: downloads go to the Twitter folder, and the
 * ad setting and interstitial come from check_ad_twitter and AdManager10.
 */
package com.norvovia.downloader.activity;

import com.google.android.gms.ads.InterstitialAd;
import com.norvovia.downloader.Main_Manager.AdManager10;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.util.Utils;

public class Vidmate_TwitterActivity extends Vidmate_SiteActivity {
    public Vidmate_TwitterActivity() {
        // "twitter.com" is matched against the link's host and also gives the "twitter" file-name
        // prefix.
        super("twitter.com", "Twitter", Utils.RootDirectoryTwitter);
    }

    @Override
    String check() {
        // The base class calls this only after checking that vidmate_data is not empty.
        return XX_Video_MyApp.vidmate_data.get(0).check_ad_twitter;
    }

    @Override
    InterstitialAd ad() {
        return AdManager10.mInterstitialAd;
    }

    @Override
    void requestAd() {
        AdManager10.requestNewInterstitial();
    }
}
