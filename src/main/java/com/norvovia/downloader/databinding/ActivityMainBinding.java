/*
 * Declares the typed view fields that a binding of the main layout exposes, one text view per
 * entry: Facebook, gallery, Instagram, TikTok, Twitter and WhatsApp.
 */
package com.norvovia.downloader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView rvFB;
    @NonNull
    public final TextView rvGallery;
    @NonNull
    public final TextView rvInsta;
    @NonNull
    public final TextView rvTikTok;
    @NonNull
    public final TextView rvTwitter;
    @NonNull
    public final TextView rvWhatsApp;

    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView rvFB, TextView rvGallery, TextView rvInsta, TextView rvTikTok, TextView rvTwitter
        , TextView rvWhatsApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFB = rvFB;
        this.rvGallery = rvGallery;
        this.rvInsta = rvInsta;
        this.rvTikTok = rvTikTok;
        this.rvTwitter = rvTwitter;
        this.rvWhatsApp = rvWhatsApp;
    }
}
