/*
 * Declares the typed fields of a TikTok-screen layout binding, including the nested binding of an
 * included help layout, which is kept so that the outer binding can forward invalidation to it.
 */
package com.norvovia.downloader.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTikTokBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LLOpenTikTok;
    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final ImageView imInfo;
    /**
     * This is a child binding, not a view; its own views are reached through it.
     */
    @NonNull
    public final LayoutHowToBinding layoutHowTo;
    @NonNull
    public final TextView tvWithMark;
    @NonNull
    public final TextView tvWithoutMark;

    /**
     * The subclass passes views and the child binding already resolved from the inflated root.
     */
    protected ActivityTikTokBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LLOpenTikTok, EditText etText, ImageView imBack, ImageView imInfo
        , LayoutHowToBinding layoutHowTo, TextView tvWithMark, TextView tvWithoutMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LLOpenTikTok = LLOpenTikTok;
        this.etText = etText;
        this.imBack = imBack;
        this.imInfo = imInfo;
        this.layoutHowTo = layoutHowTo;
        this.tvWithMark = tvWithMark;
        this.tvWithoutMark = tvWithoutMark;
    }
}
