/*
 * Binds a list of files to item rows in a RecyclerView, showing each file's thumbnail through
 * Glide and a play badge for names ending in mp4, and reports a tapped row to the
 * FileListClickInterface. The check_ad_gallery value on the first entry of
 * XX_Video_MyApp.vidmate_data decides what happens between the tap and that report. For "admob" or
 * "fb", a loaded interstitial is shown and the report waits until the ad closes; in every other
 * case the report happens at once. The click writes the shared fields pos and fileItem, and the
 * ad-close callbacks read them back, so a deferred report carries the row of the latest click.
 */
package com.norvovia.downloader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.norvovia.downloader.Main_Manager.AdManager11;
import com.norvovia.downloader.My_guide.XX_Video_MyApp;
import com.norvovia.downloader.R;
import com.norvovia.downloader.databinding.ItemsFileViewBinding;
import com.norvovia.downloader.interfaces.FileListClickInterface;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<File> fileArrayList;
    /**
     * Written on every bind and again on each click; the ad-close callbacks pass whatever it holds
     * at that moment to getPosition.
     */
    private File fileItem;
    private FileListClickInterface fileListClickInterface;
    /**
     * Row index of the most recent click, set before any ad is shown so the ad-close callbacks can
     * report it.
     */
    int pos;
    /**
     * Built anew by loadfbinter on each bind while the gallery setting is "fb"; it stays null
     * otherwise, which the click handler checks before showing it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Creates a com.facebook.ads interstitial for the fb_inter11 placement of the first
     * vidmate_data entry, attaches a listener and starts loading. The get(0) call sits before the
     * try, so callers must ensure vidmate_data is non-null and non-empty, as onBindViewHolder
     * does; exceptions from setting the listener or loading are swallowed.
     */
    public void loadfbinter()
    {
        interstitialAd = new InterstitialAd(context, XX_Video_MyApp.vidmate_data.get(0).fb_inter11);
        try
        {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissal completes the deferred click: the chosen file is delivered, then a
                    // fresh ad is loaded for the next tap.
                    fileListClickInterface.getPosition(pos, fileItem);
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

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to it show up
     * once the adapter is notified.
     */
    public FileListAdapter(Context context, ArrayList<File> fileArrayList,
                           FileListClickInterface fileListClickInterface) {

        this.context = context;
        this.fileArrayList = fileArrayList;
        this.fileListClickInterface = fileListClickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily from the first parent and reused for later rows.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());

        ItemsFileViewBinding itemView = DataBindingUtil.inflate(layoutInflater, R.layout.items_file_view,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        fileItem = fileArrayList.get(position);

        try {

            // lastIndexOf returns -1 for a name with no dot, so the extension is then the whole
            // name, which hides the play icon.
            String extension = fileItem.getName().substring(fileItem.getName().lastIndexOf(".") + 1);

            // The comparison is case-sensitive: for "clip.MP4" the extension is "MP4" and the play
            // icon is hidden.
            if (extension.equals("mp4")) {
                holder.mbinding.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.mbinding.ivPlay.setVisibility(View.GONE);
            }


            // Any exception from the name handling or Glide call in this block is swallowed, so
            // the ad setup and click listener below are still attached.
            Glide.with(context).load(fileItem.getPath()).into(holder.mbinding.ivImage);
        }
        catch (Exception e)
        {

        }

        // This runs on every bind: with "fb" a new interstitial is created and loaded for each
        // bound row, and with "admob" the shared AdManager11 interstitial receives a fresh
        // listener.
        if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0)
        {
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_gallery.equals("fb"))
            {
                loadfbinter();
            }
            if (XX_Video_MyApp.vidmate_data.get(0).check_ad_gallery.equals("admob"))
            {
                // The listener replaces any earlier one on the shared AdManager11 interstitial and
                // reads pos and fileItem only when the ad closes.
                AdManager11.mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        fileListClickInterface.getPosition(pos, fileItem);
                        AdManager11.requestNewInterstitial();
                    }
                });
            }
        }

        holder.mbinding.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // pos and fileItem are set before any ad is shown because the ad-close callbacks
                // read these fields, not the click's own position.
                pos = position;
                fileItem = fileArrayList.get(position);

                if (XX_Video_MyApp.vidmate_data != null && XX_Video_MyApp.vidmate_data.size() > 0)
                {
                    if (XX_Video_MyApp.vidmate_data.get(0).check_ad_gallery.equals("admob"))
                    {
                        // If the ad is not ready, the tap is reported at once rather than waiting
                        // for one.
                        if (AdManager11.mInterstitialAd.isLoaded()) {
                            AdManager11.mInterstitialAd.show();

                        }
                        else {
                            fileListClickInterface.getPosition(pos, fileItem);
                        }
                    }
                    else  if (XX_Video_MyApp.vidmate_data.get(0).check_ad_gallery.equals("fb"))
                    {
                        // interstitialAd is null if this adapter has not bound a row while the
                        // setting was "fb".
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                            interstitialAd.show();
                        }
                        else
                        {
                            fileListClickInterface.getPosition(pos, fileItem);
                        }

                    }
                    else  if (XX_Video_MyApp.vidmate_data.get(0).check_ad_gallery.equals("off"))
                    {
                        // "off" and any unrecognised value both report the click directly.
                        fileListClickInterface.getPosition(pos, fileItem);
                    }
                    else {
                        fileListClickInterface.getPosition(pos, fileItem);
                    }
                }
                else
                {
                    // Without settings data, no ad is involved and the click is reported directly.
                    fileListClickInterface.getPosition(pos, fileItem);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return fileArrayList == null ? 0 : fileArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemsFileViewBinding mbinding;

        public ViewHolder(ItemsFileViewBinding itemView) {
            super(itemView.getRoot());
            this.mbinding = itemView;
        }
    }
}
