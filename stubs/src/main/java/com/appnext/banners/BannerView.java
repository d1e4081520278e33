// Stand-in for the Appnext SDK (not served here): plain ads that always fill.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Puts a fixed "Ad" label in place at once and ignores placement, size and listener.
 */
public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {}

    public void setBannerSize(BannerSize size) {}

    public void setBannerListener(BannerListener listener) {}

    public void loadAd(BannerAdRequest request) {
        TextView label = new TextView(getContext());
        label.setText("Ad");
        removeAllViews();
        addView(label);
    }
}
