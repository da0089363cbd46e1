/*
 * Exposes the views of fragment_service_collect as fields. Six ids map to slots 1 to 6, the
 * constructor casts a 7-slot mapBindings result into them, and inflate or bind create instances.
 * invalidateAll, hasPendingBindings and executeBindings share dirty-flag state guarded by the
 * instance lock, and no variables are accepted.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evneren.meixiu.R;

public class FragmentServiceCollectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values must equal the indices the constructor reads. For example, collect_listview_service
     * at 1 is cast to ListView, and select_delete_fw_btn at 6 is cast to Button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.collect_listview_service, 1);
        sViewsWithIds.put(R.id.orderemptytip, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.select_delete_fw, 4);
        sViewsWithIds.put(R.id.delect_cb_fw, 5);
        sViewsWithIds.put(R.id.select_delete_fw_btn, 6);
    }
    // views
    @NonNull
    public final ListView collectListviewService;
    @NonNull
    public final CheckBox delectCbFw;
    @NonNull
    public final ImageView img;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout orderemptytip;
    @NonNull
    public final LinearLayout selectDeleteFw;
    @NonNull
    public final Button selectDeleteFwBtn;

    public FragmentServiceCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 7 slots: the root at 0 and the six ids above. Each cast throws
        // ClassCastException if the layout holds another view type under that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.collectListviewService = (ListView) bindings[1];
        this.delectCbFw = (CheckBox) bindings[5];
        this.img = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root RelativeLayout's tag is cleared after mapping, so bind rejects this view if
        // called on it again.
        this.mboundView0.setTag(null);
        this.orderemptytip = (RelativeLayout) bindings[2];
        this.selectDeleteFw = (LinearLayout) bindings[4];
        this.selectDeleteFwBtn = (Button) bindings[6];
        setRootTag(root);
        // Replaces the all-ones field initializer with the single bit 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentServiceCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentServiceCollectBinding>inflate(inflater, com.evneren.meixiu.R.layout.fragment_service_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentServiceCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evneren.meixiu.R.layout.fragment_service_collect, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentServiceCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_service_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceCollectBinding(bindingComponent, view);
    }

}
