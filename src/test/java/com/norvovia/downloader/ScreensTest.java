/*
 * Robolectric tests that reach each site screen from home and check what it lists, saves or
 * downloads. A local HTTP server answers every page with an og:video tag pointing back at itself,
 * so a queued download can be checked against video(path). The ad config is written into the
 * TemporaryFolder, and home() turns home's own ad off before adding the keys a test passes.
 */
package com.norvovia.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import adservice.AdConfigServer;
import com.norvovia.downloader.Main_Manager.AdManager10;
import com.norvovia.downloader.activity.Vidmate_FacebookActivity;
import com.norvovia.downloader.activity.Vidmate_GalleryActivity;
import com.norvovia.downloader.activity.Vidmate_InstagramActivity;
import com.norvovia.downloader.activity.Vidmate_MainActivity;
import com.norvovia.downloader.activity.Vidmate_TwitterActivity;
import com.norvovia.downloader.activity.Vidmate_WhatsappActivity;
import com.norvovia.downloader.util.Utils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The Instagram, Facebook, Twitter, WhatsApp and Gallery screens, from home. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Holds the served ad config; the rule deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private AdConfigServer server;
    private HttpServer site;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Only /none gets a page without og:video, which linkChecks uses as a page with
            // nothing to download.
            byte[] body = (path.equals("/none") ? "<html></html>" : "<html><head><meta property=\"og:video\""
                    + " content=\"" + video(path) + "\"></head></html>").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        site.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the site at once, without waiting for open exchanges.
        site.stop(0);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void instagramTileDownloadsClipboardLink() throws Exception {
        // The link is copied before the tile is tapped, and the screen is expected to put it into
        // its text field.
        Vidmate_MainActivity home = home("check_ad_insta", "off");
        String link = url("www.instagram.com", "/p/1");
        clip(link);
        home.findViewById(R.id.rvInsta).performClick();
        Activity screen = AppFlow.next(Vidmate_InstagramActivity.class);
        assertEquals(link, field(screen).getText().toString());
        screen.findViewById(R.id.tvDownload).performClick();
        assertDownload("/p/1", Utils.RootDirectoryInstagram, "instagram_");
    }

    @Test
    public void facebookLinkSharedIntoAppDownloads() throws Exception {
        home("check_ad_fb", "off");
        String link = url("www.facebook.com", "/watch/2");
        // The share is sent straight to home by class; home passes a facebook.com link on to the
        // Facebook screen.
        StartApp.open(new Intent(Intent.ACTION_SEND).setClass(app, Vidmate_MainActivity.class)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, link));
        Activity screen = AppFlow.next(Vidmate_FacebookActivity.class);
        assertEquals(link, field(screen).getText().toString());
        screen.findViewById(R.id.tvDownload).performClick();
        assertDownload("/watch/2", Utils.RootDirectoryFacebook, "facebook_");
    }

    @Test
    public void twitterDownloadsWhenAdmobAdCloses() throws Exception {
        // No ad key is turned off for Twitter, so its AdManager10 interstitial is already loaded
        // when the screen opens.
        Vidmate_MainActivity home = home();
        clip(url("twitter.com", "/u/status/3"));
        home.findViewById(R.id.rvTwitter).performClick();
        Activity screen = AppFlow.next(Vidmate_TwitterActivity.class);
        assertTrue(AdManager10.mInterstitialAd.isLoaded());
        // The click shows the ad, so it is no longer loaded; the download follows and a new ad is
        // requested, leaving one loaded again.
        screen.findViewById(R.id.tvDownload).performClick();
        assertFalse("ad not shown", AdManager10.mInterstitialAd.isLoaded());
        assertDownload("/u/status/3", Utils.RootDirectoryTwitter, "twitter_");
        assertTrue("next ad not requested", AdManager10.mInterstitialAd.isLoaded());
    }

    @Test
    public void linkChecks() throws Exception {
        home("check_ad_insta", "off").findViewById(R.id.rvInsta).performClick();
        Activity screen = AppFlow.next(Vidmate_InstagramActivity.class);
        // Empty text, text that is not a URL, and a TikTok host with instagram.com only in the
        // path, each with its toast; the last shows that the check looks at the host rather than
        // the whole string.
        String[][] cases = {{"", "Enter Url"}, {"not a link", "Enter Valid Url"},
                {url("www.tiktok.com", "/instagram.com/p/1"), "Enter Valid Url"}};
        for (String[] c : cases) {
            field(screen).setText(c[0]);
            // Clearing toasts first means the latest toast belongs to this click.
            ShadowToast.reset();
            screen.findViewById(R.id.tvDownload).performClick();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        field(screen).setText(url("www.instagram.com", "/none"));
        screen.findViewById(R.id.tvDownload).performClick();
        // The /none page has no video, so the progress dialog must close within 10 seconds and no
        // download may be queued.
        assertTrue("progress kept", StartApp.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(0, shadowOf(downloads()).getRequestCount());
    }

    @Test
    public void whatsappListsStatusesAndSavesOne() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // Two media statuses plus .nomedia, which the list must skip, so two rows are expected.
        FileUtils.writeStringToFile(new File(statuses, "5f3a9c1e7b2dpicture.jpg"), "jpg", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(statuses, "8e1b4d6a0c9fclip.mp4"), "mp4", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(statuses, ".nomedia"), "", StandardCharsets.UTF_8);
        RecyclerView list = list(home("check_ad_whatsapp", "off"), R.id.rvWhatsApp, Vidmate_WhatsappActivity.class, 2);
        // The image row has its play mark gone; the video row shows it.
        View image = row(list, View.GONE);
        assertEquals(View.VISIBLE, row(list, View.VISIBLE).findViewById(R.id.ivPlay).getVisibility());
        // Any copy left from an earlier run is removed, so the checks below see this save.
        FileUtils.deleteQuietly(new File(Utils.RootDirectoryWhatsappShow, "picture.jpg"));
        image.findViewById(R.id.tvDownload).performClick();
        File saved = new File(Utils.RootDirectoryWhatsappShow, "picture.jpg");
        assertEquals("jpg", FileUtils.readFileToString(saved, StandardCharsets.UTF_8));
        // The saved copy drops the leading characters of the status name, and no copy under the
        // full name is made.
        assertFalse(new File(Utils.RootDirectoryWhatsappShow, "5f3a9c1e7b2dpicture.jpg").exists());
        assertEquals("Saved to: " + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsappWithoutStatusFolderListsNothing() throws Exception {
        FileUtils.deleteQuietly(new File(Environment.getExternalStorageDirectory(), "WhatsApp"));
        // With no WhatsApp folder the screen still opens and lists zero rows.
        list(home("check_ad_whatsapp", "off"), R.id.rvWhatsApp, Vidmate_WhatsappActivity.class, 0);
    }

    @Test
    public void galleryListsDownloadsAndOpensTappedFile() throws Exception {
        Vidmate_MainActivity home = home("check_ad_gallery", "off");
        // Home has already made every download folder; they are emptied so that only the two files
        // below are listed.
        for (String folder : Utils.RootDirectories) {
            FileUtils.cleanDirectory(new File(folder));
        }
        FileUtils.writeStringToFile(new File(Utils.RootDirectoryTikTok, "a.mp4"), "video", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(Utils.RootDirectoryInstagram, "b.jpg"), "image", StandardCharsets.UTF_8);
        RecyclerView list = list(home, R.id.rvGallery, Vidmate_GalleryActivity.class, 2);
        row(list, View.GONE);
        // Tapping the video row starts a view intent whose data reads back as the file's content.
        row(list, View.VISIBLE).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertEquals("video", new String(app.getContentResolver().openInputStream(view.getData()).readAllBytes(),
                StandardCharsets.UTF_8));
    }

    private Vidmate_MainActivity home(String... keyValues) throws Exception {
        // check_ad_main_act off always comes first, then the caller's pairs, so
        // home("check_ad_insta", "off") serves both keys as off.
        String[] keys = new String[keyValues.length + 2];
        keys[0] = "check_ad_main_act";
        keys[1] = "off";
        System.arraycopy(keyValues, 0, keys, 2, keyValues.length);
        server = AppFlow.serve(tmp.getRoot().toPath(), true, keys);
        return AppFlow.home();
    }

    /**
     * Keeps the given host but appends the site's port, then the given path.
     */
    private String url(String host, String path) {
        return "http://" + host + ":" + site.getAddress().getPort() + path;
    }

    /**
     * The video address always points at the local site, under /media with .mp4 added, e.g. path
     * /p/1 becomes /media/p/1.mp4 on the site's port.
     */
    private String video(String path) {
        return "http://127.0.0.1:" + site.getAddress().getPort() + "/media" + path + ".mp4";
    }

    private void clip(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", text));
    }

    private static EditText field(Activity screen) {
        return screen.findViewById(R.id.etText);
    }

    private DownloadManager downloads() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private void assertDownload(String path, String folder, String prefix) throws Exception {
        ShadowDownloadManager dm = shadowOf(downloads());
        // Waits up to 10 seconds for exactly one queued request, then checks its source, folder
        // and name, e.g. twitter_42.mp4 matches prefix twitter_.
        assertTrue("no download", StartApp.idleUntil(() -> dm.getRequestCount() == 1, 10000));
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(0));
        assertEquals(video(path), request.getUri().toString());
        File target = new File(request.getDestination().getPath());
        assertEquals(folder, target.getParent());
        assertTrue(target.getName(), target.getName().matches(prefix + "\\d+\\.mp4"));
    }

    /**
     * Taps the tile, expects a screen of type, and waits up to 3 seconds for count rows; both the
     * adapter and the laid-out children must equal count.
     */
    private static RecyclerView list(Vidmate_MainActivity home, int tile, Class<? extends Activity> type, int count)
            throws Exception {
        home.findViewById(tile).performClick();
        RecyclerView list = AppFlow.next(type).findViewById(R.id.rvFileList);
        StartApp.idleUntil(() -> list.getChildCount() == count, 3000);
        assertEquals(count, list.getAdapter().getItemCount());
        assertEquals(count, list.getChildCount());
        return list;
    }

    /** The row whose play mark has the given visibility. */
    private static View row(RecyclerView list, int play) {
        // Returns the first matching row; when none matches it fails, so calling it without using
        // the result still asserts that such a row exists.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ivPlay).getVisibility() == play) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with play mark " + play);
    }
}
