/*
 * Robolectric tests of the home screen, each reaching it through AppFlow with an ad config served
 * from a temporary directory. They cover the legal notice, the tiles that open each site screen
 * after an interstitial and a storage prompt, links shared into the app or copied to the
 * clipboard, and which ad slot the banner setting shows. Every test starts from reset statics and
 * stops its config server afterwards.
 */
package com.norvovia.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import adservice.AdConfigServer;
import com.norvovia.downloader.Main_Manager.AdManager5;
import com.norvovia.downloader.activity.Vidmate_FacebookActivity;
import com.norvovia.downloader.activity.Vidmate_GalleryActivity;
import com.norvovia.downloader.activity.Vidmate_InstagramActivity;
import com.norvovia.downloader.activity.Vidmate_MainActivity;
import com.norvovia.downloader.activity.Vidmate_TikTokActivity;
import com.norvovia.downloader.activity.Vidmate_TwitterActivity;
import com.norvovia.downloader.activity.Vidmate_WhatsappActivity;
import com.norvovia.downloader.util.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The TikTok host is what sends this link to the TikTok screen in the link tests.
     */
    static final String LINK = "http://www.tiktok.com/@u/video/1";
    final Application app = RuntimeEnvironment.getApplication();
    AdConfigServer server;

    /**
     * Runs before each test, since app runs in earlier tests leave the ad and app lists filled.
     */
    @Before
    public void setUp() {
        AppFlow.reset();
    }

    @After
    public void tearDown() {
        // closedHomeNoLongerNotifiesCopiedLinks starts no server, so the field can be null here.
        if (server != null) server.stop();
    }

    @Test
    public void legalNoticeAcceptKeepsHomeDeclineClosesTask() throws Exception {
        // The config is written to a fresh temp directory, so tests never share served files.
        server = AppFlow.serve(Files.createTempDirectory("cfg"), true);
        Vidmate_MainActivity home = AppFlow.home();
        // Once home is up, the notice is the latest dialog; accepting it dismisses it and leaves
        // home running.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idleUntil(() -> !notice.isShowing(), 1000);
        assertFalse(notice.isShowing());
        assertFalse(home.isFinishing());

        // Opening home again shows the notice anew; declining it finishes that activity, which
        // idleUntil waits up to a second for.
        Activity again = StartApp.open(new Intent(app, Vidmate_MainActivity.class));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(StartApp.idleUntil(again::isFinishing, 1000));
    }

    @Test
    public void tilesAskStorageThenOpenTheirScreenWhenTheAdCloses() throws Exception {
        server = AppFlow.serve(Files.createTempDirectory("cfg"), true);
        // Deleting the root folder first shows that reaching home recreates each download folder.
        FileUtils.deleteDirectory(new File(Utils.RootDirectory));
        Vidmate_MainActivity home = AppFlow.home();
        for (String dir : Utils.RootDirectories) {
            assertTrue(dir, new File(dir).isDirectory());
        }
        int[] tiles = {R.id.rvInsta, R.id.rvWhatsApp, R.id.rvTikTok, R.id.rvFB, R.id.rvTwitter, R.id.rvGallery};
        List<Class<? extends Activity>> screens = Arrays.asList(Vidmate_InstagramActivity.class, Vidmate_WhatsappActivity.class,
                Vidmate_TikTokActivity.class, Vidmate_FacebookActivity.class, Vidmate_TwitterActivity.class,
                Vidmate_GalleryActivity.class);
        for (int i = 0; i < tiles.length; i++) {
            // Each tap waits for AdManager5's interstitial to load, because the screen is expected
            // only after that ad, and no activity may start right after the click.
            StartApp.idleUntil(AdManager5.mInterstitialAd::isLoaded, 2000);
            home.findViewById(tiles[i]).performClick();
            assertNull("opened before the ad closed", shadowOf(app).peekNextStartedActivity());
            AppFlow.next(screens.get(i));
        }

        // With storage denied the tile asks for it; the request code is read back from that prompt
        // so results can be delivered to it.
        shadowOf(app).denyPermissions(StartApp.STORAGE);
        home.findViewById(R.id.rvTikTok).performClick();
        int code = shadowOf(home).getLastRequestedPermission().requestCode;
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // A denied result opens nothing within a second, while a granted result for the same code
        // then opens TikTok.
        home.onRequestPermissionsResult(code, StartApp.STORAGE, denied);
        assertNull(StartApp.follow(1000));
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        home.onRequestPermissionsResult(code, StartApp.STORAGE, granted);
        AppFlow.next(Vidmate_TikTokActivity.class);
    }

    @Test
    public void sharedLinkOpensItsSiteWithTheLink() throws Exception {
        server = AppFlow.serve(Files.createTempDirectory("cfg"), true);
        AppFlow.home();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setPackage(app.getPackageName()).putExtra(Intent.EXTRA_TEXT, LINK);
        // The send intent is resolved to whichever activity of this package handles shared text,
        // then sent to it by class name.
        ActivityInfo target = app.getPackageManager().resolveActivity(send, 0).activityInfo;
        StartApp.open(send.setClassName(app, target.name));
        Activity tiktok = AppFlow.next(Vidmate_TikTokActivity.class);
        assertEquals(LINK, ((EditText) tiktok.findViewById(R.id.etText)).getText().toString());

        // send keeps that class name, so this reaches the same handler; a link with an unknown
        // host opens no screen.
        StartApp.open(send.putExtra(Intent.EXTRA_TEXT, "http://example.com/v/1"));
        assertNull(StartApp.follow(1000));

        // A further extra (sorted after the text) and a permission prompt that defers the screen.
        shadowOf(app).denyPermissions(StartApp.STORAGE);
        // Storage is denied while the share arrives and granted before the result is delivered
        // with code 103, after which TikTok opens with the same link.
        Activity shared = StartApp.open(send.putExtra(Intent.EXTRA_TEXT, LINK).putExtra(Intent.EXTRA_TITLE, "A video"));
        shadowOf(app).grantPermissions(StartApp.STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        shared.onRequestPermissionsResult(103, StartApp.STORAGE, granted);
        tiktok = AppFlow.next(Vidmate_TikTokActivity.class);
        assertEquals(LINK, ((EditText) tiktok.findViewById(R.id.etText)).getText().toString());
    }

    @Test
    public void closedHomeNoLongerNotifiesCopiedLinks() {
        // Home is started and destroyed with no config server; copying a link afterwards must post
        // no notification.
        Robolectric.buildActivity(Vidmate_MainActivity.class).setup().destroy();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("text", LINK));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void copiedLinkNotifiesAndItsTapRoutesTheLink() throws Exception {
        server = AppFlow.serve(Files.createTempDirectory("cfg"), true, "check_ad_main_act", "off");
        AppFlow.home();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Plain text is ignored; only a link posts notification 1, titled Copied text.
        clip.setPrimaryClip(ClipData.newPlainText("text", "plain words"));
        assertEquals(0, shadowOf(nm).size());

        clip.setPrimaryClip(ClipData.newPlainText("text", LINK));
        Notification note = shadowOf(nm).getNotification(1);
        assertEquals("Copied text", note.extras.getString(Notification.EXTRA_TITLE));
        // Firing the notification's full-screen intent opens home first, and home then forwards
        // the link to TikTok.
        note.fullScreenIntent.send();
        AppFlow.next(Vidmate_MainActivity.class);
        Activity tiktok = AppFlow.next(Vidmate_TikTokActivity.class);
        assertEquals(LINK, ((EditText) tiktok.findViewById(R.id.etText)).getText().toString());
    }

    @Test
    public void adSlotsOfHomeAndTikTokFollowCheckAdBanner() throws Exception {
        // values[i] must show exactly slots[i]: admob the native template, fb the native banner
        // container, apnxt banner1.
        String[] values = {"admob", "fb", "apnxt"};
        int[] slots = {R.id.admobnativetemplate, R.id.native_banner_ad_container, R.id.banner1};
        for (int i = 0; i < values.length; i++) {
            // Each round starts the app over with its own server, so the statics are reset and the
            // previous server is stopped at the end.
            AppFlow.reset();
            server = AppFlow.serve(Files.createTempDirectory("cfg"), true, "check_ad_banner", values[i],
                    "check_ad_main_act", "off");
            Vidmate_MainActivity home = AppFlow.home();
            home.findViewById(R.id.rvTikTok).performClick();
            Activity tiktok = AppFlow.next(Vidmate_TikTokActivity.class);
            // Idling the main looper lets both screens finish filling their ad slots before they
            // are checked.
            shadowOf(Looper.getMainLooper()).idle();
            for (Activity screen : new Activity[] {home, tiktok}) {
                for (int s = 0; s < slots.length; s++) {
                    View slot = screen.findViewById(slots[s]);
                    // The fb slot counts as shown when views were added to it, the other two by
                    // visibility; for fb (i = 1) the native template must be hidden, the container
                    // non-empty and banner1 hidden.
                    boolean shown = s == 1 ? ((ViewGroup) slot).getChildCount() > 0
                            : slot.getVisibility() == View.VISIBLE;
                    assertEquals(values[i] + " " + screen + " slot " + s, s == i, shown);
                }
            }
            server.stop();
        }
    }
}
