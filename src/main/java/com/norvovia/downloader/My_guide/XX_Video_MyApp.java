/*
 * Fetches a list of promoted apps from a remote ad service and publishes the result through static
 * fields. setStartAdListener stores a single listener, clears the shared list and calls
 * FetchStartApps. That call posts the package name, turns each entry of the response's data array
 * into an AdDataStart in arrAdDataStart, and copies the first entry's AdMob IDs into
 * XX_Video_Ziontech_Const. The listener then hears onStartAdLoaded, or onStartAdError on failure,
 * on retry, on a parse error or on a success value other than 1. attachBaseContext also installs
 * MultiDex.
 */
package com.norvovia.downloader.My_guide;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XX_Video_MyApp extends Application {

    private static XX_Video_MyApp instance;

    public XX_Video_MyApp(){ }

    private static final String TAG = "OpenCameraApplication";


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * One HTTP client per Application object, shared by every FetchStartApps call.
     */
    AsyncHttpClient client_start = new AsyncHttpClient();
    /**
     * Written and read only inside the response callback; it holds the last parsed success value.
     */
    private int success;
    /**
     * Static, so every reader in the process shares it and it outlives any listener. It is cleared
     * by setStartAdListener and again by each response whose success is 1.
     */
    public static ArrayList<AdDataStart> arrAdDataStart = new ArrayList<AdDataStart>();

    public static ArrayList<XX_Video_Snaptube_Model> vidmate_data = new ArrayList<XX_Video_Snaptube_Model>();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Sends the app's own package name as the packagename form field and returns before the reply
     * arrives. The outcome reaches callers only through startAdListener, from one of the handler
     * callbacks below.
     */
    public void FetchStartApps() {
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());

        client_start.post(XX_Video_Ziontech_Const.AD_SERVICE_HOST + "/localadservice/getalladsnew.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Log.e("Response>>>>> : ", response.toString());

                try {
                    // Builds a new JSONObject from the response text. getInt throws JSONException
                    // if success is missing or not a number, which lands in the catch and reports
                    // an error.
                    JSONObject startapp_gsonobject = new JSONObject(String.valueOf(response));
                    success = startapp_gsonobject.getInt("success");
                    // Any value other than 1 is reported through onStartAdError.
                    if (success == 1) {
                        // Clearing before parsing means a JSONException partway through leaves the
                        // list holding only the entries parsed before the bad one. If the first
                        // entry was parsed, the AdMob constants may already be updated too.
                        arrAdDataStart.clear();
                        JSONArray data = startapp_gsonobject.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject c = data.getJSONObject(i);
                            // random rating between 4.0 and 5.0
                            double randomDouble = 4.0 + new Random().nextDouble() * 1.0;
                            // getString throws if a key is missing, so each entry must carry all
                            // nine keys read here for the loop to finish.
                            String app_name = c.getString("app_name");
                            String package_name = c.getString("package_name");
                            String app_icon = c.getString("app_icon");

                            String privacypolicy = c.getString("privacypolicy");
                            String moreapps = c.getString("moreapps");
                            String admob_inter = c.getString("admob_inter");
                            String admob_banner = c.getString("admob_banner");
                            String admob_native = c.getString("admob_native");
                            String admob_appid = c.getString("admob_appid");

                            AdDataStart adDataStart = new AdDataStart();
                            adDataStart.setApp_name(app_name);
                            adDataStart.setPackage_name(package_name);
                            adDataStart.setApp_icon(app_icon);
                            adDataStart.setPrivacy_policy(privacypolicy);
                            adDataStart.setMore_app(moreapps);
                            // nextDouble returns a value in [0, 1), so the rating is at least 4.0
                            // and below 5.0. For example, 0.37 gives 4.37, stored as a float.
                            adDataStart.setRandom_rate((float) randomDouble);
                            // Only the first entry's four AdMob IDs reach the shared constants;
                            // admob_* values from later entries are read but not stored. With an
                            // empty data array this branch never runs, so the constants and
                            // ADMOB_FETCH_IDS stay as they were, yet onStartAdLoaded still fires
                            // with an empty list.
                            if (i == 0) {
                                XX_Video_Ziontech_Const.ADMOB_INTER_AD = admob_inter;
                                XX_Video_Ziontech_Const.ADMOB_BANNER_AD = admob_banner;
                                XX_Video_Ziontech_Const.ADMOB_NATIVE_AD = admob_native;
                                XX_Video_Ziontech_Const.ADMOB_APP_ID = admob_appid;

                                XX_Video_Ziontech_Const.ADMOB_FETCH_IDS = true;
                            }
                            arrAdDataStart.add(adDataStart);
                        }

                        // Fires after the whole array has been added, so a listener reading
                        // arrAdDataStart here sees the complete list.
                        if (startAdListener != null) {
                            startAdListener.onStartAdLoaded();
                        }

                    } else if (startAdListener != null) {
                        startAdListener.onStartAdError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (startAdListener != null) {
                        startAdListener.onStartAdError();
                    }
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("Response : ", "" + responseString);
                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }

            @Override
            public void onRetry(int retryNo) {
                // Each retry also reports onStartAdError, so a listener can get an error and then
                // onStartAdLoaded for the same request if a retry succeeds.
                super.onRetry(retryNo);

                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }

            // Handles failures whose body parsed as JSON; the String overload above handles the
            // rest, and both end in onStartAdError.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }
        });
    }

    /**
     * Holds one listener, replaced by each setStartAdListener call. Every callback checks for null
     * because FetchStartApps can run with none set.
     */
    private StartAdListener startAdListener;

    /**
     * Registering a listener always starts a fresh request, so each call triggers another network
     * round trip. The static list is cleared first, so readers briefly see an empty list until the
     * response arrives; each successful response clears it again before filling it.
     */
    public void setStartAdListener(StartAdListener startAdListener) {
        this.startAdListener = startAdListener;
        arrAdDataStart.clear();
        FetchStartApps();
    }

    public interface StartAdListener {
        public void onStartAdLoaded();

        public void onStartAdError();
    }

    /**
     * One promoted app from the service response. app_name, package_name and app_icon start as
     * empty strings, while privacy_policy and more_app start as null; FetchStartApps sets all of
     * them.
     */
    public static class AdDataStart {
        String app_name = "", package_name = "";
        String app_icon = "";
        public String privacy_policy;
        String more_app;

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }


        /**
         * Filled from a random value in FetchStartApps, not from the response.
         */
        float random_rate;

        public float getRandom_rate() {
            return random_rate;
        }

        public void setRandom_rate(float random_rate) {
            this.random_rate = random_rate;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }


        public String getMore_app() {
            return more_app;
        }

        public void setMore_app(String more_app) {
            this.more_app = more_app;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the attached base context, so it must come after
        // super.attachBaseContext.
        MultiDex.install(this);
    }
}
