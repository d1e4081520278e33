/*
 * Shows a full-screen animated splash, asks for storage permission where needed, then fetches
 * per-package ad settings from a remote service and uses them to pick which splash interstitial to
 * show before opening XX_Video_StartActivity. A five-second Timer races the network response. If
 * the response arrives first with an ad mode, it cancels the timer and the ad callbacks handle
 * navigation. If the timer fires first, it navigates and sets isTimerStarted, so a late response
 * loads no ad. The parsed settings go into the static list XX_Video_MyApp.vidmate_data, and
 * routing here reads only its first entry.
 */
package com.norvovia.downloader.My_guide;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norvovia.downloader.Main_Manager.AdManager;
import com.norvovia.downloader.Main_Manager.AdManager2;
import com.norvovia.downloader.R;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash activity. getdata_Snaptube and starttimer are always started together, because the timer
 * is the fallback when the response fails, while the response handler alone leaves the splash for
 * the "off" mode.
 */
public class XX_Video_Splash_Screen extends AppCompatActivity
{
    /**
     * HTTP client used only by getdata_Snaptube for the ad-settings request.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Last "success" value read from the settings response; only the value 1 lets the entries be
     * parsed and routed.
     */
    int success = 0;
    /**
     * Activity context set in onCreate; checkPermission, the impression preference and
     * updateImpression all read it, so it must be set before any of them run.
     */
    private Context mContext;

    /**
     * Created only after a successful parse, when the ad ids are already in the static list.
     */
    private AdManager am;
    private AdManager2 am2;

    /**
     * Pending fallback timer; it stays null until starttimer runs, which is why the response
     * handler checks it before cancelling.
     */
    private Timer tm;
    /**
     * Written on the Timer's own thread and read by the response handler, hence volatile; true
     * means the fallback already navigated, so no splash ad is requested. onResume resets it to
     * false.
     */
    volatile boolean isTimerStarted;
    private TextView txtzoom;
    ImageView bg_main,icon;

    /**
     * Kept in a field so its own callbacks can reach it and show it once loaded.
     */
    private Interstitial appnextinterstitial;
    /**
     * Overlay made visible between an ad loading and the ad being shown.
     */
    private LinearLayout showingAd;
    /**
     * Audience Network interstitial, held in a field for the same reason as the Appnext one.
     */
    private InterstitialAd interstitialAd;

    /**
     * Separate client for the one-time impression report, so it does not share a client with the
     * settings request.
     */
    AsyncHttpClient client_updateImpression = new AsyncHttpClient();
    /**
     * Result flag from the impression report; it is stored and not read again in this class.
     */
    int success_impression = 0;


    /**
     * Builds the full-screen splash and starts its entry animations. Then it either begins the
     * settings request and the timer at once or defers both until the permission answer arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws once content has
        // been added; the fullscreen flag also hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xx_splash_screen);

        mContext=XX_Video_Splash_Screen.this;
        isTimerStarted=false;
        showingAd=findViewById(R.id.showingAd);


        txtzoom = findViewById(R.id.txtzoom);
        icon = findViewById(R.id.icon);
        bg_main = findViewById(R.id.bg_main);
        // setAnimation only attaches each animation, and the views play them when they are first
        // drawn: a fade on the background and a zoom on the text and icon.
        bg_main.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha));
        txtzoom.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.text_zome_in));
        icon.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.text_zome_in));

        try
        {
            // On API 21 and below storage is granted at install. Above it both storage permissions
            // must already be granted; otherwise the request and the timer wait for
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || checkPermission()) {
                getdata_Snaptube();
                starttimer();
            } else {
                requestPermission(); // Code for permission
            }
        }
        catch (Exception ed){
        }

    }

    /**
     * Posts this app's package name to the ad service. On success == 1 it rebuilds
     * XX_Video_MyApp.vidmate_data from the "data" array, then routes by the first entry's
     * check_ad_splash.
     */
    private void getdata_Snaptube()
    {
        RequestParams params = new RequestParams();
        // The package name is the only parameter, so the server selects the settings by it.
        params.put("packagename", getApplicationContext().getPackageName());
        client_snaptube.post(XX_Video_Ziontech_Const.AD_SERVICE_HOST + "/adservice/get_dream_land_apps.php", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
                Log.e("Response ",response.toString());
                try {
                    // Re-parses the response from its string form; getInt throws JSONException if
                    // "success" is absent or not numeric, and the catch below only logs it.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    success = jsonObject.getInt("success");
                    // Any other value leaves the list and navigation untouched, and the timer then
                    // decides from whatever the list already holds.
                    if (success == 1)
                    {
                        // Cleared before parsing, so if a getString below throws partway through,
                        // the list keeps only the entries parsed before that point.
                        XX_Video_MyApp.vidmate_data.clear();
                        JSONArray jsonarray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonarray.length(); i++)
                        {
                            JSONObject jo = jsonarray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jo);
                            // Every key is read with getString, which throws JSONException when
                            // the key is missing; that skips the rest of the loop and the routing
                            // below, leaving the timer, if still scheduled, as the only way
                            // forward.
                            String app_id = jo.getString("app_id");
                            String splash_id = jo.getString("splash_id");
                            String main_inter_id = jo.getString("main_inter_id");
                            String native_id = jo.getString("native_id");
                            String apnxt_inter_id = jo.getString("apnxt_inter_id");
                            String apnxt_native_id = jo.getString("apnxt_native_id");
                            String apnxt_banner_id = jo.getString("apnxt_banner_id");
                            String check_ad_banner=jo.getString("check_ad_banner");
                            String check_ad_native=jo.getString("check_ad_native");
                            String check_ad_splash=jo.getString("check_ad_splash");
                            String check_ad_getstarted=jo.getString("check_ad_getstarted");
                            String check_ad_tapto_start=jo.getString("check_ad_tapto_start");
                            String check_ad_adwv_ext=jo.getString("check_ad_adwv_ext");
                            String check_ad_main_act=jo.getString("check_ad_main_act");
                            String check_ad_insta=jo.getString("check_ad_insta");
                            String check_ad_whatsapp=jo.getString("check_ad_whatsapp");
                            String check_ad_tiktok=jo.getString("check_ad_tiktok");
                            String check_ad_fb=jo.getString("check_ad_fb");
                            String check_ad_twitter=jo.getString("check_ad_twitter");
                            String check_ad_gallery=jo.getString("check_ad_gallery");

                            /*facebook*/
                            String fb_inter1=jo.getString("fb_inter1");
                            String fb_inter2=jo.getString("fb_inter2");
                            String fb_inter3=jo.getString("fb_inter3");
                            String fb_inter4=jo.getString("fb_inter4");
                            String fb_inter5=jo.getString("fb_inter5");
                            String fb_inter6=jo.getString("fb_inter6");
                            String fb_inter7=jo.getString("fb_inter7");
                            String fb_inter8=jo.getString("fb_inter8");
                            String fb_inter9=jo.getString("fb_inter9");
                            String fb_inter10=jo.getString("fb_inter10");
                            String fb_inter11=jo.getString("fb_inter11");
                            String native_banner1=jo.getString("native_banner1");
                            String native_banner2=jo.getString("native_banner2");
                            String native_banner3=jo.getString("native_banner3");
                            String native_banner4=jo.getString("native_banner4");
                            String native_banner5=jo.getString("native_banner5");
                            String native_banner6=jo.getString("native_banner6");
                            String native_banner7=jo.getString("native_banner7");
                            String native_banner8=jo.getString("native_banner8");
                            String native_banner9=jo.getString("native_banner9");
                            String fb_native1=jo.getString("fb_native1");

                            XX_Video_Snaptube_Model vidmate_model = new XX_Video_Snaptube_Model();
                            vidmate_model.setApp_id(app_id);
                            vidmate_model.setSplash_id(splash_id);
                            vidmate_model.setMain_inter_id(main_inter_id);
                            vidmate_model.setNative_id(native_id);
                            vidmate_model.setApnxt_inter_id(apnxt_inter_id);
                            vidmate_model.setApnxt_native_id(apnxt_native_id);
                            vidmate_model.setApnxt_banner_id(apnxt_banner_id);
                            vidmate_model.setCheck_ad_banner(check_ad_banner);
                            vidmate_model.setCheck_ad_native(check_ad_native);
                            vidmate_model.setCheck_ad_splash(check_ad_splash);
                            vidmate_model.setCheck_ad_getstarted(check_ad_getstarted);
                            vidmate_model.setCheck_ad_tapto_start(check_ad_tapto_start);
                            vidmate_model.setCheck_ad_adwv_ext(check_ad_adwv_ext);
                            vidmate_model.setCheck_ad_main_act(check_ad_main_act);
                            vidmate_model.setCheck_ad_insta(check_ad_insta);
                            vidmate_model.setCheck_ad_whatsapp(check_ad_whatsapp);
                            vidmate_model.setCheck_ad_tiktok(check_ad_tiktok);
                            vidmate_model.setCheck_ad_fb(check_ad_fb);
                            vidmate_model.setCheck_ad_twitter(check_ad_twitter);
                            vidmate_model.setCheck_ad_gallery(check_ad_gallery);

                            /*FB*/
                            vidmate_model.setFb_inter1(fb_inter1);
                            vidmate_model.setFb_inter2(fb_inter2);
                            vidmate_model.setFb_inter3(fb_inter3);
                            vidmate_model.setFb_inter4(fb_inter4);
                            vidmate_model.setFb_inter5(fb_inter5);
                            vidmate_model.setFb_inter6(fb_inter6);
                            vidmate_model.setFb_inter7(fb_inter7);
                            vidmate_model.setFb_inter8(fb_inter8);
                            vidmate_model.setFb_inter9(fb_inter9);
                            vidmate_model.setFb_inter10(fb_inter10);
                            vidmate_model.setFb_inter11(fb_inter11);
                            vidmate_model.setNative_banner1(native_banner1);
                            vidmate_model.setNative_banner2(native_banner2);
                            vidmate_model.setNative_banner3(native_banner3);
                            vidmate_model.setNative_banner4(native_banner4);
                            vidmate_model.setNative_banner5(native_banner5);
                            vidmate_model.setNative_banner6(native_banner6);
                            vidmate_model.setNative_banner7(native_banner7);
                            vidmate_model.setNative_banner8(native_banner8);
                            vidmate_model.setNative_banner9(native_banner9);
                            vidmate_model.setFb_native1(fb_native1);

                            // The list lives in XX_Video_MyApp and is static; it is cleared
                            // above, so a second run in the same process replaces its entries.
                            XX_Video_MyApp.vidmate_data.add(vidmate_model);
                        }

                        // Built only once the list is filled, so both managers are created with
                        // the new entries in place.
                        am = new AdManager(XX_Video_Splash_Screen.this);
                        am2 = new AdManager2(XX_Video_Splash_Screen.this);
                        // Routing assumes the array had at least one element. "admob" is compared
                        // case-sensitively while the other modes ignore case, so a value of
                        // "Admob" matches none of the first three branches and takes the final
                        // else straight to the start screen.
                        if (XX_Video_MyApp.vidmate_data.get(0).check_ad_splash.equals("admob"))
                        {
                            // Cancelling stops the fallback from navigating while the ad loads,
                            // and purge drops the cancelled task from the timer's queue. If the
                            // task has already run, cancel changes nothing.
                            if(tm!=null)
                            {
                                tm.cancel();
                                tm.purge();
                            }

                            // Example: a response at 6 s finds the flag set by the timer at 5 s,
                            // so no ad is requested after the splash has already moved on.
                            if(!isTimerStarted)
                            {
                                Admob_callSplashAd();
                            }
                        }
                        else if(XX_Video_MyApp.vidmate_data.get(0).check_ad_splash.equalsIgnoreCase("fb"))
                        {
                            if(tm!=null)
                            {
                                tm.cancel();
                                tm.purge();
                            }

                            if(!isTimerStarted)
                            {
                                loadfbinter();
                            }
                        }
                        else if(XX_Video_MyApp.vidmate_data.get(0).check_ad_splash.equalsIgnoreCase("apnxt"))
                        {
                            if(tm!=null)
                            {
                                tm.cancel();
                                tm.purge();
                            }

                            if(!isTimerStarted)
                            {
                                appnext_inter();
                            }
                        }
                        else if(XX_Video_MyApp.vidmate_data.get(0).check_ad_splash.equalsIgnoreCase("off"))
                        {
                            // "off" opens the start screen at once without cancelling the timer;
                            // when the timer fires it matches no branch for "off", so it does not
                            // open a second screen.
                            Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                        }
                        else
                        {
                            // Any other mode also goes straight to the start screen, and the timer
                            // is left scheduled.
                            Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged; whether the splash moves on then depends on
                    // the timer.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // Network or HTTP failures are only logged. The timer then navigates, going
                // straight to the start screen when the list is still empty.
                Log.e("Response : ",""+res);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Creates an Appnext interstitial from entry 0's apnxt_inter_id. On load it shows the overlay
     * for 2 s and then the ad; closing the ad or an error opens the start screen.
     */
    public void appnext_inter()
    {
        try {
            appnextinterstitial = new Interstitial(this, XX_Video_MyApp.vidmate_data.get(0).apnxt_inter_id);

            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {

                }
            });

            // Leaving the splash after a shown ad happens here, when the user closes it.
            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();
                    appnextinterstitial.showAd();
                }
            });

            // A load or show error goes on at once with no retry and, unlike the other paths,
            // without the no-animation flag.
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String s) {
                    Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                    startActivity(i);
                    finish();
                }
            });
            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerID, AppnextAdCreativeType creativeType) {
                    showingAd.setVisibility(View.VISIBLE);

                    // The 2000 ms delay keeps the overlay on screen before the full-screen ad
                    // covers it.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            showingAd.setVisibility(View.GONE);
                            appnextinterstitial.showAd();

                        }
                    }, 2000);
                }
            });
            // The load starts only after all four callbacks are attached, so its result is
            // delivered to them.
            appnextinterstitial.loadAd();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Audience Network variant keyed by entry 0's fb_inter1, with the same flow: load, then the
     * overlay for 2 s, then show, and dismissal or error opens the start screen.
     */
    public void loadfbinter()
    {
        interstitialAd = new InterstitialAd(this, XX_Video_MyApp.vidmate_data.get(0).fb_inter1);
        try
        {
            interstitialAd.setAdListener(new InterstitialAdListener()
            {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                // Dismissal is the exit from the splash after the ad has been seen.
                @Override
                public void onInterstitialDismissed(Ad ad)
                {
                    Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                    startActivity(i);
                    finish();
                    interstitialAd.show();
                }

                // Any load or display error goes on to the start screen without showing an ad.
                @Override
                public void onError(Ad ad, AdError adError) {
                    Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                    startActivity(i);
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad)
                {
                    showingAd.setVisibility(View.VISIBLE);

                    Handler handler = new Handler();
                    // Same 2000 ms overlay delay as the Appnext path.
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            showingAd.setVisibility(View.GONE);
                            interstitialAd.show();

                        }
                    }, 2000);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Loading starts only after the listener is set, so the callbacks receive the result.
            interstitialAd.loadAd();
        }
        catch (Exception ed){

        }
    }

    /**
     * Replaces the listener on the static AdManager.mInterstitialAd so this activity's callbacks
     * control navigation. The method attaches the listener and starts no load itself.
     */
    private void Admob_callSplashAd()
    {
        AdManager.mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed()
            {
                Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
            }

            @Override
            public void onAdLoaded() {


                // The overlay stays up for 5000 ms here, against 2000 ms for the other two
                // networks.
                showingAd.setVisibility(View.VISIBLE);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        showingAd.setVisibility(View.GONE);
                        AdManager.mInterstitialAd.show();

                    }
                }, 5000);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("ResponseImpression : ","response.toString()");
                // One-time report: the "adImpression" flag in default shared preferences starts
                // false. The first impression calls updateImpression and sets it true, so later
                // impressions, even in later launches, send nothing until app data is cleared.
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
                boolean isAdImpression = sharedPref.getBoolean("adImpression", false);
                if(!isAdImpression) {
                    updateImpression();
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("adImpression", true);
                    editor.apply();
                }
            }

            // Failing to load goes straight on to the start screen, with no retry and no fallback
            // to another network.
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
                Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();

            }
        });
    }

    /**
     * Schedules a one-shot fallback 5000 ms after the call; the task runs on the Timer's
     * background thread, not the main thread.
     */
    public void starttimer()
    {
        TimerTask tt = new TimerTask() {
            @Override
            public void run()
            {
                // Set first, so a settings response handled after this point sees it and skips
                // requesting an ad.
                isTimerStarted=true;
                // A null or empty list means there is no usable settings, so the task goes on at
                // once. With entries, only the three ad modes navigate here; for "off" and
                // unmatched values it ends without navigating, since the response handler opens
                // the start screen for those.
                if(XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() >0)
                {
                    if (XX_Video_MyApp.vidmate_data.get(0).check_ad_splash.equalsIgnoreCase("admob"))
                    {
                        Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                    else if(XX_Video_MyApp.vidmate_data.get(0).check_ad_splash.equalsIgnoreCase("fb"))
                    {
                        Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                    else if(XX_Video_MyApp.vidmate_data.get(0).check_ad_splash.equalsIgnoreCase("apnxt"))
                    {
                        Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                }
                else
                {
                    Intent i = new Intent(XX_Video_Splash_Screen.this, XX_Video_StartActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();
                }
            }
        };
        // A new Timer per call, and tm keeps only the latest, which is the one the response
        // handler can cancel.
        tm = new Timer();
        tm.schedule(tt, 5000);
    }

    /**
     * Posts the package name to the impression endpoint and stores the returned "success";
     * failures are ignored. It is reached at most once per install through the preference flag.
     */
    public void updateImpression() {
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());
        client_updateImpression.post(XX_Video_Ziontech_Const.AD_SERVICE_HOST + "/localadservice/updateimpression.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, JSONObject response) {

                Log.e("ResponseImpression : ", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    success_impression = jsonObject.getInt("success");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, Header[] headers, String res, Throwable t) {

            }
        });
    }

    /**
     * Returns true only when both read and write storage are granted; if either is missing,
     * onCreate requests them instead of starting.
     */
    private boolean checkPermission()
    {
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Ties the request to its result; onRequestPermissionsResult acts only on this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    private void requestPermission()
    {
        // Asks for both permissions in one prompt; the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case PERMISSION_REQUEST_CODE:
                // Any answer, grant or denial, starts the config request and timer, so the app goes
                // on; the home screen asks again before any download screen. A cancelled prompt
                // (no results) starts nothing.
                if(grantResults.length > 0)
                {
                    getdata_Snaptube();
                    starttimer();
                }
                break;
        }
    }

    /**
     * Clears the flag whenever the activity comes to the front. This also runs right after
     * onCreate, before the five-second timer can fire.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isTimerStarted=false;
    }
}
