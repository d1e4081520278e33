/*
 * Holds the views of one file row for data binding: two image views and the RelativeLayout that is
 * the row's root. A subclass finds them and passes them in, and the final fields never change
 * afterwards.
 */
package com.norvovia.downloader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemsFileViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final RelativeLayout rlMain;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because the
     * row observes no fields.
     */
    protected ItemsFileViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage, ImageView ivPlay, RelativeLayout rlMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.rlMain = rlMain;
    }
}
