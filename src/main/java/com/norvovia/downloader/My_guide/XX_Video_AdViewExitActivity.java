/*
 * Shows the exit interstitial, if one is enabled and ready, and then opens the thank-you screen.
 * When no ad can be shown, it opens the thank-you screen straight away.
 */
package com.norvovia.downloader.My_guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.norvovia.downloader.Main_Manager.AdManager4;

public class XX_Video_AdViewExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size check comes first so that get(0) is never reached on an empty list; the
        // isLoaded check keeps show from being called on an ad that is not ready.
        if (XX_Video_MyApp.vidmate_data.size() > 0 && XX_Video_MyApp.vidmate_data.get(0).check_ad_adwv_ext.equals("admob") && AdManager4.mInterstitialAd.isLoaded()) {
            AdManager4.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The next screen opens only after the user dismisses the ad, so the ad is
                    // never covered by it.
                    openThanku();
                }
            });
            AdManager4.mInterstitialAd.show();
        } else {
            openThanku();
        }
    }

    private void openThanku() {
        startActivity(new Intent(XX_Video_AdViewExitActivity.this, XX_Video_Thanku.class));
        // Finishing removes this screen from the back stack, so Back from the thank-you screen
        // does not land here again.
        finish();
    }
}
