/*
 * Holds the icon and name views of one app row in a RecyclerView, looked up once when the row is
 * created so that binding can set them directly.
 */
package com.norvovia.downloader.My_guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovia.downloader.R;

public class XX_Video_AdViewHolderView extends RecyclerView.ViewHolder {
    public ImageView appicon;
    public TextView appname;

    public XX_Video_AdViewHolderView(View itemView) {
        super(itemView);
        appicon = itemView.findViewById(R.id.appicon);
        appname = itemView.findViewById(R.id.appname);
    }
}
