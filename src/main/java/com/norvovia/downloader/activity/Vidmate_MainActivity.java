/*
 * Runs the start screen of a video downloader, where six tiles, a shared link or a copied link
 * lead to an Instagram, WhatsApp, TikTok, Facebook, Twitter or gallery screen. onCreate reads the
 * first entry of XX_Video_MyApp.vidmate_data to pick the ad network for the interstitial and for
 * the banner. initViews then routes launch extras through callText, registers a clipboard listener
 * that posts a notification for supported links, and wires the tiles. Each request reaches
 * checkPermissions with a code from 101 to 106. That method either asks for storage access, which
 * onRequestPermissionsResult follows up, or calls the matching call method at once. The call
 * methods store the target in admob, fb and appnext, so that when an interstitial is shown
 * instead, its close callback can open the chosen screen and preload the next ad.
 */
package com.norvovia.downloader.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.loopj.android.http.AsyncHttpClient;
import com.norvovia.downloader.Main_Manager.AdManager10;
import com.norvovia.downloader.Main_Manager.AdManager11;
import com.norvovia.downloader.Main_Manager.AdManager5;
import com.norvovia.downloader.Main_Manager.AdManager6;
import com.norvovia.downloader.Main_Manager.AdManager7;
import com.norvovia.downloader.Main_Manager.AdManager8;
import com.norvovia.downloader.Main_Manager.AdManager9;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.R;
import com.norvovia.downloader.databinding.ActivityMainBinding;
import com.norvovia.downloader.util.ClipboardListener;
import com.norvovia.downloader.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements View.OnClickListener so that one onClick serves all six tiles, which it tells apart
 * by view id.
 */
public class Vidmate_MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Generated binding for activity_main, assigned in onCreate before initViews reads its tile
     * views.
     */
    ActivityMainBinding binding;
    /**
     * Set to this in onCreate and again in onResume; anonymous callbacks and helpers use it as the
     * Context for intents, permission checks and system services.
     */
    Vidmate_MainActivity activity;
    /**
     * Index of the most recently requested screen, read by the three interstitial close callbacks:
     * 1 Instagram, 2 WhatsApp, 3 TikTok, 4 Facebook, 5 Twitter, 6 gallery. Each call method sets
     * all three to the same value, and they stay 0 until the first request.
     */
    int admob,fb,appnext;
    /**
     * Audience Network interstitial, created by loadfbinter only when the main-screen ad source is
     * "fb"; otherwise it stays null, which the fb branches of the call methods check.
     */
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Container and inflated row of the native banner, both assigned in inflateAd.
     */
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private FrameLayout adContainerView;
    /**
     * Kept so the load listener can check that a loaded ad is the one this activity requested.
     */
    private NativeBannerAd nativeBannerAd;

    /**
     * Appnext banner view that appnext_banner looks up in the layout and fills.
     */
    private BannerView bannerView1;
    /**
     * Appnext interstitial, created by appnext_inter when the main-screen ad source is "apnxt".
     */
    private Interstitial appnextinterstitial;
    private ClipboardManager clipBoard;
    /**
     * Kept so that onDestroy removes the very listener instance that initViews registered.
     */
    private ClipboardListener clipListener;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Storage permissions that checkPermissions tests before any target screen opens; only the
     * ones not yet granted are requested.
     */
    String permissions[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * CopyValue is the shared text forwarded as the "CopyIntent" extra. It stays "" when the
     * launching extras hold no EXTRA_TEXT.
     */
    String CopyKey = "", CopyValue = "";
    Intent i = null;
    AsyncHttpClient client_downloadcount = new AsyncHttpClient();

    /**
     * Order matters here: the dialog is queued first, but the content view, the activity field and
     * the ad setup follow in the same call, so activity is already set by the time a dialog button
     * can be tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Non-cancelable notice. Accept only closes it, while Decline calls finishAffinity, which
        // finishes this activity and the ones below it in the same task.
        new AlertDialog.Builder(this)
                .setMessage("Due to Legal Restriction, Video on YouTubr CANNOT be Downloaded.\n\n Please Download From Other Websites.")
                .setCancelable(false)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        activity.finishAffinity();
                    }
                }).create().show();


        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        activity = this;


        // Ad setup runs only when the config list has at least one entry; with a null or empty
        // list no network is set up, and every call method starts its screen directly.
        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {
            // Each screen-specific check constructs its manager only for the value "admob"; any
            // other value constructs nothing here.
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_insta.equals("admob")) {
                new AdManager6(this);
            }
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_whatsapp.equals("admob")) {
                new AdManager7(this);
            }
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("admob")) {
                new AdManager8(this);
            }
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_fb.equals("admob")) {
                new AdManager9(this);
            }
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_twitter.equals("admob")) {
                new AdManager10(this);
            }
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_gallery.equals("admob")) {
                new AdManager11(this);
            }


            // check_ad_main_act picks the network for the interstitial shown before leaving this
            // screen. "off" or any unknown value loads nothing, and the call methods then start
            // screens directly.
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("fb")) {
                loadfbinter();
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("admob")) {
                Admob_Inter();
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("apnxt")) {
                appnext_inter();
            }

            // check_ad_banner picks how the banner slot is filled: an AdMob native template, an
            // Audience Network native banner, or an Appnext banner view.
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_banner.equals("admob")) {

                loadBanner();
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_banner.equals("fb")) {
                loadnative_bannerad();
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_banner.equals("apnxt")) {
                appnext_banner();
            }
        }

        // Runs after ad setup, so a screen opened from launch extras finds the interstitial
        // objects created above already in place.
        initViews();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Refreshes the activity field and clipBoard each time the screen comes back to the front.
        activity = this;
        clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null guard covers an unavailable clipboard service, in which case initViews
        // registered nothing.
        if (clipBoard != null) {
            clipBoard.removePrimaryClipChangedListener(clipListener);
        }
    }

    /**
     * Handles launch extras, then starts watching the clipboard, asks once for storage access,
     * wires the tiles and prepares the download folder through Utils.createFileFolder.
     */
    public void initViews() {

        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Every extra key is visited, so a launch that carries several string extras may call
        // callText several times.
        if (activity.getIntent().getExtras() != null) {

            for (String key : activity.getIntent().getExtras().keySet()) {

                CopyKey = key;
                // getString yields null for a key whose value is not a String; callText then
                // throws inside its own try, and the exception is only logged.
                String value = activity.getIntent().getExtras().getString(CopyKey);

                // For a share intent the text itself becomes both the forwarded CopyValue and the
                // URL to route.
                if (CopyKey.equals(Intent.EXTRA_TEXT)) {

                    CopyValue = activity.getIntent().getExtras().getString(CopyKey);

                    callText(value);

                } else {

                    // Any other key, such as the Notification extra set by showNotification, still
                    // routes its own value, while CopyValue falls back to EXTRA_TEXT or "".
                    // Example: a launch from the notification for a copied tiktok.com link routes
                    // to TikTok with an empty CopyIntent extra.
                    CopyValue = activity.getIntent().getExtras().getString(Intent.EXTRA_TEXT, "");

                    callText(value);
                }
            }
        }

        if (clipBoard != null) {
            // Fires each time the primary clip changes, even while this activity is not in front,
            // until onDestroy removes it.
            // A clip with no text makes requireNonNull throw, and the catch turns that into a
            // logged stack trace instead of a crash.
            clipBoard.addPrimaryClipChangedListener(clipListener = new ClipboardListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        // Only the first clip item is read; showNotification then drops any text
                        // that names no supported site.
                        showNotification(Objects.requireNonNull(clipBoard.getPrimaryClip()
                                .getItemAt(0).getText()).toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        // On Android 6.0 and later this asks once at startup for any missing storage permission.
        // Code 0 matches no branch in checkPermissions and no case in onRequestPermissionsResult,
        // so it never opens a screen, whether access was already granted or is granted now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(0);
        }

        binding.rvInsta.setOnClickListener(this);
        binding.rvWhatsApp.setOnClickListener(this);
        binding.rvTikTok.setOnClickListener(this);
        binding.rvFB.setOnClickListener(this);
        binding.rvTwitter.setOnClickListener(this);
        binding.rvGallery.setOnClickListener(this);

        Utils.createFileFolder();
    }

    /**
     * Logs every broadcast it receives at error level; only the ACTION_CLOSE action finishes the
     * activity.
     */
    class FirstReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals(ACTION_CLOSE)) {
                finish();
            }
        }
    }

    private void callText(String url) {

        try {
            if (url.contains("instagram.com")) {

                // Below Android 6.0 storage permissions are granted at install time, so the screen
                // opens without a runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(101);

                } else {

                    callInstaActivity();
                }


            } else if (url.contains("facebook.com")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(104);

                } else {

                    callFacebookActivity();
                }

            } else if (url.contains("tiktok.com")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(103);

                } else {

                    callTikTokActivity();
                }

            } else if (url.contains("twitter.com")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(106);

                } else {

                    callTwitterActivity();
                }
            }

        } catch (Exception ex) {
            // Any exception, including one from a null url, is logged and the activity stays on
            // the start screen.
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        // Each tile maps to a request code that checkPermissions and onRequestPermissionsResult
        // turn back into the same screen: 101 Instagram, 102 WhatsApp, 103 TikTok, 104 Facebook,
        // 105 gallery, 106 Twitter.
        switch (view.getId()) {

            case R.id.rvInsta:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(101);

                } else {

                    callInstaActivity();
                }

                break;

            case R.id.rvWhatsApp:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(102);

                } else {

                    callWhatsappActivity();
                }

                break;

            case R.id.rvTikTok:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(103);

                } else {

                    callTikTokActivity();
                }

                break;

            case R.id.rvFB:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(104);
                } else {
                    callFacebookActivity();
                }
                break;

            case R.id.rvTwitter:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(106);

                } else {

                    callTwitterActivity();
                }
                break;

            case R.id.rvGallery:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    checkPermissions(105);

                } else {

                    callGalleryActivity();
                }

                break;
        }
    }

    /**
     * Records target 1 for all three networks before deciding, because when an ad is shown this
     * method returns without starting anything, and the ad's close callback reads the index to
     * open the screen. The screen receives CopyValue as the CopyIntent extra, so the shared text
     * travels with it.
     */
    public void callInstaActivity() {

        appnext = 1;
        fb = 1;
        admob = 1;

        // The screen opens at once when there is no config, when check_ad_main_act is "off" or
        // unrecognised, or when the selected network has no ad ready. An ad is shown in place of
        // navigation only when that network reports one loaded.
        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {

            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("admob")) {

                // The AdMob interstitial is the static one held by AdManager5, whose close
                // listener Admob_Inter installs.
                if (AdManager5.mInterstitialAd.isLoaded()) {
                    AdManager5.mInterstitialAd.show();
                } else {
                    Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("fb")) {
                // interstitialAd stays null unless loadfbinter ran, hence the null check on this
                // branch.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("apnxt")) {
                if (appnextinterstitial.isAdLoaded()) {
                    appnextinterstitial.showAd();
                } else {
                    Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("off")) {
                Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
                m.putExtra("CopyIntent",CopyValue);
                startActivity(m);
            } else {
                Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
                m.putExtra("CopyIntent",CopyValue);
                startActivity(m);
            }
        } else {
            Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
            m.putExtra("CopyIntent",CopyValue);
            startActivity(m);
        }
    }

    /**
     * Same ad gate as callInstaActivity, with target 2, but the WhatsApp screen is started without
     * the CopyIntent extra, both here and in the ad close callbacks.
     */
    public void callWhatsappActivity() {
        appnext = 2;
        fb = 2;
        admob = 2;

        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {

            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("admob")) {

                if (AdManager5.mInterstitialAd.isLoaded()) {
                    AdManager5.mInterstitialAd.show();
                } else {
                    startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("apnxt")) {
                if (appnextinterstitial.isAdLoaded()) {
                    appnextinterstitial.showAd();
                } else {
                    startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("off")) {
                startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
            } else {
                startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
            }
        } else {
            startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
        }
    }

    /**
     * Target 3, with the same flow as callInstaActivity, forwarding CopyValue as CopyIntent.
     */
    public void callTikTokActivity() {

        appnext = 3;
        fb = 3;
        admob = 3;

        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {

            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("admob")) {

                if (AdManager5.mInterstitialAd.isLoaded()) {
                    AdManager5.mInterstitialAd.show();
                } else {
                    Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("apnxt")) {
                if (appnextinterstitial.isAdLoaded()) {
                    appnextinterstitial.showAd();
                } else {
                    Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("off")) {
                Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
                m.putExtra("CopyIntent",CopyValue);
                startActivity(m);
            } else {
                Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
                m.putExtra("CopyIntent",CopyValue);
                startActivity(m);
            }
        } else {
            Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
            m.putExtra("CopyIntent",CopyValue);
            startActivity(m);
        }
    }

    /**
     * Target 4, with the same flow as callInstaActivity, forwarding CopyValue as CopyIntent.
     */
    public void callFacebookActivity() {
        appnext = 4;
        fb = 4;
        admob = 4;

        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {

            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("admob")) {

                if (AdManager5.mInterstitialAd.isLoaded()) {
                    AdManager5.mInterstitialAd.show();
                } else {
                    Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("apnxt")) {
                if (appnextinterstitial.isAdLoaded()) {
                    appnextinterstitial.showAd();
                } else {
                    Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("off")) {
                Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
                m.putExtra("CopyIntent",CopyValue);
                startActivity(m);
            } else {
                Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
                m.putExtra("CopyIntent",CopyValue);
                startActivity(m);
            }
        } else {
            Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
            m.putExtra("CopyIntent",CopyValue);
            startActivity(m);
        }
    }

    /**
     * Target 5, with the same flow as callInstaActivity, forwarding CopyValue as CopyIntent.
     */
    public void callTwitterActivity() {
        appnext = 5;
        fb = 5;
        admob = 5;

        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {

            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("admob")) {

                if (AdManager5.mInterstitialAd.isLoaded()) {
                    AdManager5.mInterstitialAd.show();
                } else {
                    Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("apnxt")) {
                if (appnextinterstitial.isAdLoaded()) {
                    appnextinterstitial.showAd();
                } else {
                    Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("off")) {
                Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
                m.putExtra("CopyIntent",CopyValue);
                startActivity(m);
            } else {
                Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
                m.putExtra("CopyIntent",CopyValue);
                startActivity(m);
            }
        } else {
            Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
            m.putExtra("CopyIntent",CopyValue);
            startActivity(m);
        }
    }

    /**
     * Target 6; as with WhatsApp, the gallery screen gets no CopyIntent extra.
     */
    public void callGalleryActivity() {

        appnext = 6;
        fb = 6;
        admob = 6;

        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {

            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("admob")) {

                if (AdManager5.mInterstitialAd.isLoaded()) {
                    AdManager5.mInterstitialAd.show();
                } else {
                    startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("apnxt")) {
                if (appnextinterstitial.isAdLoaded()) {
                    appnextinterstitial.showAd();
                } else {
                    startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
                }
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_main_act.equals("off")) {
                startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
            } else {
                startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
            }
        } else {
            startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
        }
    }

    /**
     * Action string that FirstReceiver compares against to decide whether to finish the activity.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";

    /**
     * Posts a heads-up notification only for text containing one of the four supported site names.
     * Tapping it reopens this activity with the text in the Notification extra, which initViews
     * then routes through callText.
     */
    public void showNotification(String message) {

        if (message.contains("instagram.com") || message.contains("facebook.com") || message.contains("tiktok.com")
                || message.contains("twitter.com")){

            Intent intent = new Intent(activity, Vidmate_MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this
            // screen in the task before the intent is delivered.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Notification", message);

            // Request code 0 with FLAG_ONE_SHOT, so this pending intent can be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationManager notManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification;

            // From Android 8.0 a notification must belong to a channel, so one whose id and name
            // are both app_name is created first at high importance; creating it again with the
            // same id does not reset the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableLights(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notManager.createNotificationChannel(mChannel);

                notification = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.icon128)
                        .setColor(getResources().getColor(R.color.black))
                        .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon128))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentTitle("Copied text")
                        .setContentText(message)
                        .setChannelId(getResources().getString(R.string.app_name))
                        .setFullScreenIntent(pendingIntent, true)
                        .build();

                // Fixed id 1, so each new copied link replaces the previous notification instead
                // of adding another.
                notManager.notify(1, notification);

            } else {
                // Before Android 8.0 there are no channels; the builder is otherwise identical,
                // and NotificationCompat ignores the channel id on those versions.
                notification = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.icon128)
                        .setColor(getResources().getColor(R.color.black))
                        .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon128))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentTitle("Copied text")
                        .setContentText(message)
                        .setChannelId(getResources().getString(R.string.app_name))
                        .setFullScreenIntent(pendingIntent, true)
                        .build();

                notManager.notify(1, notification);
            }
        }
    }

    /**
     * Collects the storage permissions not yet granted. If any are missing, it requests them under
     * requestCode and returns false, leaving navigation to onRequestPermissionsResult. If all are
     * granted, it opens the screen for requestCode at once and returns true. Example: with read
     * granted and write denied, tapping the Facebook tile requests only WRITE_EXTERNAL_STORAGE
     * under code 104.
     */
    private boolean checkPermissions(int requestCode) {

        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {

            int result = ContextCompat.checkSelfPermission(activity, p);

            if (result != PackageManager.PERMISSION_GRANTED) {

                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Sizing the array to the list yields exactly the missing names, one or two entries.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
            return false;

        } else {

            // Any code outside 101–106, such as the 0 sent by initViews, opens nothing but still
            // returns true.
            if (requestCode == 101) {
                callInstaActivity();
            } else if (requestCode == 102) {
                callWhatsappActivity();
            } else if (requestCode == 103) {
                callTikTokActivity();
            } else if (requestCode == 104) {
                callFacebookActivity();
            } else if (requestCode == 105) {
                callGalleryActivity();
            } else if (requestCode == 106) {
                callTwitterActivity();
            }
        }

        return true;
    }

    /**
     * Resumes the navigation that checkPermissions deferred. Only grantResults[0], the first
     * permission asked for, decides. A denial, an empty result array from an interrupted request,
     * or code 0 from startup opens nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 101) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                callInstaActivity();
            }
        } else if (requestCode == 102) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                callWhatsappActivity();
            }
        } else if (requestCode == 103) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                callTikTokActivity();
            }
        } else if (requestCode == 104) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                callFacebookActivity();
            }

        } else if (requestCode == 105) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                callGalleryActivity();
            }

        } else if (requestCode == 106) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                callTwitterActivity();
            }

        }
    }

    /**
     * Creates and loads the Audience Network interstitial for the fb_inter5 placement of the first
     * config entry, which onCreate has already checked exists. The dismiss listener is what opens
     * the chosen screen after an ad, so it is attached before loadAd.
     */
    public void loadfbinter() {
        interstitialAd = new InterstitialAd(this, XX_Video_MyApp.vidmate_data.get(0).fb_inter5);
        // Any exception while wiring or loading is dropped. interstitialAd then exists but reports
        // no ad loaded, and the call methods open screens directly.
        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Open the screen that was requested before the ad, then preload the next ad
                    if (fb == 1) {
                        Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
                        m.putExtra("CopyIntent",CopyValue);
                        startActivity(m);
                        interstitialAd.loadAd();
                    }
                    if (fb == 2) {
                        startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
                        interstitialAd.loadAd();
                    }
                    if (fb == 3) {
                        Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
                        m.putExtra("CopyIntent",CopyValue);
                        startActivity(m);
                        interstitialAd.loadAd();
                    }
                    if (fb == 4) {
                        Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
                        m.putExtra("CopyIntent",CopyValue);
                        startActivity(m);
                        interstitialAd.loadAd();
                    }
                    if (fb == 5) {
                        Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
                        m.putExtra("CopyIntent",CopyValue);
                        startActivity(m);
                        interstitialAd.loadAd();
                    }
                    if (fb == 6) {
                        startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
                        interstitialAd.loadAd();
                    }


                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Installs the close listener on AdManager5's shared interstitial instead of creating a new
     * one. This method loads nothing itself; requestNewInterstitial after each close keeps an ad
     * ready for the next tap.
     */
    private void Admob_Inter() {
        AdManager5.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Open the screen that was requested before the ad, then preload the next ad
                if (admob == 1) {
                    Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                    AdManager5.requestNewInterstitial();
                }
                if (admob == 2) {
                    startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
                    AdManager5.requestNewInterstitial();
                }
                if (admob == 3) {
                    Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                    AdManager5.requestNewInterstitial();
                }
                if (admob == 4) {
                    Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                    AdManager5.requestNewInterstitial();
                }
                if (admob == 5) {
                    Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
                    m.putExtra("CopyIntent",CopyValue);
                    startActivity(m);
                    AdManager5.requestNewInterstitial();
                }
                if (admob == 6) {
                    startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
                    AdManager5.requestNewInterstitial();
                }

            }
        });
    }

    /**
     * Builds the Appnext interstitial from apnxt_inter_id, registers its callbacks and starts the
     * first load. Only the close callback acts: it opens the screen for appnext and loads the next
     * ad.
     */
    public void appnext_inter() {
        try {
            appnextinterstitial = new Interstitial(this, XX_Video_MyApp.vidmate_data.get(0).apnxt_inter_id);

            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {// This method is called when an ad is clicked.
                @Override
                public void adClicked() {

                }
            });

            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {// This method is called when the ad is closed.
                @Override
                public void onAdClosed() {
                    if (appnext == 1) {
                        Intent m = new Intent(activity,Vidmate_InstagramActivity.class);
                        m.putExtra("CopyIntent",CopyValue);
                        startActivity(m);
                        appnextinterstitial.loadAd();
                    }
                    if (appnext == 2) {
                        startActivity(new Intent(activity, Vidmate_WhatsappActivity.class));
                        appnextinterstitial.loadAd();
                    }
                    if (appnext == 3) {
                        Intent m = new Intent(activity,Vidmate_TikTokActivity.class);
                        m.putExtra("CopyIntent",CopyValue);
                        startActivity(m);
                        appnextinterstitial.loadAd();
                    }
                    if (appnext == 4) {
                        Intent m = new Intent(activity,Vidmate_FacebookActivity.class);
                        m.putExtra("CopyIntent",CopyValue);
                        startActivity(m);
                        appnextinterstitial.loadAd();
                    }
                    if (appnext == 5) {
                        Intent m = new Intent(activity,Vidmate_TwitterActivity.class);
                        m.putExtra("CopyIntent",CopyValue);
                        startActivity(m);
                        appnextinterstitial.loadAd();
                    }
                    if (appnext == 6) {
                        startActivity(new Intent(activity, Vidmate_GalleryActivity.class));
                        appnextinterstitial.loadAd();
                    }
                }
            });

            // Load failures are ignored; isAdLoaded then stays false, and the call methods open
            // screens without an ad.
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {// This method is called when ad request fails.
                @Override
                public void adError(String error) {

                }
            });
            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {// This method is called when the ad is loaded.
                @Override
                public void adLoaded(String BannerID, AppnextAdCreativeType creativeType) {

                }
            });
            appnextinterstitial.loadAd();

        } catch (Exception e) {
            // Failures while constructing or registering are logged, and the activity continues.
            e.printStackTrace();
        }

    }

    /**
     * Sets up the Mobile Ads SDK with the configured app_id, then requests one native ad for
     * native_id. The template view is made visible and filled only when an ad arrives.
     */
    public void loadBanner() {
        MobileAds.initialize(this, XX_Video_MyApp.vidmate_data.get(0).app_id);

        AdLoader.Builder builder = new AdLoader.Builder(this, XX_Video_MyApp.vidmate_data.get(0).native_id)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                        // An empty style builder keeps the template's built-in look.
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.admobnativetemplate);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests a native banner for the native_banner3 placement; the listener renders it through
     * inflateAd once it loads, and load errors are ignored.
     */
    public void loadnative_bannerad() {
        this.nativeBannerAd = new NativeBannerAd(this, XX_Video_MyApp.vidmate_data.get(0).native_banner3);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Ignore an ad that is not the current request
                    return;
                }
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // load the ad
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();


    }

    /**
     * Renders a loaded native banner into native_banner_ad_container. It inflates the row layout,
     * adds the ad options control, fills the text fields and registers the title and
     * call-to-action for clicks.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Detaches the ad from any views it was bound to before, so it can be bound to the new
        // row.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Vidmate_MainActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.xx_native_banner_ad_layout, nativeAdLayout, false);
        // The row is appended, not swapped in for existing children of the container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(Vidmate_MainActivity.this, nativeBannerAd, nativeAdLayout);
        // Cleared first so that the options control is the only child, placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action respond to taps; the icon view is passed to
        // registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,clickableViews);
    }

    /**
     * Fills the banner1 view with a large Appnext banner for apnxt_banner_id and shows the view
     * right away; a load error only shows a short "No ads" toast.
     */
    public void appnext_banner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(XX_Video_MyApp.vidmate_data.get(0).apnxt_banner_id);
            bannerView1.setBannerSize(BannerSize.LARGE_BANNER);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public void onError(AppnextError appnextError) {
                    super.onError(appnextError);
                    Toast.makeText(getApplicationContext(), "No ads", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Failures while setting up the view are logged instead of ending the screen.
            e.printStackTrace();

        }

    }

    /**
     * Keeps the default back behaviour, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
