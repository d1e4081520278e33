/*
 * These tests check the TikTok download screen against a local HTTP site that serves two video
 * pages and two small files, plus an ad-config server. The base URL names the TikTok host with the
 * local site's port. Each test goes through tiktok(), which serves config with the main and TikTok
 * ads off by default, opens home, copies a video link to the clipboard and taps the TikTok tile.
 * Buttons are then clicked, and results are read from the shadow DownloadManager, toasts and
 * dialogs. tearDown stops both servers.
 */
package com.norvovia.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import adservice.AdConfigServer;
import com.norvovia.downloader.Main_Manager.AdManager8;
import com.norvovia.downloader.activity.Vidmate_MainActivity;
import com.norvovia.downloader.activity.Vidmate_TikTokActivity;
import com.norvovia.downloader.util.Utils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TikTokTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is assigned in tiktok(), which every test calls first; tearDown stops it.
     */
    AdConfigServer server;
    HttpServer site;
    String base;
    /**
     * This is kept so the how-to test can tap the TikTok tile a second time from the same home
     * screen.
     */
    Vidmate_MainActivity home;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        // Port 0 lets the system choose a free port on the loopback address.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://www.tiktok.com:" + site.getAddress().getPort();
        for (String v : new String[] {"1", "2"}) {
            // Pages 1 and 2 each hold a videoObject JSON script whose contentUrl points at /v1.mp4
            // or /v2.mp4 on this site. A link to /@u/video/404 has no context and is never served.
            serve("/@u/video/" + v, "<html><body><script id=\"videoObject\" type=\"application/json\">"
                    + "{\"contentUrl\":\"" + base + "/v" + v + ".mp4\"}</script><script id=\"__NEXT_DATA__\" "
                    + "type=\"application/json\">{\"props\":{}}</script></body></html>");
        }
        // The first file carries the id ab12cd after "vid:", and the without-watermark test
        // expects that id in the playwm link. The second file has no id, so it leads to an error.
        serve("/v1.mp4", "ftyp isom\nmeta vid:ab12cd%22,\"x\"\n");
        serve("/v2.mp4", "ftyp isom\nno id here\n");
        site.start();
    }

    @After
    public void tearDown() {
        server.stop();
        site.stop(0);
    }

    void serve(String path, String body) {
        // Each handler answers with status 200 and the exact body length, then closes the
        // exchange.
        site.createContext(path, ex -> {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
    }

    /** Home with the link copied, then the TikTok tile; the TikTok ad off unless set. */
    Activity tiktok(String... keyValues) throws Exception {
        // The four default pairs come first and the caller's pairs follow, so a caller can repeat
        // check_ad_tiktok with another value, as buttonsWaitForTheTikTokInterstitialToClose does.
        String[] kv = new String[keyValues.length + 4];
        System.arraycopy(new String[] {"check_ad_main_act", "off", "check_ad_tiktok", "off"}, 0, kv, 0, 4);
        System.arraycopy(keyValues, 0, kv, 4, keyValues.length);
        server = AppFlow.serve(Files.createTempDirectory("cfg"), true, kv);
        home = AppFlow.home();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", base + "/@u/video/1"));
        home.findViewById(R.id.rvTikTok).performClick();
        return AppFlow.next(Vidmate_TikTokActivity.class);
    }

    DownloadManager dm() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    DownloadManager.Request download() throws Exception {
        // This idles the looper for up to 10 s until a request exists, then returns the first one;
        // the result of the wait is not checked here.
        StartApp.idleUntil(() -> shadowOf(dm()).getRequestCount() > 0, 10000);
        return shadowOf(dm()).getRequest(0);
    }

    @Test
    public void withWatermarkDownloadsThePageContentUrl() throws Exception {
        Activity tiktok = tiktok();
        tiktok.findViewById(R.id.tvWithMark).performClick();
        DownloadManager.Request request = download();
        assertEquals(base + "/v1.mp4", shadowOf(request).getUri().toString());
        File file = new File(shadowOf(request).getDestination().getPath());
        // The download must land in Utils.RootDirectoryTikTok under a name of the form
        // tiktok_<digits>.mp4.
        assertEquals(new File(Utils.RootDirectoryTikTok), file.getParentFile());
        assertTrue(file.getName(), file.getName().matches("tiktok_\\d+\\.mp4"));
    }

    @Test
    public void withoutWatermarkDownloadsThePlaywmLinkOfTheVideoId() throws Exception {
        Activity tiktok = tiktok();
        tiktok.findViewById(R.id.tvWithoutMark).performClick();
        assertEquals("http://api2.musical.ly/aweme/v1/playwm/?video_id=ab12cd",
                shadowOf(download()).getUri().toString());

        ((EditText) tiktok.findViewById(R.id.etText)).setText(base + "/@u/video/2");
        tiktok.findViewById(R.id.tvWithoutMark).performClick();
        assertTrue(StartApp.idleUntil(() -> "Error Occurred".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(1, shadowOf(dm()).getRequestCount());
    }

    @Test
    public void badLinksAreRefusedAndAPageWithoutVideoDownloadsNothing() throws Exception {
        Activity tiktok = tiktok();
        EditText field = tiktok.findViewById(R.id.etText);
        // Each case is an input and its expected toast: empty text, text with no link, and a link
        // on a host other than the TikTok one. The input also serves as the assertion message.
        String[][] cases = {{"", "Enter Url"}, {"no link here", "Enter Valid Url"},
                {"http://example.com/@u/video/1", "Enter Valid Url"}};
        for (String[] c : cases) {
            field.setText(c[0]);
            tiktok.findViewById(R.id.tvWithMark).performClick();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // A page that is not served shows a dialog, which closes after the failed fetch, and no
        // download is requested.
        field.setText(base + "/@u/video/404");
        tiktok.findViewById(R.id.tvWithMark).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StartApp.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals(0, shadowOf(dm()).getRequestCount());
    }

    @Test
    public void openTikTokStartsTheInstalledAppElseSaysSo() throws Exception {
        Activity tiktok = tiktok();
        // With no TikTok app installed, the click toasts and starts nothing. The test then
        // registers a launcher activity for the package, and the second click must start it.
        tiktok.findViewById(R.id.LLOpenTikTok).performClick();
        assertEquals("App Not Available.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ComponentName main = new ComponentName("com.zhiliaoapp.musically", "com.zhiliaoapp.musically.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        tiktok.findViewById(R.id.LLOpenTikTok).performClick();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void howToShowsOnTheFirstVisitOnlyAndByInfo() throws Exception {
        Activity first = tiktok();
        assertEquals(View.VISIBLE, first.findViewById(R.id.layoutHowTo).getVisibility());
        // The second visit, made from the same home screen, hides the how-to, and the info button
        // shows it again.
        home.findViewById(R.id.rvTikTok).performClick();
        Activity second = AppFlow.next(Vidmate_TikTokActivity.class);
        assertEquals(View.GONE, second.findViewById(R.id.layoutHowTo).getVisibility());
        second.findViewById(R.id.imInfo).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.layoutHowTo).getVisibility());
    }

    @Test
    public void buttonsWaitForTheTikTokInterstitialToClose() throws Exception {
        Activity tiktok = tiktok("check_ad_tiktok", "admob");
        // The TikTok interstitial is switched on and the test waits up to 2 s for it to load
        // before clicking.
        StartApp.idleUntil(AdManager8.mInterstitialAd::isLoaded, 2000);
        tiktok.findViewById(R.id.tvWithMark).performClick();
        // No request exists straight after the click; download() then waits until one appears,
        // still for the page-1 file.
        assertEquals(0, shadowOf(dm()).getRequestCount());
        assertEquals(base + "/v1.mp4", shadowOf(download()).getUri().toString());
    }
}
