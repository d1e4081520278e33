/*
 * Builds the start screen shown before Vidmate_MainActivity. It shows a grid of trending apps and
 * an image slider, both fed from lists held by XX_Video_StartActivity. It also sets up one native
 * or banner ad and one interstitial, choosing each ad network from the first entry of
 * XX_Video_MyApp.vidmate_data. The start button shows the interstitial prepared in onCreate when
 * it is loaded, and that ad's close callback then opens the main screen; otherwise the button
 * opens the main screen directly. The first AdMob impression is reported to the ad service,
 * guarded by a shared-preferences flag.
 */
package com.norvovia.downloader.My_guide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;
import com.norvovia.downloader.Main_Manager.AdManager3;
import com.norvovia.downloader.Main_Manager.AdManager4;
import com.norvovia.downloader.Main_Manager.AdManager5;
import com.norvovia.downloader.R;
import com.norvovia.downloader.activity.Vidmate_MainActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XX_Video_TapToStartActivity extends AppCompatActivity {
    /**
     * Looked up only when the trending list has entries, so it stays null otherwise.
     */
    RecyclerView ad_recycle_view_trending;

    LinearLayout start_btn;
    LinearLayout more_app;
    LinearLayout share_app;
    /**
     * Must be found before showTrendingApps runs, because that method configures it.
     */
    SliderView slider;
    private Context mContext;
    private SliderAdapterExample slideradapter;

    /**
     * Created by loadfbinter only when the fb network is chosen, so the start button checks it for
     * null.
     */
    private InterstitialAd interstitialAd;//fb
    /**
     * Created and loaded by appnext_inter, then reloaded on the same object after each close.
     */
    private Interstitial appnextinterstitial;//appnext
    private BannerView bannerView1;//appnext
    /**
     * Row inflated by inflateAd into the native banner container.
     */
    private LinearLayout adView;

    private NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;
    private TemplateView admobnativetemplate;

    /**
     * Shared HTTP client used by updateImpression.
     */
    AsyncHttpClient client_updateImpression = new AsyncHttpClient();

    /**
     * Holds the integer success field of the last parsed impression reply, and stays 0 until one
     * arrives.
     */
    int success_impression = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tap_to_start);
        // Kept as a field so the ad callbacks, the adapter and gotoAppStore can reach the
        // activity.
        mContext = XX_Video_TapToStartActivity.this;
        start_btn = findViewById(R.id.start_btn);
        share_app = findViewById(R.id.share_app);
        more_app = findViewById(R.id.more_app);
        // This lookup has to come before showTrendingApps, which reads the slider field.
        slider = findViewById(R.id.slider);

        // Any failure while building the grid or slider is printed, so the ad setup and button
        // listeners below still run.
        try {
            showTrendingApps();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ads are set up only when the remote config list has at least one entry. Its first entry
        // chooses one network for the native slot and, separately, one for the interstitial. A
        // value other than admob, fb or apnxt loads nothing for that slot.
        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {

            AdManager4 adManager4 = new AdManager4(this);
            AdManager5 adManager5 = new AdManager5(this);

            // For example, check_ad_native "fb" with check_ad_tapto_start "admob" loads an
            // Audience Network native banner and attaches the listener for the shared AdMob
            // interstitial.
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_native.equals("admob")) {
                loadBanner();
            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_native.equals("fb")) {
                loadnative_bannerad();

            } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_native.equals("apnxt")) {
                appnext_banner();
            }

        // This choice must match the one the start button reads, because the button shows
        // whichever interstitial this step prepared.
        if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tapto_start.equals("admob")) {
            Admob_Inter();
        } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tapto_start.equals("fb")) {
            loadfbinter();
        } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tapto_start.equals("apnxt")) {
            appnext_inter();
        }
    }

        // Each branch either shows the interstitial, whose close callback opens
        // Vidmate_MainActivity, or starts that activity directly. The direct start happens when
        // the ad is not loaded, when the value is "off" or unknown, or when there is no config.
        start_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0) {

                if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tapto_start.equals("admob")) {
                    // AdManager3 owns this interstitial, and Admob_Inter attached the listener
                    // that continues to the main screen after it closes.
                    if (AdManager3.mInterstitialAd.isLoaded()) {
                        AdManager3.mInterstitialAd.show();
                    } else {
                        Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                        startActivity(i);
                    }
                } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tapto_start.equals("fb")) {
                    // The ad is null when onCreate chose another network, and not loaded while its
                    // request is still pending or has failed.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                        startActivity(i);
                    }
                } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tapto_start.equals("apnxt")) {
                    if (appnextinterstitial.isAdLoaded()) {
                        appnextinterstitial.showAd();
                    } else {
                        Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                        startActivity(i);
                    }
                } else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_tapto_start.equals("off")) {
                    Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                    startActivity(i);
                }
            } else {
                Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                startActivity(i);
            }
        }
    });

        // Opens the more-apps link from the first main ad entry. Any failure shows the connection
        // toast, for example an empty or null list, or no app able to handle the link.
        more_app.setOnClickListener(new View.OnClickListener() {
        public void onClick(View arg0) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(XX_Video_StartActivity.arrAdDataMain.get(0).getMore_app()));
                // NEW_TASK is needed because the intent is started from the application context
                // rather than the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    });
        // Shares a plain-text message with a store link through a chooser, and any exception is
        // dropped.
        share_app.setOnClickListener(new View.OnClickListener() {
        public void onClick(View arg0) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="+"com.norvovia.xxdownloader"+"\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {

            }
        }
    });
}

    /**
     * Initializes AdMob with the configured app id, then requests one unified native ad for the
     * configured native unit. No failure listener is set, so the template is shown only after a
     * successful load.
     */
    public void loadBanner() {
        MobileAds.initialize(XX_Video_TapToStartActivity.this, XX_Video_MyApp.vidmate_data.get(0).app_id);//admob
        AdLoader adLoader = new AdLoader.Builder(this, XX_Video_MyApp.vidmate_data.get(0).native_id)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                        // Default template style, with no custom colors or fonts.
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.admobnativetemplate);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);

                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates a native banner for the configured placement and inflates it once it loads. The
     * error, click and impression callbacks do nothing, so a failed load adds no view.
     */
    public void loadnative_bannerad() {
        nativeBannerAd = new NativeBannerAd(this, XX_Video_MyApp.vidmate_data.get(0).native_banner1);
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
        }

    /**
     * Unregisters earlier views of the ad and inflates the row layout into the native banner
     * container. It then adds the AdChoices view, fills the text fields from the ad, and registers
     * the row with its icon, making only the title and the button clickable.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view needs both the ad and the layout that hosts it.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // Clearing first keeps a single AdChoices view, placed at index 0 of its slot.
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
        // INVISIBLE rather than GONE keeps the row's layout unchanged when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
        }

    /**
     * Loads a large Appnext banner into the banner1 view and makes it visible at once. An
     * exception during setup, such as a missing view, is printed and the banner is skipped.
     */
    public void appnext_banner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(XX_Video_MyApp.vidmate_data.get(0).apnxt_banner_id);
            bannerView1.setBannerSize(BannerSize.LARGE_BANNER);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerView1.loadAd(bannerAdRequest);
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public void onError(AppnextError error) {
                    super.onError(error);
                    // Load errors only show a short toast.
                    Toast.makeText(getApplicationContext(), "No ads", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Only attaches a listener to the AdMob interstitial held by AdManager3, and requests no ad
     * itself. The start button shows the ad only when AdManager3 reports it loaded.
     */
    private void Admob_Inter() {

        AdManager3.mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Continue to the main screen and preload the next interstitial.
                Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                startActivity(i);
                // Requesting a fresh ad after the close means one can be ready the next time start
                // is tapped.
                AdManager3.requestNewInterstitial();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                Log.e("ResponseImpression : ", "response.toString()");
                // The flag lives in default shared preferences, so the post is sent at most once
                // per install until app data is cleared. The first impression posts and sets the
                // flag; later ones, even in new sessions, read true and skip the post.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                boolean alreadyExecuted = prefs.getBoolean("adImpression", false);
                if (!alreadyExecuted) {
                    updateImpression();
                    //Make sure you set the flag when done executing
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("adImpression", true);
                    // apply writes to disk in the background but updates the in-memory value at
                    // once, so a second impression in the same run already reads true.
                    editor.apply();
                }


            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /**
     * Creates the Audience Network interstitial for the fb_inter3 placement and starts loading it.
     * Dismissal opens the main screen and reloads the same object. Exceptions while setting the
     * listener or loading are swallowed, and the start button then falls back to a direct start.
     */
    public void loadfbinter() {
        interstitialAd = new InterstitialAd(this, XX_Video_MyApp.vidmate_data.get(0).fb_inter3);//fb
        try {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                startActivity(i);
                // Reloading keeps an ad ready if the user comes back here and taps start again.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAd.loadAd();
    }         catch (Exception e){

    }

    }

    /**
     * Creates the Appnext interstitial for the configured id and loads it. Closing opens the main
     * screen and reloads the ad, and setup exceptions are printed.
     */
    public void appnext_inter() {
        try {

        appnextinterstitial = new Interstitial(this, XX_Video_MyApp.vidmate_data.get(0).apnxt_inter_id);
        appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
            }
        });
        appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                //when this inter ad will close
                Intent i = new Intent(XX_Video_TapToStartActivity.this, Vidmate_MainActivity.class);
                startActivity(i);
                // Same reload pattern as the other networks, so a later tap on start can show an
                // ad again.
                appnextinterstitial.loadAd();
            }
        });
        appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
            }
        });
        appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
                //when ad will load
            }
        });
        appnextinterstitial.loadAd();
    } catch (Exception e){
            e.printStackTrace();
    }

    }

    /**
     * Builds the three-column trending grid and the auto-cycling slider, both only when the
     * trending list has entries. Tapping a grid cell opens that app's store page.
     */
    private void showTrendingApps() {
        if (XX_Video_StartActivity.arrTrendingApps != null && XX_Video_StartActivity.arrTrendingApps.size() > 0) {
            ad_recycle_view_trending = findViewById(R.id.ad_recycle_view_trending);
            ad_recycle_view_trending.setHasFixedSize(true);
            // Freezing stops further layout passes and scrolling on the grid, so it stays a fixed
            // block.
            ad_recycle_view_trending.setLayoutFrozen(true);

            GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            ad_recycle_view_trending.setLayoutManager(mLayoutManager);
            AdViewAdapter_Trendingapp ad_trending = new AdViewAdapter_Trendingapp(mContext, XX_Video_StartActivity.arrTrendingApps);
            ad_recycle_view_trending.setAdapter(ad_trending);


            // The click position indexes the same list the adapter binds, so position 0 is the
            // first trending entry.
            XX_Video_ItemClickSupport.addTo(ad_recycle_view_trending).setOnItemClickListener(new XX_Video_ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    gotoAppStore(XX_Video_StartActivity.arrTrendingApps.get(position).getApp_name(), XX_Video_StartActivity.arrTrendingApps.get(position).getPackage_name());
                }
            });


            // The slider is fed from arrAdDataMain, yet it is only configured inside the
            // trending-list check.
            slideradapter = new SliderAdapterExample(mContext, XX_Video_StartActivity.arrAdDataMain);
            slideradapter.notifyDataSetChanged();
            slider.setSliderAdapter(slideradapter);
            slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            slider.setAutoCycleDirection(2);
            // The slider advances every 3 seconds.
            slider.setScrollTimeInSec(3);
            slider.setAutoCycle(true);
            slider.startAutoCycle();
        }

    }

    /**
     * Tries the market scheme first. If no installed app handles it, an ActivityNotFoundException
     * is thrown and the web store page for the same package opens instead.
     */
    private void gotoAppStore(String app_name, String package_name) {
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));

        } catch (ActivityNotFoundException anfe) {

            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));

        }
    }


    /**
     * Binds each trending entry to a row showing its icon, loaded by Picasso, and its name. It
     * keeps the list passed in rather than a copy.
     */
    public class AdViewAdapter_Trendingapp extends RecyclerView.Adapter<XX_Video_AdViewHolderView> {
        Context context;
        ArrayList<XX_Video_StartActivity.AdDataTrending> trending_data;

        public AdViewAdapter_Trendingapp(Context context, ArrayList<XX_Video_StartActivity.AdDataTrending> data) {
            this.trending_data = data;
            this.context = context;
        }

        @Override
        public XX_Video_AdViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adview_listitem_exit, parent, false);

            return new XX_Video_AdViewHolderView(itemView);
        }

        @Override
        public void onBindViewHolder(XX_Video_AdViewHolderView viewHolder, final int i) {
            XX_Video_StartActivity.AdDataTrending current = trending_data.get(i);
            // An exception while binding is swallowed, so one bad entry leaves its row partly
            // filled instead of ending the bind.
            try {
                Picasso.with(context).load(current.getApp_icon())
                        .into(viewHolder.appicon);
                viewHolder.appname.setText(current.getApp_name());
                // Selecting the TextView is what starts marquee scrolling when the layout uses
                // marquee ellipsizing.
                viewHolder.appname.setSelected(true);


            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so the grid shows every trending entry.
            return trending_data.size();
        }
    }

    /**
     * Posts this app's package name to the ad service's update-impression endpoint and stores the
     * reply's success value. A failed request or an unparseable reply leaves success_impression
     * unchanged.
     */
    public void updateImpression() {
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());
        client_updateImpression.post(XX_Video_Ziontech_Const.AD_SERVICE_HOST + "/localadservice/updateimpression.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("ResponseImpression : ", response.toString());
                try {
                    // The reply is parsed again from its string form; a missing or non-integer
                    // success field throws JSONException, which is only printed.
                    JSONObject resObj = new JSONObject(String.valueOf(response));
                    success_impression = resObj.getInt("success");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            }
        });
    }

    /**
     * Opens the exit screen without calling finish, so this activity stays on the back stack
     * beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, XX_Video_AdViewExitActivity.class);
        startActivity(intent);
    }

}
