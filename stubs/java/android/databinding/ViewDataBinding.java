// Stand-in for the data-binding runtime's ViewDataBinding (the runtime AAR is not served): it maps
// a bound layout's views into the slots that the generated binding classes read.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Ignores bindingComponent and localFieldCount, which the library stores, sizing its field
     * observers by the count.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public static class IncludedLayouts {
    }

    /** Root at slot 0, and every descendant whose id is a key of viewsWithIds at its slot. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Ignores includes and binding_ view tags, which the library also maps.
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            mapViews(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), -1);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Links a root to its binding without its plain tag, which holds the layout tag. */
    private static final Map<View, ViewDataBinding> sRoots = new WeakHashMap<View, ViewDataBinding>();

    protected void setRootTag(View view) {
        synchronized (sRoots) {
            sRoots.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sRoots) {
            return sRoots.get(view);
        }
    }

    protected void requestRebind() {
        // Runs the bindings at once; the library defers them to the next frame.
        executeBindings();
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();
}
