/*
 * Configures the shared site screen for facebook.com: downloads go to the Facebook folder, and the
 * ad setting and interstitial come from check_ad_fb and AdManager9.
 */
package com.norvovia.downloader.activity;

import com.google.android.gms.ads.InterstitialAd;
import com.norvovia.downloader.Main_Manager.AdManager9;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.util.Utils;

public class Vidmate_FacebookActivity extends Vidmate_SiteActivity {
    public Vidmate_FacebookActivity() {
        // "facebook.com" is matched against the link's host and also gives the "facebook"
        // file-name prefix.
        super("facebook.com", "Facebook", Utils.RootDirectoryFacebook);
    }

    @Override
    String check() {
        // The base class calls this only after checking that vidmate_data is not empty.
        return XX_Video_MyApp.vidmate_data.get(0).check_ad_fb;
    }

    @Override
    InterstitialAd ad() {
        return AdManager9.mInterstitialAd;
    }

    @Override
    void requestAd() {
        AdManager9.requestNewInterstitial();
    }
}
