/*
 * Holds the views of the how-to layout: a root LinearLayout with four numbered image and text
 * pairs. A subclass hands every view to the constructor, which stores each one in a final field,
 * so the set of views is fixed for the binding's life.
 */
package com.norvovia.downloader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHowToBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LLHowToLayout;
    @NonNull
    public final ImageView imHowto1;
    @NonNull
    public final ImageView imHowto2;
    @NonNull
    public final ImageView imHowto3;
    @NonNull
    public final ImageView imHowto4;
    @NonNull
    public final TextView tvHowTo1;
    @NonNull
    public final TextView tvHowTo2;
    @NonNull
    public final TextView tvHowTo3;
    @NonNull
    public final TextView tvHowTo4;

    /**
     * Callers must keep the parameter order: the layout first, then the four images, then the four
     * texts, each group in number order 1 to 4.
     */
    protected LayoutHowToBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LLHowToLayout, ImageView imHowto1, ImageView imHowto2, ImageView imHowto3
        , ImageView imHowto4, TextView tvHowTo1, TextView tvHowTo2, TextView tvHowTo3, TextView tvHowTo4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LLHowToLayout = LLHowToLayout;
        this.imHowto1 = imHowto1;
        this.imHowto2 = imHowto2;
        this.imHowto3 = imHowto3;
        this.imHowto4 = imHowto4;
        this.tvHowTo1 = tvHowTo1;
        this.tvHowTo2 = tvHowTo2;
        this.tvHowTo3 = tvHowTo3;
        this.tvHowTo4 = tvHowTo4;
    }
}
