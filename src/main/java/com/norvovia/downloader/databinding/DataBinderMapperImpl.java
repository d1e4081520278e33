/*
 * Turns a layout id into the matching generated binding, or null for any layout without one.
 */
package com.norvovia.downloader.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvovia.downloader.R;

/** Maps a layout id to the app's binding for it; found by name by DataBindingUtil. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case passes the view to the binding's public constructor, which finds its child
        // views by id.
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.activity_tik_tok:
                return new ActivityTikTokBindingImpl(bindingComponent, view);
            case R.layout.layout_how_to:
                return new LayoutHowToBindingImpl(bindingComponent, view);
            case R.layout.items_file_view:
                return new ItemsFileViewBindingImpl(bindingComponent, view);
            case R.layout.items_whatsapp_view:
                return new ItemsWhatsappViewBindingImpl(bindingComponent, view);
        }
        // Unknown ids return null instead of throwing.
        return null;
    }
}
