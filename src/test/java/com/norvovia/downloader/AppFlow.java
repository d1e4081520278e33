package com.norvovia.downloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import adservice.AdConfigServer;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.My_guide.XX_Video_StartActivity;
import com.norvovia.downloader.My_guide.XX_Video_TapToStartActivity;
import com.norvovia.downloader.R;
import com.norvovia.downloader.activity.Vidmate_MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the app from its start for the tests, through StartApp, with the ad config served by the
 * stand-in. The app keeps its state in statics, which outlive a Robolectric test: reset them first.
 */
public final class AppFlow {
    static final String PKG = "com.norvovia.downloader";
    static final Path DATA = Paths.get("stubs/server/data");

    private AppFlow() {
    }

    /** Clears what one run of the app leaves in its statics. */
    public static void reset() {
        XX_Video_MyApp.vidmate_data.clear();
        XX_Video_MyApp.arrAdDataStart.clear();
        XX_Video_StartActivity.arrAdDataMain.clear();
        XX_Video_StartActivity.arrTrendingApps.clear();
    }

    /**
     * Serves the stand-in's config with the given keys set in the ad settings, e.g. config(tmp,
     * "check_ad_splash", "fb"); with no start-ads list when startAds is false.
     */
    public static AdConfigServer serve(Path tmp, boolean startAds, String... keyValues) throws Exception {
        Path dir = Files.createDirectories(tmp.resolve(PKG));
        JSONArray config = new JSONArray(Files.readString(DATA.resolve(PKG).resolve("get_dream_land_apps.json")));
        JSONObject entry = config.getJSONObject(0);
        for (int i = 0; i < keyValues.length; i += 2) {
            entry.put(keyValues[i], keyValues[i + 1]);
        }
        Files.writeString(dir.resolve("get_dream_land_apps.json"), config.toString());
        if (startAds) {
            Files.copy(DATA.resolve(PKG).resolve("getalladsnew.json"), dir.resolve("getalladsnew.json"));
        }
        return StartApp.serve(tmp);
    }

    /** From the launcher to the get-started screen, with its start-ads list loaded. */
    public static XX_Video_StartActivity started() throws Exception {
        StartApp.launch();
        Activity start = StartApp.follow(15000);
        assertTrue(String.valueOf(start), start instanceof XX_Video_StartActivity);
        StartApp.idleUntil(() -> !XX_Video_StartActivity.arrTrendingApps.isEmpty(), 5000);
        return (XX_Video_StartActivity) start;
    }

    /** From the launcher to tap-to-start through the get-started button. */
    public static XX_Video_TapToStartActivity tapToStart() throws Exception {
        started().findViewById(R.id.get_started).performClick();
        return (XX_Video_TapToStartActivity) next(XX_Video_TapToStartActivity.class);
    }

    /** From the launcher to the home screen through tap-to-start's Start button. */
    public static Vidmate_MainActivity home() throws Exception {
        tapToStart().findViewById(R.id.start_btn).performClick();
        return (Vidmate_MainActivity) next(Vidmate_MainActivity.class);
    }

    /** The next screen the app opens, which must be of the given class. */
    public static Activity next(Class<? extends Activity> type) throws Exception {
        Activity next = StartApp.follow(10000);
        assertNotNull("no screen opened", next);
        assertTrue(next.getClass().getName(), type.isInstance(next));
        return next;
    }
}
