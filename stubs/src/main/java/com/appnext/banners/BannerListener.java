// Stand-in for the Appnext SDK (not served here): plain ads that always fill.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError error) {}
}
