// Stand-in for the Appnext SDK (not served here): plain ads that always fill.
package com.appnext.banners;

public class BannerAdRequest {
}
