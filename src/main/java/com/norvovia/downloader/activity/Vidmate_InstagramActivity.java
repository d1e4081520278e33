/*
 * Instagram variant of Vidmate_SiteActivity: passes host, label and save folder to the base
 * constructor, and answers its hooks from shared statics and AdManager6.
 */
package com.norvovia.downloader.activity;

import com.google.android.gms.ads.InterstitialAd;
import com.norvovia.downloader.Main_Manager.AdManager6;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.util.Utils;

public class Vidmate_InstagramActivity extends Vidmate_SiteActivity {
    public Vidmate_InstagramActivity() {
        super("instagram.com", "Instagram", Utils.RootDirectoryInstagram);
    }

    @Override
    String check() {
        // Reads the first vidmate_data entry, so this throws IndexOutOfBoundsException while that
        // list is empty.
        return XX_Video_MyApp.vidmate_data.get(0).check_ad_insta;
    }

    @Override
    InterstitialAd ad() {
        return AdManager6.mInterstitialAd;
    }

    @Override
    void requestAd() {
        AdManager6.requestNewInterstitial();
    }
}
