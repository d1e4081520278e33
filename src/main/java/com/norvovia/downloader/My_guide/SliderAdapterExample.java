/*
 * Feeds an auto image slider with app entries, one page per entry, showing each entry's icon and
 * name. The slider asks getCount for the number of pages, then creates holders and binds them by
 * position.
 */
package com.norvovia.downloader.My_guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvovia.downloader.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {
    private Context context;
    private ArrayList<XX_Video_MyApp.AdDataStart> items;

    public SliderAdapterExample(Context context, ArrayList<XX_Video_MyApp.AdDataStart> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, so the slider itself adds the page view to its parent.
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        XX_Video_MyApp.AdDataStart item = items.get(position);
        // Picasso fetches the icon URL asynchronously and sets it on the image view once loaded.
        Picasso.with(context).load(item.getApp_icon()).into(viewHolder.icon);
        viewHolder.name.setText(item.getApp_name());
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, so onBindViewHolder is never called with an invalid
        // position.
        return items.size();
    }

    /**
     * Looks the two views up once per inflated page, so rebinding a recycled page costs no further
     * findViewById calls.
     */
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView icon;
        TextView name;

        SliderAdapterVH(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.slider_icon);
            name = itemView.findViewById(R.id.slider_name);
        }
    }
}
