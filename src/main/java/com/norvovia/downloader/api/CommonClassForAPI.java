/*
 * Returns one eagerly created shared instance; the context argument is ignored.
 */
package com.norvovia.downloader.api;

import android.content.Context;

public class CommonClassForAPI {
    private static final CommonClassForAPI instance = new CommonClassForAPI();

    public static CommonClassForAPI getInstance(Context context) {
        return instance;
    }
}
