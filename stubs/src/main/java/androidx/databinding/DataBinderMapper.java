// Stand-in for the AndroidX data-binding runtime (not served here).
package androidx.databinding;

import android.view.View;

/** Maps a layout id to its binding. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
