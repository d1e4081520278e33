// Stand-in for the Facebook Audience Network SDK (not served here): plain ads that always fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Every load succeeds with no request, and the ad text is fixed; registerViewForInteraction wires
 * up no clicks or impressions here.
 */
public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {}

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdLoaded(this); });
    }

    public void unregisterView() {}

    public void registerViewForInteraction(View view, AdIconView icon, List<View> clickableViews) {}

    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdSocialContext() {
        return "Sample app";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
