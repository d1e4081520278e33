/*
 * Shows status media files in a RecyclerView, each with a Glide thumbnail and a play badge when
 * its URI ends in ".mp4", and saves a file when its download button is tapped. Saving copies the
 * file into Utils.RootDirectoryWhatsappShow and renames the copy without the first 12 characters
 * of its name. It then asks the media scanner to index the file and shows a toast with the
 * resulting path. When check_ad_whatsapp on the first entry of XX_Video_MyApp.vidmate_data is
 * "admob" or "fb" and that interstitial is loaded, the ad is shown and the save runs from its
 * close callback; otherwise the save runs at once. The shared fileItem field carries the tapped
 * item from the click to that callback.
 */
package com.norvovia.downloader.adapter;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.norvovia.downloader.Main_Manager.AdManager7;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.R;
import com.norvovia.downloader.databinding.ItemsWhatsappViewBinding;
import com.norvovia.downloader.model.WhatsappStatusModel;
import com.norvovia.downloader.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class WhatsappStatusAdapter extends RecyclerView.Adapter<WhatsappStatusAdapter.ViewHolder>
{
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<WhatsappStatusModel> fileArrayList;
    /**
     * Set on every bind and on each tap; the save code in the ad callbacks reads it only when the
     * ad closes.
     */
    private WhatsappStatusModel fileItem;
    /**
     * Created by loadfbinter during binding while the setting is "fb"; stays null otherwise.
     */
    private InterstitialAd interstitialAd;

    /**
     * Holds the caller's list by reference; no click callback is taken because this adapter saves
     * files itself.
     */
    public WhatsappStatusAdapter(Context context, ArrayList<WhatsappStatusModel> fileArrayList) {

        this.context = context;
        this.fileArrayList = fileArrayList;
    }

    /**
     * The trailing slash lets concatenations such as SaveFilePath + newFileName form a path inside
     * the directory. It takes the value Utils.RootDirectoryWhatsappShow has when the instance is
     * created.
     */
    public String SaveFilePath = Utils.RootDirectoryWhatsappShow + '/';

    /**
     * Creates and loads a com.facebook.ads interstitial for the fb_inter7 placement of the first
     * vidmate_data entry. Callers must ensure that list is non-empty because get(0) sits outside
     * the try. The dismissal callback performs the save for the tapped item.
     */
    public void loadfbinter()
    {
        interstitialAd = new InterstitialAd(context, XX_Video_MyApp.vidmate_data.get(0).fb_inter7);
        try
        {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Utils.createFileFolder is called before each copy in this adapter.
                    Utils.createFileFolder();

                    String actualPath = fileItem.getPath();
                    // The file name is everything after the last slash: for "/a/b/xyz.jpg" it is
                    // "xyz.jpg", and a path with no slash yields the whole path.
                    String actualFilename = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                    File sourceLocation = new File(actualPath);
                    File targetLocation = new File(SaveFilePath);
                    try {
                        // copyFileToDirectory keeps the source name, so the copy lands at
                        // SaveFilePath + actualFilename until the rename below. In this callback a
                        // failed copy is only printed, and the remaining steps still run.
                        FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // the saved copy is renamed without the first 12 characters of its name
                    String newFileName = actualFilename.substring(12);
                    File savedFile = new File(SaveFilePath + newFileName);
                    String fileType = "image/*";
                    if (fileItem.getUri().toString().endsWith(".mp4"))
                        fileType = "video/*";

                    // Both scanner callbacks are empty, so nothing here waits for or reacts to
                    // indexing.
                    MediaScannerConnection.scanFile(context,
                            new String[]{savedFile.getAbsolutePath()}, new String[]{fileType},
                            new MediaScannerConnection.MediaScannerConnectionClient() {

                                public void onMediaScannerConnected() {
                                }

                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    // Moves the copy from its original name to the shortened name inside the same
                    // directory.
                    new File(SaveFilePath, actualFilename).renameTo(new File(SaveFilePath, newFileName));

                    Toast.makeText(context, "Saved to: " + SaveFilePath + newFileName, Toast.LENGTH_LONG).show();
                    // A new ad is requested after the save so a later tap can show one.
                    interstitialAd.loadAd();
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
            // load the ad
            interstitialAd.loadAd();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());

        // Rows use items_whatsapp_view; the inflater is created from the first parent and reused.
        ItemsWhatsappViewBinding itemView = DataBindingUtil.inflate(layoutInflater, R.layout.items_whatsapp_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Overwrites the shared fileItem on each bind; the tap handler resets it from its own
        // position before any save.
        fileItem = fileArrayList.get(position);

        // The check is case-sensitive on the URI string, so "x.MP4" gets no play badge.
        if (fileItem.getUri().toString().endsWith(".mp4"))
        {
            holder.binding.ivPlay.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.binding.ivPlay.setVisibility(View.GONE);
        }
        Glide.with(context).load(fileItem.getPath()).into(holder.binding.ivImage);



        // On every bind the ad path is prepared: "fb" builds and loads a fresh interstitial, and
        // "admob" replaces the listener on the shared AdManager7 interstitial.
        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0)
        {
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_whatsapp.equals("fb"))
            {
                loadfbinter();
            }

            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_whatsapp.equals("admob"))
            {
                // This listener replaces any earlier one on the AdManager7 interstitial; its
                // onAdClosed saves whatever fileItem holds when the ad closes.
                AdManager7.mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {


                        Utils.createFileFolder();

                        String actualPath = fileItem.getPath();
                        String actualFilename = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                        File sourceLocation = new File(actualPath);
                        File targetLocation = new File(SaveFilePath);
                        try {
                            // As in the fb dismissal path, a copy failure is only printed, and the
                            // rename, scan and toast still follow.
                            FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // For a 20-character name, characters 12 through 19 remain, leaving 8; a
                        // name shorter than 12 characters makes substring throw
                        // StringIndexOutOfBoundsException.
                        String newFileName = actualFilename.substring(12);
                        File savedFile = new File(SaveFilePath + newFileName);
                        String fileType = "image/*";
                        if (fileItem.getUri().toString().endsWith(".mp4"))
                            fileType = "video/*";

                        MediaScannerConnection.scanFile(context,
                                new String[]{savedFile.getAbsolutePath()}, new String[]{fileType},
                                new MediaScannerConnection.MediaScannerConnectionClient() {

                                    public void onMediaScannerConnected() {
                                    }

                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });

                        new File(SaveFilePath, actualFilename).renameTo(new File(SaveFilePath, newFileName));

                        Toast.makeText(context, "Saved to: " + SaveFilePath + newFileName, Toast.LENGTH_LONG).show();
                        // Requests the next AdManager7 interstitial so a later tap can show an ad
                        // again.
                        AdManager7.requestNewInterstitial();
                    }
                });
            }
        }


        holder.binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-reads the item for this row so the save, whether immediate or deferred to an
                // ad callback, uses the tapped file.
                fileItem = fileArrayList.get(position);

                if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0)
                {
                    if (XX_Video_MyApp.vidmate_data.get(0).check_ad_whatsapp.equals("admob"))
                    {
                        // With a loaded ad, the save is deferred to the onAdClosed listener
                        // attached during binding; otherwise it runs now.
                        if (AdManager7.mInterstitialAd.isLoaded()) {
                            AdManager7.mInterstitialAd.show();
                        }
                        else
                        {


                            Utils.createFileFolder();

                            String actualPath = fileItem.getPath();
                            String actualFilename = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                            File sourceLocation = new File(actualPath);
                            File targetLocation = new File(SaveFilePath);
                            try {
                                FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // In the immediate paths a copy failure returns early, so no
                                // rename, scan or toast happens for that tap.
                                return;
                            }

                            String newFileName = actualFilename.substring(12);
                            File savedFile = new File(SaveFilePath + newFileName);
                            String fileType = "image/*";
                            if (fileItem.getUri().toString().endsWith(".mp4"))
                                fileType = "video/*";

                            MediaScannerConnection.scanFile(context,
                                    new String[]{savedFile.getAbsolutePath()}, new String[]{fileType},
                                    new MediaScannerConnection.MediaScannerConnectionClient() {

                                        public void onMediaScannerConnected() {
                                        }

                                        public void onScanCompleted(String path, Uri uri) {

                                        }
                                    });

                            new File(SaveFilePath, actualFilename).renameTo(new File(SaveFilePath, newFileName));

                            Toast.makeText(context, "Saved to: " + SaveFilePath + newFileName, Toast.LENGTH_LONG).show();

                        }
                    }
                    else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_whatsapp.equals("fb"))
                    {
                        // The fb path needs interstitialAd to be non-null and loaded; if this
                        // adapter has not bound a row while the setting was "fb", it saves at
                        // once.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                            interstitialAd.show();
                        }
                        else
                        {


                            Utils.createFileFolder();

                            String actualPath = fileItem.getPath();
                            String actualFilename = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                            File sourceLocation = new File(actualPath);
                            File targetLocation = new File(SaveFilePath);
                            try {
                                FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }

                            String newFileName = actualFilename.substring(12);
                            File savedFile = new File(SaveFilePath + newFileName);
                            String fileType = "image/*";
                            if (fileItem.getUri().toString().endsWith(".mp4"))
                                fileType = "video/*";

                            MediaScannerConnection.scanFile(context,
                                    new String[]{savedFile.getAbsolutePath()}, new String[]{fileType},
                                    new MediaScannerConnection.MediaScannerConnectionClient() {

                                        public void onMediaScannerConnected() {
                                        }

                                        public void onScanCompleted(String path, Uri uri) {

                                        }
                                    });

                            new File(SaveFilePath, actualFilename).renameTo(new File(SaveFilePath, newFileName));

                            Toast.makeText(context, "Saved to: " + SaveFilePath + newFileName, Toast.LENGTH_LONG).show();
                        }
                    }
                    else if (XX_Video_MyApp.vidmate_data.get(0).check_ad_whatsapp.equals("off"))
                    {


                        // With ads set to "off", the save runs immediately with no interstitial.
                        Utils.createFileFolder();

                        String actualPath = fileItem.getPath();
                        String actualFilename = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                        File sourceLocation = new File(actualPath);
                        File targetLocation = new File(SaveFilePath);
                        try {
                            FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        String newFileName = actualFilename.substring(12);
                        File savedFile = new File(SaveFilePath + newFileName);
                        String fileType = "image/*";
                        if (fileItem.getUri().toString().endsWith(".mp4"))
                            fileType = "video/*";

                        MediaScannerConnection.scanFile(context,
                                new String[]{savedFile.getAbsolutePath()}, new String[]{fileType},
                                new MediaScannerConnection.MediaScannerConnectionClient() {

                                    public void onMediaScannerConnected() {
                                    }

                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });

                        new File(SaveFilePath, actualFilename).renameTo(new File(SaveFilePath, newFileName));

                        Toast.makeText(context, "Saved to: " + SaveFilePath + newFileName, Toast.LENGTH_LONG).show();
                    }
                    else {

                        // Any other setting value also saves immediately.
                        Utils.createFileFolder();

                        String actualPath = fileItem.getPath();
                        String actualFilename = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                        File sourceLocation = new File(actualPath);
                        File targetLocation = new File(SaveFilePath);
                        try {
                            FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        String newFileName = actualFilename.substring(12);
                        File savedFile = new File(SaveFilePath + newFileName);
                        String fileType = "image/*";
                        if (fileItem.getUri().toString().endsWith(".mp4"))
                            fileType = "video/*";

                        MediaScannerConnection.scanFile(context,
                                new String[]{savedFile.getAbsolutePath()}, new String[]{fileType},
                                new MediaScannerConnection.MediaScannerConnectionClient() {

                                    public void onMediaScannerConnected() {
                                    }

                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });

                        new File(SaveFilePath, actualFilename).renameTo(new File(SaveFilePath, newFileName));

                        Toast.makeText(context, "Saved to: " + SaveFilePath + newFileName, Toast.LENGTH_LONG).show();
                    }
                }
                else
                {

                    // When settings data is null or empty, the save runs directly without touching
                    // either ad.
                    Utils.createFileFolder();

                    String actualPath = fileItem.getPath();
                    String actualFilename = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                    File sourceLocation = new File(actualPath);
                    File targetLocation = new File(SaveFilePath);
                    try {
                        FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    String newFileName = actualFilename.substring(12);
                    File savedFile = new File(SaveFilePath + newFileName);
                    String fileType = "image/*";
                    if (fileItem.getUri().toString().endsWith(".mp4"))
                        fileType = "video/*";

                    MediaScannerConnection.scanFile(context,
                            new String[]{savedFile.getAbsolutePath()}, new String[]{fileType},
                            new MediaScannerConnection.MediaScannerConnectionClient() {

                                public void onMediaScannerConnected() {
                                }

                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    new File(SaveFilePath, actualFilename).renameTo(new File(SaveFilePath, newFileName));

                    Toast.makeText(context, "Saved to: " + SaveFilePath + newFileName, Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return fileArrayList == null ? 0 : fileArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Data-binding object for the row, through which onBindViewHolder reaches ivPlay, ivImage
         * and tvDownload.
         */
        ItemsWhatsappViewBinding binding;

        public ViewHolder(ItemsWhatsappViewBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
