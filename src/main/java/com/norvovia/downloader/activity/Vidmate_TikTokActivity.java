/*
 * Takes a TikTok link, fetches its page and downloads the video it names, with interstitial and
 * banner ads placed around that flow. The link comes from the "CopyIntent" extra or from the
 * clipboard, and the field is refilled on every resume. A button press validates the text and
 * GetTikTokData starts callGetTikTokData. That task fetches the page with Jsoup, reads the
 * contentUrl from the page's embedded JSON, and either downloads it directly or, when
 * IsWithWatermark is false, runs GetDownloadLinkWithoutWatermark to build a second link first.
 * Element 0 of XX_Video_MyApp.vidmate_data decides which ad network loads. The buttons store a
 * code of 1, 2 or 3 in the shared fields appnext, fb and admob, so that an interstitial's close
 * callback can resume the action the user chose.
 */
package com.norvovia.downloader.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.norvovia.downloader.Main_Manager.AdManager8;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.R;
import com.norvovia.downloader.api.CommonClassForAPI;
import com.norvovia.downloader.databinding.ActivityTikTokBinding;
import com.norvovia.downloader.util.SharePrefs;
import com.norvovia.downloader.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Vidmate_TikTokActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and again in onResume. It is the Context for every toast, dialog,
     * download and launch, including those made from the inner task classes and ad callbacks.
     */
    Vidmate_TikTokActivity activity;
    private ActivityTikTokBinding binding;
    CommonClassForAPI commonClassForAPI;
    /**
     * Written by the two download buttons, or by an interstitial close callback, just before
     * GetTikTokData. It is read only in callGetTikTokData.onPostExecute, once the page has
     * arrived, so its value at that moment decides between a direct download and the
     * watermark-free lookup.
     */
    boolean IsWithWatermark = true;
    /**
     * Fetched in initViews and again in onResume, and read by PasteText.
     */
    private ClipboardManager clipBoard;
    /**
     * The contentUrl taken from the page JSON. GetDownloadLinkWithoutWatermark reads this field
     * rather than a parameter, and its onPostExecute clears it once the download has been started.
     */
    private String VideoUrl;
    private LinearLayout adView;
    /**
     * appnext, fb and admob hold the code of the last button pressed: 1 with watermark, 2 without,
     * 3 open the app. Every button sets all three together. Each interstitial's close callback
     * reads only its own network's copy.
     */
    int appnext;
    int fb;
    int admob;

    /**
     * Container that inflateAd fills with the native banner views.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * Set by loadnative_bannerad. Its listener compares each loaded ad against this field before
     * inflating it.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Set only when check_ad_tiktok is "fb". Because it can be null, the button handlers and
     * onDestroy check for null before using it.
     */
    private InterstitialAd interstitialAd;



    /**
     * Looked up lazily, inside the AdMob native-ad callback.
     */
    private TemplateView admobnativetemplate;
    private BannerView bannerView1;
    /**
     * Set only when check_ad_tiktok is "apnxt"; the button handlers use it only in that same case.
     */
    private Interstitial appnextinterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before the ad loaders below run, since appnext_banner looks
        // up its BannerView at once.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_tik_tok);
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(this);

        // With no config, or an empty list, no ad loads here, and the button handlers also skip
        // straight to their action. Only element 0 of the list is ever read.
        if (XX_Video_MyApp.vidmate_data != null){
            if (XX_Video_MyApp.vidmate_data.size() > 0){
                // check_ad_banner picks one banner source: "admob", "fb" or "apnxt". Any other
                // value loads no banner.
                if (XX_Video_MyApp.vidmate_data.get(0).check_ad_banner.equals("admob")) {
                    loadBanner();
                } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_banner.equals("fb")) {
                    loadnative_bannerad();
                } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_banner.equals("apnxt")) {
                    appnext_banner();
                }

                // check_ad_tiktok picks the interstitial network. "off" or an unknown value loads
                // none, and the button handlers treat both the same way.
                if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("fb")) {
                    loadfbinter();
                } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("admob")) {
                    Admob_Inter();
                } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("apnxt"))
                {
                    appnext_inter();
                }
            }
        }

        // Prepares the download folder up front; GetTikTokData repeats the call before each fetch.
        Utils.createFileFolder();
        initViews();



    }
    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        // PasteText runs on every resume, so a link copied in TikTok shows up in the field as soon
        // as the user switches back here.
        clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        PasteText();
    }

    private void initViews(){
        // onResume fetches the clipboard again, since the activity may be resumed without being
        // recreated.
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        binding.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.imInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info button reopens the how-to overlay at any time.
                binding.layoutHowTo.LLHowToLayout.setVisibility(View.VISIBLE);
            }
        });
        // The how-to overlay is shared, so the images and the step 1 and step 3 texts are set for
        // TikTok here. Steps 2 and 4 keep their layout text.
        binding.layoutHowTo.imHowto1.setImageResource(R.drawable.tt1);
        binding.layoutHowTo.imHowto2.setImageResource(R.drawable.tt2);
        binding.layoutHowTo.imHowto3.setImageResource(R.drawable.tt3);
        binding.layoutHowTo.imHowto4.setImageResource(R.drawable.tt4);

        binding.layoutHowTo.tvHowTo1.setText("1. Open TikTok");
        binding.layoutHowTo.tvHowTo3.setText("3. Come back here: the copied link is pasted");
        // The ISSHOWHOWTOTT flag is written before the overlay is shown, so the overlay appears
        // automatically only on the first visit. Later visits start with it hidden.
        if (!SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISSHOWHOWTOTT)){
            SharePrefs.getInstance(activity).putBoolean(SharePrefs.ISSHOWHOWTOTT,true);
            binding.layoutHowTo.LLHowToLayout.setVisibility(View.VISIBLE);
        }else{binding.layoutHowTo.LLHowToLayout.setVisibility(View.GONE);}
        // Download with watermark. The code 1 is stored first so any interstitial close callback
        // knows what to resume. If the configured network has an ad loaded, the ad is shown and
        // the URL check waits for its close callback. Otherwise the text is checked at once: empty
        // gives "Enter Url", text not matching Patterns.WEB_URL gives "Enter Valid Url", and
        // anything else goes to GetTikTokData. Example: config "fb" with an ad loaded; the tap
        // shows the ad, the user closes it, onInterstitialDismissed sees fb == 1 and runs the same
        // check.
        binding.tvWithMark.setOnClickListener(v -> {
            appnext = 1;
            fb = 1;
            admob = 1;
            if (XX_Video_MyApp.vidmate_data != null){
                if (XX_Video_MyApp.vidmate_data.size() > 0){
                    if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("admob")) {
                        // mInterstitialAd is a static field of AdManager8. Its close listener is
                        // attached in Admob_Inter, which onCreate calls only for the "admob"
                        // config.
                        if (AdManager8.mInterstitialAd.isLoaded()) {
                            AdManager8.mInterstitialAd.show();
                        } else {
                            IsWithWatermark = true;
                            String etURL = binding.etText.getText().toString();
                            if (etURL.equals("")){
                                Utils.setToast(activity,"Enter Url");
                            }else {
                                if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                    GetTikTokData();
                                }else{
                                    Utils.setToast(activity,"Enter Valid Url");
                                }
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("fb")) {
                        // Without a loaded ad, the click goes straight to validation and no ad is
                        // shown for this tap.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            IsWithWatermark = true;
                            String etURL = binding.etText.getText().toString();
                            if (etURL.equals("")){
                                Utils.setToast(activity,"Enter Url");
                            }else {
                                if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                    GetTikTokData();
                                }else{
                                    Utils.setToast(activity,"Enter Valid Url");
                                }
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("apnxt")) {
                        // Shows the Appnext ad when ready; the close callback in appnext_inter
                        // then performs the download step.
                        if (appnextinterstitial.isAdLoaded()) {
                            appnextinterstitial.showAd();
                        } else {
                            IsWithWatermark = true;
                            String etURL = binding.etText.getText().toString();
                            if (etURL.equals("")){
                                Utils.setToast(activity,"Enter Url");
                            }else {
                                if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                    GetTikTokData();
                                }else{
                                    Utils.setToast(activity,"Enter Valid Url");
                                }
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("off")) {
                        // "off" skips ads entirely and validates immediately.
                        IsWithWatermark = true;
                        String etURL = binding.etText.getText().toString();
                        if (etURL.equals("")){
                            Utils.setToast(activity,"Enter Url");
                        }else {
                            if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                GetTikTokData();
                            }else{
                                Utils.setToast(activity,"Enter Valid Url");
                            }
                        }
                    } else {
                        // An unrecognised check_ad_tiktok value behaves like "off".
                        IsWithWatermark = true;
                        String etURL = binding.etText.getText().toString();
                        if (etURL.equals("")){
                            Utils.setToast(activity,"Enter Url");
                        }else {
                            if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                GetTikTokData();
                            }else{
                                Utils.setToast(activity,"Enter Valid Url");
                            }
                        }
                    }
                } else {
                    // Config list present but empty: no ad, direct validation.
                    IsWithWatermark = true;
                    String etURL = binding.etText.getText().toString();
                    if (etURL.equals("")){
                        Utils.setToast(activity,"Enter Url");
                    }else {
                        if (Patterns.WEB_URL.matcher(etURL).matches()) {
                            GetTikTokData();
                        }else{
                            Utils.setToast(activity,"Enter Valid Url");
                        }
                    }
                }
            }else {
                // No config at all: no ad, direct validation.
                IsWithWatermark = true;
                String etURL = binding.etText.getText().toString();
                if (etURL.equals("")){
                    Utils.setToast(activity,"Enter Url");
                }else {
                    if (Patterns.WEB_URL.matcher(etURL).matches()) {
                        GetTikTokData();
                    }else{
                        Utils.setToast(activity,"Enter Valid Url");
                    }
                }
            }

        });
        // Same flow as the with-watermark button. IsWithWatermark is false here, so the page fetch
        // ends in the watermark-free lookup.
        binding.tvWithoutMark.setOnClickListener(v -> {
            // Code 2 makes each close callback take its IsWithWatermark = false path.
            appnext = 2;
            fb = 2;
            admob = 2;
            if (XX_Video_MyApp.vidmate_data != null){
                if (XX_Video_MyApp.vidmate_data.size() > 0){
                    if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("admob")) {
                        if (AdManager8.mInterstitialAd.isLoaded()) {
                            AdManager8.mInterstitialAd.show();
                        } else {
                            // The flag is set before the fetch starts; it is consulted only when
                            // the page result comes back.
                            IsWithWatermark = false;
                            String etURL = binding.etText.getText().toString();
                            if (etURL.equals("")){
                                Utils.setToast(activity,"Enter Url");
                            }else {
                                if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                    GetTikTokData();
                                }else{
                                    Utils.setToast(activity,"Enter Valid Url");
                                }
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();

                        } else {
                            IsWithWatermark = false;
                            String etURL = binding.etText.getText().toString();
                            if (etURL.equals("")){
                                Utils.setToast(activity,"Enter Url");
                            }else {
                                if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                    GetTikTokData();
                                }else{
                                    Utils.setToast(activity,"Enter Valid Url");
                                }
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("apnxt")) {
                        if (appnextinterstitial.isAdLoaded()) {
                            appnextinterstitial.showAd();
                        } else {
                            IsWithWatermark = false;
                            String etURL = binding.etText.getText().toString();
                            if (etURL.equals("")){
                                Utils.setToast(activity,"Enter Url");
                            }else {
                                if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                    GetTikTokData();
                                }else{
                                    Utils.setToast(activity,"Enter Valid Url");
                                }
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("off")) {
                        IsWithWatermark = false;
                        String etURL = binding.etText.getText().toString();
                        if (etURL.equals("")){
                            Utils.setToast(activity,"Enter Url");
                        }else {
                            if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                GetTikTokData();
                            }else{
                                Utils.setToast(activity,"Enter Valid Url");
                            }
                        }
                    } else {
                        IsWithWatermark = false;
                        String etURL = binding.etText.getText().toString();
                        if (etURL.equals("")){
                            Utils.setToast(activity,"Enter Url");
                        }else {
                            if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                GetTikTokData();
                            }else{
                                Utils.setToast(activity,"Enter Valid Url");
                            }
                        }
                    }
                } else {
                    IsWithWatermark = false;
                    String etURL = binding.etText.getText().toString();
                    if (etURL.equals("")){
                        Utils.setToast(activity,"Enter Url");
                    }else {
                        if (Patterns.WEB_URL.matcher(etURL).matches()) {
                            GetTikTokData();
                        }else{
                            Utils.setToast(activity,"Enter Valid Url");
                        }
                    }
                }
            }else {
                IsWithWatermark = false;
                String etURL = binding.etText.getText().toString();
                if (etURL.equals("")){
                    Utils.setToast(activity,"Enter Url");
                }else {
                    if (Patterns.WEB_URL.matcher(etURL).matches()) {
                        GetTikTokData();
                    }else{
                        Utils.setToast(activity,"Enter Valid Url");
                    }
                }
            }

        });
        binding.LLOpenTikTok.setOnClickListener(v -> {
            // Code 3 tells the close callbacks to launch the app instead of downloading.
            appnext = 3;
            fb = 3;
            admob = 3;
            if (XX_Video_MyApp.vidmate_data != null){
                if (XX_Video_MyApp.vidmate_data.size() > 0){
                    if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("admob")) {
                        if (AdManager8.mInterstitialAd.isLoaded()) {
                            AdManager8.mInterstitialAd.show();
                        } else {
                            // getLaunchIntentForPackage returns null for a package that is not
                            // installed. The ".go" package is tried first and the plain package
                            // second; if neither is installed, "App Not Available." is shown.
                            Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                            Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                            if (tiktokGo != null) {
                                activity.startActivity(tiktokGo);
                            } else if (tiktok != null) {
                                activity.startActivity(tiktok);
                            } else {
                                Utils.setToast(activity, "App Not Available.");
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("fb")) {
                        // Same ad-first pattern as the download buttons; the app is launched from
                        // onInterstitialDismissed when fb == 3.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                            Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                            if (tiktokGo != null) {
                                activity.startActivity(tiktokGo);
                            } else if (tiktok != null) {
                                activity.startActivity(tiktok);
                            } else {
                                Utils.setToast(activity, "App Not Available.");
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("apnxt")) {
                        if (appnextinterstitial.isAdLoaded()) {
                            appnextinterstitial.showAd();
                        } else {
                            Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                            Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                            if (tiktokGo != null) {
                                activity.startActivity(tiktokGo);
                            } else if (tiktok != null) {
                                activity.startActivity(tiktok);
                            } else {
                                Utils.setToast(activity, "App Not Available.");
                            }
                        }
                    } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tiktok.equals("off")) {
                        // With ads off, the app launches directly.
                        Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                        Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                        if (tiktokGo != null) {
                            activity.startActivity(tiktokGo);
                        } else if (tiktok != null) {
                            activity.startActivity(tiktok);
                        } else {
                            Utils.setToast(activity, "App Not Available.");
                        }
                    } else {
                        Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                        Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                        if (tiktokGo != null) {
                            activity.startActivity(tiktokGo);
                        } else if (tiktok != null) {
                            activity.startActivity(tiktok);
                        } else {
                            Utils.setToast(activity, "App Not Available.");
                        }
                    }
                } else {
                    Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                    Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                    if (tiktokGo != null) {
                        activity.startActivity(tiktokGo);
                    } else if (tiktok != null) {
                        activity.startActivity(tiktok);
                    } else {
                        Utils.setToast(activity, "App Not Available.");
                    }
                }
            }else{
                Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                if (tiktokGo != null){
                    activity.startActivity(tiktokGo);
                }else if (tiktok != null){
                    activity.startActivity(tiktok);
                }else{
                    Utils.setToast(activity,"App Not Available.");
                }
            }

        });

    }

    /**
     * Final gate before the network call. The host must contain "tiktok.com", so subdomain links
     * such as vm.tiktok.com pass as well. A URL that cannot be parsed, such as one without a
     * scheme, lands in the catch, which says "Enter Valid Url" and shows no progress dialog.
     */
    private void GetTikTokData() {
        try {
            Utils.createFileFolder();
            // The text is parsed as a java.net.URL only to read its host; the task below receives
            // the raw field text again.
            URL url = new URL(binding.etText.getText().toString());
            String host = url.getHost();
            // The test is a substring match on the host, not an exact comparison.
            if (host.contains("tiktok.com")){
                // The progress dialog opened here is closed in callGetTikTokData.onPostExecute.
                // That method runs whether or not the fetch succeeded.
                Utils.showProgressDialog(activity);
                new callGetTikTokData().execute(binding.etText.getText().toString());
            }else{
                Utils.setToast(activity,"Enter Valid Url");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setToast(activity,"Enter Valid Url");
        }

    }

    private void PasteText(){
        try {
            // The field is cleared first, so after this it holds either a fresh tiktok.com link or
            // nothing.
            binding.etText.setText("");
            // An empty extra means "read the clipboard". Non-empty extra text is used instead of
            // the clipboard, but only if it contains "tiktok.com".
            String IntentText = getIntent().getStringExtra("CopyIntent");
            if (IntentText.equals("")){
                // Both MIME branches below do the same thing: they take the text of the first clip
                // item and paste it only when it contains "tiktok.com". Other clipboard text is
                // ignored.
                if (clipBoard.hasPrimaryClip()) {
                    ClipDescription description = clipBoard.getPrimaryClipDescription();
                    if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        // Here you will get the text from clipboard
                        ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("tiktok.com")){
                            binding.etText.setText(item.getText().toString());
                        }
                    }else{
                        ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("tiktok.com")){
                            binding.etText.setText(item.getText().toString());
                        }
                    }
                }
            } else{
                if (IntentText.contains("tiktok.com")){
                    binding.etText.setText(IntentText);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the link's HTML page off the main thread. onPostExecute then runs on the main thread
     * to parse the result and start the download.
     */
    class callGetTikTokData extends AsyncTask<String,Void, Document> {
        Document tikDoc;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Document doInBackground(String... strings) {
            try {
                // Jsoup performs an HTTP GET and parses the HTML. On an IOException tikDoc stays
                // null and null is passed to onPostExecute.
                tikDoc = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return tikDoc;

        }

        @Override
        protected void onPostExecute(Document s) {
            // Hidden before any parsing, so the dialog closes on every outcome, including the
            // error-toast path.
            Utils.hideProgressDialog(activity);
            try {
                // Both the "videoObject" and "__NEXT_DATA__" scripts must be present. last()
                // returns null when none match (and s is null when the fetch failed); the resulting
                // NullPointerException ends processing with no download and an error toast.
                Elements scripts = s.select("script[id=\"videoObject\"]");
                // The inner text of the last matching script element, expected to be a JSON object
                // with a contentUrl key.
                String contentUrl = scripts.last().html();
                String json_url = s.select("script[id=\"__NEXT_DATA__\"]").last().html();
                // An empty videoObject script ends the method with no download and no message.
                if (!contentUrl.equals("")){
                    try {
                        // Both scripts must parse as JSON. A parse failure or a missing contentUrl
                        // key lands in the inner catch, which only logs the error, so no toast
                        // appears.
                        JSONObject json = new JSONObject(contentUrl);
                        JSONObject jsonData = new JSONObject(json_url);
                        VideoUrl = json.getString("contentUrl");
                        if (IsWithWatermark) {
                            // The file name is "tiktok_" plus the current epoch milliseconds plus
                            // ".mp4", so names differ for downloads started in different
                            // milliseconds.
                            Utils.startDownload(VideoUrl,Utils.RootDirectoryTikTok,activity,"tiktok_"+System.currentTimeMillis()+".mp4");
                        } else {
                            // Called with no arguments, because the task reads VideoUrl from the
                            // field just set above.
                            new GetDownloadLinkWithoutWatermark().execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                Utils.setToast(activity, "Error Occurred");
            }
        }
    }
    /**
     * Runs withoutWatermark on a background thread, then starts the download with the link it
     * returns on the main thread.
     */
    private class GetDownloadLinkWithoutWatermark extends AsyncTask<String, String, String> {
        String resp;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Uses the VideoUrl field rather than strings, which is empty because execute() is
                // called with no arguments.
                resp = withoutWatermark(VideoUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // withoutWatermark catches its own exceptions and returns "" when it finds no id, so
            // result is "" in that case.
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Same naming scheme as the direct download. Any exception from startDownload
                // shows "Error Occurred" and leaves the field and VideoUrl as they were.
                Utils.startDownload(result,Utils.RootDirectoryTikTok,activity,"tiktok_"+System.currentTimeMillis()+".mp4");
                // Reached only when startDownload returns normally; the link field and VideoUrl
                // are then reset for the next link.
                VideoUrl = "";
                binding.etText.setText("");
            } catch (Exception e) {
                Utils.setToast(activity, "Error Occurred");
            }
        }
    }
    /**
     * Builds a name from the last path segment plus ".mp4". Example: path "/v/abc" gives
     * "abc.mp4". A malformed URL instead gives the epoch milliseconds plus ".mp4".
     */
    public String getFilenameFromURL(String url) {
        try {
            return new File(new URL(url).getPath()).getName()+".mp4";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis()+".mp4";
        }
    }
    /**
     * GETs videoURL and reads the body line by line into one buffer. After each line it searches
     * the whole buffer for "vid:" and builds a fixed playwm endpoint link from the id that
     * follows. It returns "" if the stream ends without a usable id or if any connection or read
     * step throws.
     */
    public String withoutWatermark(String videoURL) {
        try {
            URL url = new URL(videoURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            int resCode = conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            StringBuffer response = new StringBuffer();
            while ((line = in.readLine()) != null) {
                response.append(line);
                // The search covers everything read so far, so a "vid:" marker split across two
                // lines is still found once both have arrived.
                if (response.toString().contains("vid:")){
                    try {
                        String substring = response.substring(response.indexOf("vid:")).substring(0, 4);
                        if (substring.equals("vid:")){
                            // Example: a buffer "...vid:ab12-cd%2C..." gives the tail
                            // "vid:ab12-cd%2C...". Characters 4 up to the first '%' give
                            // "ab12-cd", and stripping non-alphanumerics leaves "ab12cd" as the
                            // video_id.
                            String originalURL = response.substring(response.indexOf("vid:"));
                            // If no '%' follows, indexOf returns -1 and substring throws. The
                            // inner catch logs this, and reading continues with the next line.
                            originalURL = originalURL.substring(4, originalURL.indexOf("%"));
                            originalURL = originalURL.replaceAll("[^A-Za-z0-9]", "");
                            originalURL = "http://api2.musical.ly/aweme/v1/playwm/?video_id=" + originalURL.trim();
                            // Reader and connection are closed before the early return, as they
                            // are after the loop.
                            in.close();
                            conn.disconnect();
                            return originalURL;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            in.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the Facebook interstitial is destroyed here; the other ad objects are left as they
        // are.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Loads an AdMob unified native ad, not a banner view, using the app_id and native_id from
     * config element 0.
     */
    public void loadBanner(){
        MobileAds.initialize(this, XX_Video_MyApp.vidmate_data.get(0).app_id);  // app_id

        AdLoader.Builder builder = new AdLoader.Builder(this,XX_Video_MyApp.vidmate_data.get(0).native_id); //native_id

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The template view is looked up and made visible only when an ad arrives; with no
                // ad, it keeps its layout visibility.
                admobnativetemplate = findViewById(R.id.admobnativetemplate);
                admobnativetemplate.setVisibility(View.VISIBLE);
                NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder().build();
                admobnativetemplate.setStyles(templateStyle);
                admobnativetemplate.setNativeAd(unifiedNativeAd);
            }
        });
        AdLoader adLoader = builder.build();
        // Loading is asynchronous; the listener above handles the result.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a Facebook native banner with the native_banner6 placement. On success it inflates the
     * ad into the container; load errors are ignored and nothing is shown.
     */
    public void loadnative_bannerad(){

        nativeBannerAd = new NativeBannerAd(this, XX_Video_MyApp.vidmate_data.get(0).native_banner6);

        nativeBannerAd.setAdListener(new NativeAdListener(){

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad this listener belongs to
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        // Loading is asynchronous and is handled in the listener's onAdLoaded.
        nativeBannerAd.loadAd();
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad

        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate the Ad view.

        adView = (LinearLayout) inflater.inflate(R.layout.xx_native_banner_ad_layout, nativeAdLayout, false);

        // Each call adds another ad view to the container without first removing earlier ones.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView

        RelativeLayout choicesContainer = adView.findViewById(R.id.ad_choices_container);

        // The AdOptionsView is built for this ad and layout and placed first in its container,
        // which is emptied beforehand.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);

        choicesContainer.removeAllViews();

        choicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);

        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);

        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());

        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(

                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());

        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.

        List<View> clickableViews = new ArrayList<>();

        clickableViews.add(nativeAdTitle);

        clickableViews.add(nativeAdCallToAction);

        // The whole adView is registered, with the icon view as the media slot, but only the title
        // and the CTA button respond to clicks.
        nativeBannerAd.registerViewForInteraction(

                adView,

                nativeAdIconView,

                clickableViews);
    }

    /**
     * Shows an Appnext large banner from the apnxt_banner_id placement. A load error shows a "No
     * ads" toast, and any exception during setup, such as a missing banner1 view, is only logged.
     */
    public void appnext_banner(){
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(XX_Video_MyApp.vidmate_data.get(0).apnxt_banner_id); //apnxt_banner_id
            bannerView1.setBannerSize(BannerSize.LARGE_BANNER);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);

            // The listener is attached after loadAd has been called.
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public void onError(AppnextError appnextError) {
                    super.onError(appnextError);
                    Toast.makeText(getApplicationContext(),"No ads",Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads no ad itself; it only attaches a listener to the shared AdManager8 interstitial. After
     * every close that listener resumes the pressed button's action and requests a fresh ad from
     * AdManager8.
     */
    private void Admob_Inter(){
        AdManager8.mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // The three checks are separate ifs, but admob holds one code at a time, so at
                // most one branch runs. A value other than 1, 2 or 3 does nothing, including no
                // new ad request.
                if (admob == 1){
                    IsWithWatermark = true;
                    String etURL = binding.etText.getText().toString();
                    if (etURL.equals("")){
                        Utils.setToast(activity,"Enter Url");
                    }else {
                        if (Patterns.WEB_URL.matcher(etURL).matches()) {
                            GetTikTokData();
                        }else{
                            Utils.setToast(activity,"Enter Valid Url");
                        }
                    }
                    // A new ad is requested after acting, so the next tap can show one.
                    AdManager8.requestNewInterstitial();
                }

                if (admob==2){
                    IsWithWatermark = false;
                    String etURL = binding.etText.getText().toString();
                    if (etURL.equals("")){
                        Utils.setToast(activity,"Enter Url");
                    }else {
                        if (Patterns.WEB_URL.matcher(etURL).matches()) {
                            GetTikTokData();
                        }else{
                            Utils.setToast(activity,"Enter Valid Url");
                        }
                    }
                    AdManager8.requestNewInterstitial();

                }
                if (admob==3){
                    Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                    Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                    if (tiktokGo != null){
                        activity.startActivity(tiktokGo);
                    }else if (tiktok != null){
                        activity.startActivity(tiktok);
                    }else{
                        Utils.setToast(activity,"App Not Available.");
                    }
                    AdManager8.requestNewInterstitial();

                }
            }
        });
    }

    /**
     * Creates the Facebook interstitial from the fb_inter8 placement, with a dismiss listener that
     * resumes the pressed button's action. The first ad is loaded at the end of this method.
     */
    public void loadfbinter(){
        interstitialAd = new InterstitialAd
                (this, XX_Video_MyApp.vidmate_data.get(0).fb_inter8);

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dispatches on the fb code set by the last tap: 1 downloads with watermark, 2
                    // without, 3 launches the app.
                    if (fb == 1){
                        IsWithWatermark = true;
                        String etURL = binding.etText.getText().toString();
                        if (etURL.equals("")){
                            Utils.setToast(activity,"Enter Url");
                        }else {
                            if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                GetTikTokData();
                            }else{
                                Utils.setToast(activity,"Enter Valid Url");
                            }
                        }
                        // Reloading after each dismissal lets isAdLoaded become true again for the
                        // next tap.
                        interstitialAd.loadAd();
                    }

                    if (fb==2){
                        IsWithWatermark = false;
                        String etURL = binding.etText.getText().toString();
                        if (etURL.equals("")){
                            Utils.setToast(activity,"Enter Url");
                        }else {
                            if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                GetTikTokData();
                            }else{
                                Utils.setToast(activity,"Enter Valid Url");
                            }
                        }
                        interstitialAd.loadAd();

                    }
                    if (fb==3){
                        Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                        Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                        if (tiktokGo != null){
                            activity.startActivity(tiktokGo);
                        }else if (tiktok != null){
                            activity.startActivity(tiktok);
                        }else{
                            Utils.setToast(activity,"App Not Available.");
                        }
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
            });

            // Starts the first load. A failure in setup is swallowed by the empty catch, leaving
            // the ad unloaded, so the buttons act without it.
            interstitialAd.loadAd();

        } catch (Exception e) {


        }

    }

    /**
     * Creates the Appnext interstitial from the apnxt_inter_id placement, registers its callbacks,
     * then loads the first ad. Only the close callback does real work.
     */
    public void appnext_inter(){
        try {
            appnextinterstitial = new Interstitial(this, XX_Video_MyApp.vidmate_data.get(0).apnxt_inter_id);//apnxt_inter_id

            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                }
            });
            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    // Same code dispatch as the other networks, read from the appnext field.
                    if (appnext == 1){
                        IsWithWatermark = true;
                        String etURL = binding.etText.getText().toString();
                        if (etURL.equals("")){
                            Utils.setToast(activity,"Enter Url");
                        }else {
                            if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                GetTikTokData();
                            }else{
                                Utils.setToast(activity,"Enter Valid Url");
                            }
                        }
                        // Reloads so a later tap can show an ad again.
                        appnextinterstitial.loadAd();
                    }

                    if (appnext==2){
                        IsWithWatermark = false;
                        String etURL = binding.etText.getText().toString();
                        if (etURL.equals("")){
                            Utils.setToast(activity,"Enter Url");
                        }else {
                            if (Patterns.WEB_URL.matcher(etURL).matches()) {
                                GetTikTokData();
                            }else{
                                Utils.setToast(activity,"Enter Valid Url");
                            }
                        }
                        appnextinterstitial.loadAd();

                    }
                    if (appnext==3){
                        Intent tiktokGo = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
                        Intent tiktok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                        if (tiktokGo != null){
                            activity.startActivity(tiktokGo);
                        }else if (tiktok != null){
                            activity.startActivity(tiktok);
                        }else{
                            Utils.setToast(activity,"App Not Available.");
                        }
                        appnextinterstitial.loadAd();

                    }
                }
            });
            // Errors are ignored; isAdLoaded stays false and the buttons act directly.
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String error) {
                }
            });
            // The load-complete callback is empty; readiness is checked through isAdLoaded at tap
            // time. loadAd is called only after every callback is registered.
            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String placementID, AppnextAdCreativeType adCreativeType) {

                }

            });appnextinterstitial.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
