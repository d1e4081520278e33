/*
 * Holds mutable app-wide static settings: AdMob ids and flags, the ad service host, and a privacy
 * policy address.
 */
package com.norvovia.downloader.My_guide;

public class XX_Video_Ziontech_Const {

    public static String ADMOB_BANNER_AD = "";
    public static String ADMOB_INTER_AD = "";
    public static String ADMOB_NATIVE_AD = "";
    public static String ADMOB_APP_ID = "";
    public static boolean isActive_adMob=true;
    public static boolean ADMOB_FETCH_IDS=false;
    /**
     * This host has no trailing slash, and callers such as updateImpression append paths that
     * start with one.
     */
    public static String AD_SERVICE_HOST = "http://adservice.example";
    public static String PRIVACY_POLICY = "http:\\/\\/privacy-cdn.example\\/2018\\/11\\/09\\/6b0490704089e8cc805b0d1387e98e89.htm";



}
