/*
 * Binds the TikTok screen layout together with its included help layout. It resolves the six views
 * and the include into slots, passes them to the base fields, and forwards invalidation and
 * pending-binding checks to the child binding. There are no variables, so executeBindings only
 * clears the flag.
 */
package com.norvovia.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvovia.downloader.R;

public class ActivityTikTokBindingImpl extends ActivityTikTokBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include named "layout_how_to" goes into slot 7 and is inflated from
        // R.layout.layout_how_to.
        sIncludes = new ViewDataBinding.IncludedLayouts(new String[] {"layout_how_to"},
            new int[] {7}, new int[] {R.layout.layout_how_to});
        // Slots 1 to 6 hold the views by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imBack, 1);
        sViewsWithIds.put(R.id.imInfo, 2);
        sViewsWithIds.put(R.id.etText, 3);
        sViewsWithIds.put(R.id.tvWithMark, 4);
        sViewsWithIds.put(R.id.tvWithoutMark, 5);
        sViewsWithIds.put(R.id.LLOpenTikTok, 6);
    }

    public ActivityTikTokBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, six views and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTikTokBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, for example LLOpenTikTok from slot 6
        // first.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LayoutHowToBinding) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child binding is invalidated too, so both layouts rebind together.
        layoutHowTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending when only the included layout has work.
        return layoutHowTo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Binding has nothing to set; the child binding runs its own bindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
