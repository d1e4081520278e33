/*
 * Reads a pasted or shared link of one site, fetches its page with Jsoup on a background task, and
 * downloads the og:video URL it finds. Subclasses supply the site, title and folder through the
 * constructor, and the ad setting, interstitial and reload call through the three abstract
 * methods. A download starts either directly from the button or from the ad's close callback, and
 * both paths go through download.
 */
package com.norvovia.downloader.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.R;
import com.norvovia.downloader.util.Utils;

import java.io.IOException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Shared screen for a site whose pages carry their video in og:video: takes a link of the site
 * (from "CopyIntent" or the clipboard) and downloads that video into the site's folder, behind
 * the site's interstitial when its check is "admob".
 */
public abstract class Vidmate_SiteActivity extends AppCompatActivity {
    /**
     * site is used both to match links and to name files, so it must contain a dot, as in
     * "twitter.com".
     */
    private final String site, title, folder;
    private EditText etText;

    Vidmate_SiteActivity(String site, String title, String folder) {
        this.site = site;
        this.title = title;
        this.folder = folder;
    }

    /** The site's ad setting in XX_Video_MyApp.vidmate_data.get(0). */
    abstract String check();

    /**
     * Returns the subclass's static interstitial; it must already be built when isAdmob is true.
     */
    abstract InterstitialAd ad();

    /**
     * Starts loading the next ad after one has been shown.
     */
    abstract void requestAd();

    /**
     * The null and size checks come before check(), because subclasses call get(0).
     */
    private boolean isAdmob() {
        return XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0
                && check().equals("admob");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_download);
        etText = findViewById(R.id.etText);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());
        // The listener is set only when the setting is "admob" at creation time. Closing the ad
        // downloads first and then reloads, so the next click can show an ad again.
        if (isAdmob()) {
            ad().setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    download();
                    requestAd();
                }
            });
        }
        findViewById(R.id.tvDownload).setOnClickListener(v -> {
            // When the ad is not loaded yet, the download runs at once and the user sees no ad.
            if (isAdmob() && ad().isLoaded()) {
                ad().show();
            } else {
                download();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is cleared first, so a link for another site does not leave old text behind.
        etText.setText("");
        String text = getIntent().getStringExtra("CopyIntent");
        // An extra passed to the screen takes priority over the clipboard.
        if (text == null || text.equals("")) {
            ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
            // A clip with no text becomes the string "null" through String.valueOf, and that
            // string then fails the site check.
            text = clip == null ? "" : String.valueOf(clip.getItemAt(0).getText());
        }
        if (text.contains(site)) {
            etText.setText(text);
        }
    }

    private void download() {
        String etURL = etText.getText().toString();
        // Checks run from cheapest to strictest: an empty field, then the URL pattern, then the
        // host.
        if (etURL.equals("")) {
            Utils.setToast(this, "Enter Url");
        } else if (!Patterns.WEB_URL.matcher(etURL).matches()) {
            Utils.setToast(this, "Enter Valid Url");
        } else {
            try {
                // Patterns.WEB_URL accepts a link without a scheme, but new URL throws
                // MalformedURLException for it. That exception is an IOException, so it is caught
                // below and no toast is shown. A subdomain such as "m.facebook.com" passes the
                // contains check.
                if (new URL(etURL).getHost().contains(site)) {
                    Utils.createFileFolder();
                    Utils.showProgressDialog(this);
                    // The progress dialog is opened before the task runs and closed in
                    // onPostExecute, so every started fetch closes it, whether it succeeds or
                    // fails.
                    new GetPage().execute(etURL);
                } else {
                    Utils.setToast(this, "Enter Valid Url");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    class GetPage extends AsyncTask<String, Void, Document> {
        @Override
        protected Document doInBackground(String... strings) {
            try {
                // Runs on a worker thread; a network or HTTP error returns null instead of
                // throwing.
                return Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Document doc) {
            Utils.hideProgressDialog(Vidmate_SiteActivity.this);
            // A null page and a page with no og:video tag both give "", and then nothing is
            // downloaded.
            String video = doc == null ? "" : doc.select("meta[property=og:video]").attr("content");
            if (!video.equals("")) {
                // The name is the site's part before the first dot plus the current time in
                // milliseconds, for example "instagram_1700000000000.mp4", so successive downloads
                // do not collide.
                Utils.startDownload(video, folder, Vidmate_SiteActivity.this,
                        site.substring(0, site.indexOf('.')) + "_" + System.currentTimeMillis() + ".mp4");
            }
        }
    }
}
