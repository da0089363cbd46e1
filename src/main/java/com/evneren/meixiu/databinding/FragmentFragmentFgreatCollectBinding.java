/*
 * Binds R.layout.fragment_fragment_fgreat_collect and exposes its views as public fields: a
 * ListView, an empty-state RelativeLayout, and a selection group made of a LinearLayout, a
 * CheckBox and a Button. The static table assigns each id-bearing view a slot, and mapBindings
 * fills an array of that size from the inflated tree. The constructor then casts the slots to the
 * fields. Both factory families end in the constructor; the binding owns no variables, so
 * rebinding only clears its dirty flag.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evneren.meixiu.R;

/** 收藏的大师 */
public class FragmentFragmentFgreatCollectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots follow the values given here: collect_fgeat_listview takes 1 and select_delete_btn
        // takes 5, leaving 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collect_fgeat_listview, 1);
        sViewsWithIds.put(R.id.orderemptytip, 2);
        sViewsWithIds.put(R.id.select_delete_great, 3);
        sViewsWithIds.put(R.id.delect_cb_great, 4);
        sViewsWithIds.put(R.id.select_delete_btn, 5);
    }

    public final ListView collectFgeatListview;
    public final CheckBox delectCbGreat;
    // views
    private final RelativeLayout mboundView0;
    public final RelativeLayout orderemptytip;
    public final Button selectDeleteBtn;
    public final LinearLayout selectDeleteGreat;
    private long mDirtyFlags = -1;

    public FragmentFragmentFgreatCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 6 slots, top index 5 plus one; a table entry above 5 would need this raised.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.collectFgeatListview = (ListView) bindings[1];
        // The CheckBox sits at slot 4 because delect_cb_great is put with 4; fields are filled by
        // name, not by slot order.
        this.delectCbGreat = (CheckBox) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.orderemptytip = (RelativeLayout) bindings[2];
        this.selectDeleteBtn = (Button) bindings[5];
        this.selectDeleteGreat = (LinearLayout) bindings[3];
        setRootTag(root);
        // Marks the binding dirty at once, so a rebind is scheduled as soon as the binding exists.
        invalidateAll();
    }

    public static FragmentFragmentFgreatCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentFgreatCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFragmentFgreatCollectBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_fgreat_collect, root, attachToRoot, bindingComponent);
    }

    public static FragmentFragmentFgreatCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentFgreatCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_fragment_fgreat_collect, null, false), bindingComponent);
    }

    public static FragmentFragmentFgreatCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentFgreatCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag guard keeps a view from another layout from being cast into these fields.
        if (!"layout/fragment_fragment_fgreat_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFragmentFgreatCollectBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; only the initial -1 and invalidateAll set bits here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so no change can arrive to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
