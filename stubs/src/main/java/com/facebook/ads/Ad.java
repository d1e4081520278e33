// Stand-in for the Facebook Audience Network SDK (not served here): plain ads that always fill.
package com.facebook.ads;

public interface Ad {
}
