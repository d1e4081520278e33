// Stand-in for the Google Mobile Ads SDK (not served here): plain ads that always fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdLoaded() {}
    public void onAdImpression() {}
    public void onAdFailedToLoad(int errorCode) {}
}
