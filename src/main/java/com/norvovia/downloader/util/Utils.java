/*
 * Builds the download folder paths under the external Downloads directory and offers helpers the
 * screens share. The path strings are computed once at class load, and createFileFolder makes
 * every folder listed in RootDirectories. The single progress dialog lives in a static field, so
 * showProgressDialog first dismisses any dialog still open and hideProgressDialog clears the
 * reference.
 */
package com.norvovia.downloader.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * The app's download folders and the helpers the screens share: toast, progress dialog, download.
 */
public class Utils {
    /**
     * Resolves to the external storage directory followed by /Download/VideoDownloader; each site
     * folder adds one more segment, such as /TikTok.
     */
    public static String RootDirectory = Environment.getExternalStorageDirectory() + "/"
            + Environment.DIRECTORY_DOWNLOADS + "/VideoDownloader";
    public static String RootDirectoryTikTok = RootDirectory + "/TikTok";
    public static String RootDirectoryInstagram = RootDirectory + "/Instagram";
    public static String RootDirectoryFacebook = RootDirectory + "/Facebook";
    public static String RootDirectoryTwitter = RootDirectory + "/Twitter";
    public static String RootDirectoryWhatsappShow = RootDirectory + "/WhatsApp";
    public static String[] RootDirectories = {RootDirectoryTikTok, RootDirectoryInstagram,
            RootDirectoryFacebook, RootDirectoryTwitter, RootDirectoryWhatsappShow};
    private static ProgressDialog progressDialog;

    /**
     * mkdirs also makes missing parents and leaves an existing folder as it is, so calling this
     * again changes nothing.
     */
    public static void createFileFolder() {
        for (String folder : RootDirectories) {
            new File(folder).mkdirs();
        }
    }

    public static void setToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Activity activity) {
        hideProgressDialog(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog(Activity activity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The file goes to folder/fileName, and the system notification stays visible during the
     * download and after it completes; the toast only confirms that the request was queued.
     */
    public static void startDownload(String url, String folder, Context context, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(new File(folder, fileName)));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        setToast(context, "Download Started");
    }
}
