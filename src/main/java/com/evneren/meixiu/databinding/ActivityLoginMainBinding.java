/*
 * Binds the login screen, whose root RelativeLayout is exposed as the public field loginBack
 * rather than kept private. The constructor fills nine slots through mapBindings, root at 0 and
 * eight mapped views after it, then copies them into public fields such as the loginPhone and
 * loginCode EditTexts, loginTvCode and tip2. bind checks the root's tag and the constructor clears
 * it, so each root can pass bind only once. There are no variables, so the dirty flag only goes
 * from set to cleared.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.meixiu.R;

/** 登录 */
public class ActivityLoginMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.loginimage, 2);
        sViewsWithIds.put(R.id.loginlayout, 3);
        sViewsWithIds.put(R.id.login_phone, 4);
        sViewsWithIds.put(R.id.login_code, 5);
        sViewsWithIds.put(R.id.login_tv_code, 6);
        sViewsWithIds.put(R.id.loginlayout1, 7);
        // IDs take slots 1 to 8 in the order put; slot 0 stays the root.
        sViewsWithIds.put(R.id.tip2, 8);
    }

    public final ImageView back;
    /**
     * The root view itself at slot 0, public here, unlike the other bindings in this package,
     * which keep the root private.
     */
    public final RelativeLayout loginBack;
    public final EditText loginCode;
    public final EditText loginPhone;
    public final TextView loginTvCode;
    public final ImageView loginimage;
    public final LinearLayout loginlayout;
    public final LinearLayout loginlayout1;
    public final TextView tip2;
    /**
     * All bits set until invalidateAll runs; guarded by the lock on this.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: root plus eight IDs; an ID not found in the tree leaves its field null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.loginBack = (RelativeLayout) bindings[0];
        // Clears the root tag through the public field; since loginBack is the root, a later bind
        // on it throws.
        this.loginBack.setTag(null);
        this.loginCode = (EditText) bindings[5];
        this.loginPhone = (EditText) bindings[4];
        this.loginTvCode = (TextView) bindings[6];
        this.loginimage = (ImageView) bindings[2];
        this.loginlayout = (LinearLayout) bindings[3];
        this.loginlayout1 = (LinearLayout) bindings[7];
        this.tip2 = (TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind after every field is assigned.
        invalidateAll();
    }

    public static ActivityLoginMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent and depends on DataBindingUtil returning this type for
        // the cast.
        return (ActivityLoginMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the root; bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_login_main, null, false), bindingComponent);
    }

    public static ActivityLoginMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout passes; any other view, or a null tag, triggers a
        // RuntimeException showing the tag.
        if (!"layout/activity_login_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginMainBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole binding; any nonzero value means pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables are declared for this binding, so the answer is always false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flag under the lock; no view is written, so the fields keep whatever
            // callers set on them.
            mDirtyFlags = 0;
        }
    }
}
