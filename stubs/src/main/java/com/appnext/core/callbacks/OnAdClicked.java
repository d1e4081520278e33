// Stand-in for the Appnext SDK (not served here): plain ads that always fill.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
