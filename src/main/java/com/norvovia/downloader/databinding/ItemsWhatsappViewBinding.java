/*
 * Holds the views of one WhatsApp status row: the image, the play mark over it and the download
 * text. A subclass finds them and passes them in once; unlike the file row, the root is not kept
 * as a field.
 */
package com.norvovia.downloader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemsWhatsappViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvDownload;

    protected ItemsWhatsappViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage, ImageView ivPlay, TextView tvDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.tvDownload = tvDownload;
    }
}
