package com.norvovia.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import adservice.AdConfigServer;
import com.norvovia.downloader.My_guide.XX_Video_Ziontech_Const;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app as Android would, with Robolectric as the device. It serves the ad config
 * from the stand-in in stubs/server, starts the manifest's launcher activity, grants storage
 * permission when the app asks, and opens each activity that the app starts, printing its class
 * name, until the app waits for the user.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void start() throws Exception {
        AdConfigServer server = serve(Paths.get("stubs/server/data"));
        try {
            Activity screen = launch();
            while (screen != null) {
                screen = follow(8000);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the ad-config stand-in on a free port and points the app's setting at it. */
    public static AdConfigServer serve(Path dataDir) throws Exception {
        AdConfigServer server = new AdConfigServer(dataDir, 0);
        server.start();
        XX_Video_Ziontech_Const.AD_SERVICE_HOST = "http://127.0.0.1:" + server.port();
        return server;
    }

    /** Starts the launcher activity and answers its storage request as a user who allows it. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            shadowOf(app).grantPermissions(STORAGE);
            int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
            splash.onRequestPermissionsResult(
                    shadowOf(splash).getLastRequestedPermission().requestCode, STORAGE, granted);
        }
        return splash;
    }

    /**
     * Opens the screen of the next activity the app starts, waiting up to the given time; intents
     * for the system's screens (the permission prompt) pass by.
     */
    public static Activity follow(long timeoutMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            for (Intent i; next[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                next[0] = i.getComponent() != null ? i : null;
            }
            return next[0] != null;
        }, timeoutMs);
        return next[0] == null ? null : open(next[0]);
    }

    /** Plays the system's part for one started activity: creates, starts and resumes it. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println(type.getName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for background work: it posts to the main looper, so idle that while waiting, and move
     * the fake clock too (faster than real time), or delayed messages never come due.
     */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
