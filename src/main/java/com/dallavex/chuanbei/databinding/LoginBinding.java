/*
 * Gives typed access to the login screen's views: account and password fields, their two delete
 * icons, and three text actions. The static inflate and bind entry points all reach the
 * constructor, which pulls each view out of the slot array by the id mapping below. There are no
 * variables or observed fields, so rebinding only resets the dirty flags and no view ever changes
 * through this binding.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class LoginBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 follow the order of the ids. The constructor reads each view back from the
        // same index, so changing a number here without changing the matching cast breaks the
        // field types.
        sViewsWithIds.put(R.id.account_et, 1);
        sViewsWithIds.put(R.id.delete_account_img, 2);
        sViewsWithIds.put(R.id.password_et, 3);
        sViewsWithIds.put(R.id.delete_pwd_img, 4);
        sViewsWithIds.put(R.id.login_tv, 5);
        sViewsWithIds.put(R.id.find_pwd_tv, 6);
        sViewsWithIds.put(R.id.phone_tv, 7);
    }

    /**
     * Starts with every bit set. invalidateAll replaces it with 1 during construction, and
     * executeBindings brings it back to 0.
     */
    private long mDirtyFlags = -1L;
    public final EditText accountEt;
    public final ImageView deleteAccountImg;
    public final ImageView deletePwdImg;
    public final TextView findPwdTv;
    public final TextView loginTv;
    public final EditText passwordEt;
    public final TextView phoneTv;
    private final LinearLayout rootLayout;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 8 covers the root slot plus the seven mapped ids. It must be larger than
        // the highest index above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.accountEt = (EditText) bindings[1];
        this.deleteAccountImg = (ImageView) bindings[2];
        this.deletePwdImg = (ImageView) bindings[4];
        this.findPwdTv = (TextView) bindings[6];
        this.loginTv = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root, which is slot 0, so setRootTag can attach this
        // binding to it.
        this.rootLayout.setTag(null);
        this.passwordEt = (EditText) bindings[3];
        this.phoneTv = (TextView) bindings[7];
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings answers true until the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any bit is still set, whether from construction or from invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Swapping the flags to 0 under the lock is the whole rebind; there are no expressions
            // to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, the utility inflates the layout and builds the binding itself,
        // attaching it only when attachToRoot is true.
        return (LoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static LoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or a view with no tag, fails this check and raises
        // the exception.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
