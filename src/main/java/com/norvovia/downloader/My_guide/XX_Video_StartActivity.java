/*
 * Drives the start screen and prepares the ads for the next screens. It registers itself with the
 * application so that it hears when the start ad data has loaded, and it copies that data into
 * static lists. The get-started button opens the tap-to-start screen, either directly or after an
 * interstitial is dismissed.
 */
package com.norvovia.downloader.My_guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.norvovia.downloader.Main_Manager.AdManager2;
import com.norvovia.downloader.Main_Manager.AdManager3;
import com.norvovia.downloader.R;

import java.util.ArrayList;

public class XX_Video_StartActivity extends AppCompatActivity implements XX_Video_MyApp.StartAdListener {

    /**
     * These static lists outlive this activity; onStartAdLoaded refills them from
     * XX_Video_MyApp.arrAdDataStart.
     */
    public static ArrayList<XX_Video_MyApp.AdDataStart> arrAdDataMain = new ArrayList<XX_Video_MyApp.AdDataStart>();
    public static ArrayList<AdDataTrending> arrTrendingApps = new ArrayList<AdDataTrending>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ((XX_Video_MyApp) getApplication()).setStartAdListener(this);

        // This is computed once in onCreate and captured by the click handler, so the handler
        // never calls get(0) on an empty list. Config that arrives later is not seen by the
        // handler.
        final boolean hasConfig = XX_Video_MyApp.vidmate_data.size() > 0;
        if (hasConfig && XX_Video_MyApp.vidmate_data.get(0).check_ad_tapto_start.equals("admob")) {
            // Constructing AdManager3 builds and starts loading its interstitial ahead of time;
            // the object itself is dropped because the ad lives in a static field.
            new AdManager3(this);
        }

        findViewById(R.id.get_started).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdManager2.mInterstitialAd must already have been built, because this line reads
                // isLoaded on it whenever the setting is "admob".
                if (hasConfig && XX_Video_MyApp.vidmate_data.get(0).check_ad_getstarted.equals("admob") && AdManager2.mInterstitialAd.isLoaded()) {
                    AdManager2.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            openTapToStart();
                        }
                    });
                    AdManager2.mInterstitialAd.show();
                } else {
                    openTapToStart();
                }
            }
        });
    }

    private void openTapToStart() {
        startActivity(new Intent(XX_Video_StartActivity.this, XX_Video_TapToStartActivity.class));
        // Finishing keeps this screen out of the back stack.
        finish();
    }

    @Override
    public void onStartAdLoaded() {
        // The lists are cleared before filling, so repeated loads replace the entries instead of
        // duplicating them. For example, 3 entries loaded twice still give 3.
        arrAdDataMain.clear();
        arrAdDataMain.addAll(XX_Video_MyApp.arrAdDataStart);
        arrTrendingApps.clear();
        // Each trending entry takes the name, package and icon of the matching start entry, in the
        // same order.
        for (XX_Video_MyApp.AdDataStart ad : arrAdDataMain) {
            arrTrendingApps.add(new AdDataTrending(ad.getApp_name(), ad.getPackage_name(), ad.getApp_icon()));
        }
    }

    @Override
    public void onStartAdError() {
    }

    /**
     * An immutable name, package and icon record built from start ad entries.
     */
    public static class AdDataTrending {
        String app_name, package_name, app_icon;

        AdDataTrending(String app_name, String package_name, String app_icon) {
            this.app_name = app_name;
            this.package_name = package_name;
            this.app_icon = app_icon;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }
    }
}
