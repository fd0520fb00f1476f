/*
 * Maps the views of the activity_register layout, thirteen children found by id plus a
 * LinearLayout root, into public typed fields. No variables or observed fields are declared, so
 * setVariable, onFieldChange and executeBindings do no view work. Reading input and wiring
 * listeners is left to whoever holds the binding. Instances come from the static inflate or bind
 * methods, and bind requires this layout's root tag.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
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

public class RegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 1 to 13 in the bindings array. Some field names differ from their ids: for
     * example, mtitle_tv feeds titleText and name_view feeds nameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mtitle_tv, 1);
        sViewsWithIds.put(R.id.phone_et, 2);
        sViewsWithIds.put(R.id.delete_account_img, 3);
        sViewsWithIds.put(R.id.get_code_tv, 4);
        sViewsWithIds.put(R.id.code_et, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.name_view, 7);
        sViewsWithIds.put(R.id.name_et, 8);
        sViewsWithIds.put(R.id.divider_view1, 9);
        sViewsWithIds.put(R.id.pwd_view, 10);
        sViewsWithIds.put(R.id.pwd_et, 11);
        sViewsWithIds.put(R.id.submit_tv, 12);
        sViewsWithIds.put(R.id.agreement_tv, 13);
    }

    // views
    public final TextView agreementText;
    public final EditText codeEdit;
    public final ImageView deleteAccountImage;
    /**
     * Both divider fields are cast to plain View, so only View methods are available without a
     * further cast.
     */
    public final View dividerView;
    public final View dividerView1;
    public final TextView getCodeText;
    public final EditText nameEdit;
    public final LinearLayout nameLayout;
    public final EditText phoneEdit;
    public final EditText pwdEdit;
    public final LinearLayout pwdLayout;
    public final TextView submitText;
    public final TextView titleText;
    private final LinearLayout mboundView0;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are needed.
        super(bindingComponent, root, 0);
        // There are 14 slots: the root plus the thirteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.agreementText = (TextView) bindings[13];
        this.codeEdit = (EditText) bindings[5];
        this.deleteAccountImage = (ImageView) bindings[3];
        this.dividerView = (View) bindings[6];
        this.dividerView1 = (View) bindings[9];
        this.getCodeText = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only tagged view, so it is the only one whose tag is cleared.
        this.mboundView0.setTag(null);
        this.nameEdit = (EditText) bindings[8];
        this.nameLayout = (LinearLayout) bindings[7];
        this.phoneEdit = (EditText) bindings[2];
        this.pwdEdit = (EditText) bindings[11];
        this.pwdLayout = (LinearLayout) bindings[10];
        this.submitText = (TextView) bindings[12];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is one flag bit, and it stands for a full rebind; it replaces the initial -1
            // when the constructor runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every id, because the layout has no variables.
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
        // Only clears the flags, since no view depends on a binding value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns a RegisterBinding for this layout id.
        return (RegisterBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static RegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then runs bind, so the tag check also covers this path.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static RegisterBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the actual tag when the view is not the
        // activity_register root.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterBinding(bindingComponent, view);
    }
}
