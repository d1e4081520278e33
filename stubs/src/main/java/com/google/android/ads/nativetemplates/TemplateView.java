// Stand-in for the Google native ad templates library (not served here): a plain view for a native ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {}

    public void setNativeAd(UnifiedNativeAd ad) {
        TextView headline = new TextView(getContext());
        headline.setText(ad.getHeadline());
        removeAllViews();
        addView(headline);
    }
}
