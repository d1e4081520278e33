// Stand-in for the AndroidX data-binding runtime (not served here).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bindings are looked up once from the view tree; a rebind runs executeBindings at once.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected void requestRebind() {
        // This stub runs the bindings at once on the calling thread, unlike AndroidX, which marks
        // a rebind pending and runs it on the next frame.
        executeBindings();
    }

    protected void setRootTag(View view) {
        // This stub sets the binding as the view's plain tag, unlike AndroidX on current API
        // levels, which uses a keyed tag and leaves the plain tag free.
        view.setTag(this);
    }

    /** Views of the tree by slot: the root (tag layout/<name>_0) in 0, views by id, included bindings. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String layout = tag instanceof String && ((String) tag).startsWith("layout/")
                ? ((String) tag).substring(7, ((String) tag).lastIndexOf('_')) : null;
        if (isRoot && layout != null) {
            bindings[0] = view;
        } else if (layout != null && includes != null) {
            for (int i = 0; i < includes.layouts.length; i++) {
                if (includes.layouts[i].equals(layout)) {
                    bindings[includes.indexes[i]] = DataBindingUtil.bind(bindingComponent, view, includes.layoutIds[i]);
                    return;
                }
            }
        }
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Included layouts: their names, their slots and their layout ids. */
    protected static class IncludedLayouts {
        final String[] layouts;
        final int[] indexes;
        final int[] layoutIds;

        public IncludedLayouts(String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }
    }
}
