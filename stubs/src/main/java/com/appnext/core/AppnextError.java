// Stand-in for the Appnext SDK (not served here): plain ads that always fill.
package com.appnext.core;

public class AppnextError {
}
