/*
 * These tests drive the app's start screens under Robolectric against a local ad-config server.
 * They check that config and ad lists load into static fields, that buttons and the back key reach
 * the expected activities, and that interstitials are used up before each move. Each test resets
 * state with AppFlow.reset, serves config from a fresh temporary folder, and walks screens with
 * AppFlow.next. Assertions read started intents, toasts and the server's recorded impressions. Any
 * server kept in the field is stopped after the test.
 */
package com.norvovia.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adservice.AdConfigServer;
import com.norvovia.downloader.Main_Manager.AdManager2;
import com.norvovia.downloader.Main_Manager.AdManager3;
import com.norvovia.downloader.Main_Manager.AdManager4;
import com.norvovia.downloader.My_guide.XX_Video_AdViewExitActivity;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.My_guide.XX_Video_StartActivity;
import com.norvovia.downloader.My_guide.XX_Video_TapToStartActivity;
import com.norvovia.downloader.My_guide.XX_Video_Thanku;
import com.norvovia.downloader.My_guide.XX_Video_Ziontech_Const;
import com.norvovia.downloader.activity.Vidmate_MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start, start-ads list, get-started, tap-to-start, first impression and exit, and tap-to-start's native slot. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Each test gets a new empty root folder. The last test also makes one subfolder per network,
     * so each serve call in its loop has its own folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Only tests that keep their server running assign this; the service-down test stops its own
     * server at once and leaves this null.
     */
    private AdConfigServer server;

    @Before
    public void setUp() {
        // The last test calls this again at the top of each loop round, because it serves several
        // configs within one test.
        AppFlow.reset();
    }

    @After
    public void tearDown() {
        // This is null when the test kept no server, as in
        // serviceDownTimerOpensGetStartedAndTapToStartWithoutEntries.
        if (server != null) server.stop();
    }

    private static Intent started() {
        // Each call removes one intent from the shadow application's queue and gives null when
        // none is queued, so the order of calls within a test matters.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startLoadsConfigAndListsThenGetStartedOpensTapToStartThroughAd() throws Exception {
        server = AppFlow.serve(tmp.getRoot().toPath(), true);
        XX_Video_StartActivity start = AppFlow.started();
        assertEquals("splash_id_placeholder", XX_Video_MyApp.vidmate_data.get(0).splash_id);
        assertEquals(3, XX_Video_MyApp.arrAdDataStart.size());
        assertEquals("admob_inter_placeholder", XX_Video_Ziontech_Const.ADMOB_INTER_AD);
        assertEquals(3, XX_Video_StartActivity.arrAdDataMain.size());
        assertEquals("com.example.beta", XX_Video_StartActivity.arrTrendingApps.get(1).getPackage_name());
        assertTrue(AdManager2.mInterstitialAd.isLoaded());
        // The click must use the interstitial before tap-to-start opens: next must reach that
        // screen, the ad must no longer be loaded, and the start screen must be finishing.
        start.findViewById(R.id.get_started).performClick();
        AppFlow.next(XX_Video_TapToStartActivity.class);
        assertFalse("get-started ad not shown", AdManager2.mInterstitialAd.isLoaded());
        assertTrue(start.isFinishing());
    }

    @Test
    public void tapToStartGridSliderShareMoreAppsAndStartThroughAdReportingImpressionOnce() throws Exception {
        server = AppFlow.serve(tmp.getRoot().toPath(), true);
        XX_Video_TapToStartActivity tap = AppFlow.tapToStart();
        // This waits up to 5 s of real time, while the fake clock runs faster, until the server
        // has recorded exactly one impression, for the app's own package.
        assertTrue(StartApp.idleUntil(() -> server.impressions().equals(List.of(AppFlow.PKG)), 5000));
        RecyclerView grid = tap.findViewById(R.id.ad_recycle_view_trending);
        assertEquals(3, grid.getChildCount());
        // Position 1 is the second entry, com.example.beta, the same entry the first test reads
        // from arrTrendingApps, so its market link must carry that id.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("market://details?id=com.example.beta", started().getDataString());
        TextView page = ((ViewGroup) tap.findViewById(R.id.slider)).getChildAt(0).findViewById(R.id.slider_name);
        assertEquals("Alpha App", page.getText().toString());

        tap.findViewById(R.id.share_app).performClick();
        // The share click starts a chooser whose EXTRA_INTENT wraps the actual share intent, and
        // the text is read from that inner intent.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        tap.findViewById(R.id.more_app).performClick();
        assertEquals("http://adservice.example/moreapps/alpha.html", started().getDataString());
        // No toast is shown here, unlike the service-down test, where More Apps toasts because
        // there is no entry to open.
        assertNull(ShadowToast.getTextOfLatestToast());

        assertTrue(AdManager3.mInterstitialAd.isLoaded());
        tap.findViewById(R.id.start_btn).performClick();
        // Nothing is started right after the click, so Start waits for its interstitial;
        // AppFlow.next then has to reach the main activity.
        assertNull("Start did not wait for the ad", started());
        AppFlow.next(Vidmate_MainActivity.class);
        assertFalse(StartApp.idleUntil(() -> server.impressions().size() > 1, 1000));
    }

    @Test
    public void serviceDownTimerOpensGetStartedAndTapToStartWithoutEntries() throws Exception {
        // A server is started and stopped at once, so this test runs with no service answering the
        // app's calls.
        AppFlow.serve(tmp.getRoot().toPath(), true).stop();
        StartApp.launch();
        // With no config, the slider has no pages, More Apps toasts instead of opening a page, and
        // Start opens the main activity directly with nothing to wait for.
        AppFlow.next(XX_Video_StartActivity.class).findViewById(R.id.get_started).performClick();
        XX_Video_TapToStartActivity tap = (XX_Video_TapToStartActivity) AppFlow.next(XX_Video_TapToStartActivity.class);
        assertEquals(0, ((ViewGroup) tap.findViewById(R.id.slider)).getChildCount());
        tap.findViewById(R.id.more_app).performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
        tap.findViewById(R.id.start_btn).performClick();
        assertEquals(Vidmate_MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void deniedStorageStillOpensGetStartedAndStartAdsWithoutEntriesReportAnError() throws Exception {
        server = AppFlow.serve(tmp.getRoot().toPath(), false);
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is opened directly rather than through StartApp.launch, so the
        // storage request can be answered as denied instead of granted.
        Activity splash = StartApp.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The request code is taken from the last requested permission, matching what the activity
        // asked with, and both storage permissions come back denied.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, StartApp.STORAGE, denied);
        AppFlow.next(XX_Video_StartActivity.class);

        // A one-element array lets the anonymous listener set the flag, since a captured local
        // must be effectively final.
        boolean[] error = {false};
        ((XX_Video_MyApp) app).setStartAdListener(new XX_Video_MyApp.StartAdListener() {
            @Override
            public void onStartAdLoaded() {
            }

            @Override
            public void onStartAdError() {
                error[0] = true;
            }
        });
        // The test passes only if onStartAdError is called within 5 s.
        assertTrue(StartApp.idleUntil(() -> error[0], 5000));
    }

    @Test
    public void backOpensExitThroughAdThenThankuNoReturnsAndYesCloses() throws Exception {
        server = AppFlow.serve(tmp.getRoot().toPath(), true);
        XX_Video_TapToStartActivity tap = AppFlow.tapToStart();
        assertTrue(AdManager4.mInterstitialAd.isLoaded());
        // The back key leads to the exit ad screen and then to Thanku, and the exit interstitial
        // must be used up on the way.
        tap.onBackPressed();
        AppFlow.next(XX_Video_AdViewExitActivity.class);
        XX_Video_Thanku thanku = (XX_Video_Thanku) AppFlow.next(XX_Video_Thanku.class);
        assertFalse("exit ad not shown", AdManager4.mInterstitialAd.isLoaded());
        // "No" finishes Thanku and the flow comes back to tap-to-start, where back can be pressed
        // a second time.
        thanku.findViewById(R.id.exit_noo).performClick();
        assertTrue(thanku.isFinishing());
        ((Activity) AppFlow.next(XX_Video_TapToStartActivity.class)).onBackPressed();
        AppFlow.next(XX_Video_AdViewExitActivity.class);
        thanku = (XX_Video_Thanku) AppFlow.next(XX_Video_Thanku.class);
        // "Yes" finishes Thanku and starts no other activity.
        thanku.findViewById(R.id.exit_yess).performClick();
        assertTrue(thanku.isFinishing());
        assertNull(started());
    }

    @Test
    public void splashAndNativeSlotFollowEachNetwork() throws Exception {
        // The array holds pairs of the network set for both keys and the slot expected: admob
        // shows the template, fb adds a native banner with a title, apnxt shows the banner, and
        // off shows nothing.
        String[] expected = {"admob", "template", "fb", "native banner", "apnxt", "banner", "off", ""};
        long t0 = 0;
        for (int i = 0; i < expected.length; i += 2) {
            AppFlow.reset();
            String net = expected[i];
            // Each round gets a subfolder named after the network and a new server, with
            // check_ad_splash and check_ad_native both set to that network.
            server = AppFlow.serve(tmp.newFolder(net).toPath(), true, "check_ad_splash", net, "check_ad_native", net);
            // After the loop, t0 holds the start time of the last round, the "off" one.
            t0 = System.currentTimeMillis();
            Activity tap = AppFlow.tapToStart();
            ViewGroup container = tap.findViewById(R.id.native_banner_ad_container);
            // The slot name joins the three checks, so a single visible slot gives its name, none
            // gives "", and two slots give a joined string that fails the assertion.
            String slot = (tap.findViewById(R.id.admobnativetemplate).isShown() ? "template" : "")
                    + (container.getChildCount() == 1 && container.getChildAt(0).findViewById(R.id.native_ad_title) != null ? "native banner" : "")
                    + (tap.findViewById(R.id.banner1).isShown() ? "banner" : "");
            assertEquals(net, expected[i + 1], slot);
            server.stop();
        }
        // This sleeps the rest of 5.5 s after the last round began; for example, a 2 s round
        // leaves 3.5 s, and Math.max keeps the sleep at 0 if the time has already passed.
        Thread.sleep(Math.max(0, t0 + 5500 - System.currentTimeMillis())); // the "off" splash timer
    }
}
