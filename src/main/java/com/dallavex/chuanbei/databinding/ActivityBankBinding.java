/*
 * Shows a BankBean on the bank layout. setBank stores the bean and marks it dirty, and
 * executeBindings copies the holder name, bank name and address into text views and writes the
 * account number through SignUtil.maskMiddle. The dirty-flag long is shared by the setter,
 * invalidateAll and executeBindings under the instance lock, and executeBindings consumes it
 * before writing any view. The inflate and bind factories create instances, and bind first checks
 * the root view's layout tag.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.BankBean;
import com.dallavex.chuanbei.util.SignUtil;

public class ActivityBankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout container;
    private final RelativeLayout rootLayout;
    private final TextView nameView;
    private final TextView accountView;
    private final TextView bankNameView;
    private final TextView addressView;
    private BankBean bank;
    /**
     * Bit 0x1 marks a new bank and 0x2 a full refresh; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        // Only container is found by id, at slot 5; slots 1 to 4 are the text views that receive
        // the bank values.
        sViewsWithIds.put(R.id.container, 5);
    }

    public ActivityBankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, four bound text views and the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The bound text views are private, so callers outside this class change their text only
        // through setBank.
        this.nameView = (android.widget.TextView) bindings[1];
        // Clears the binding tag that was used to locate this view.
        this.nameView.setTag(null);
        this.accountView = (android.widget.TextView) bindings[2];
        this.accountView.setTag(null);
        this.bankNameView = (android.widget.TextView) bindings[3];
        this.bankNameView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[4];
        this.addressView.setTag(null);
        setRootTag(root);
        // Requests the first pass, which runs while bank is still null and so gives the text views
        // null text.
        invalidateAll();
    }

    public static ActivityBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBankBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bank, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bank, null, false), bindingComponent);
    }

    public static ActivityBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; 0x2 alone still passes the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // layout variable id of the bound bank account
            case 12:
                // Anything other than a BankBean throws ClassCastException; null is allowed.
                setBank((BankBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBank(BankBean bank) {
        // The bean is stored before the flag is set, so the pass that consumes the flag reads this
        // bean or a later one.
        this.bank = bank;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses id 12, the same id that setVariable maps to setBank.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public BankBean getBank() {
        return bank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen in one locked step, so a setBank call during the view
            // writes triggers another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String bankBankName = null;
        java.lang.String maskMiddleBankAccount = null;
        java.lang.String bankName = null;
        java.lang.String bankAccount = null;
        // The field is read once, so the whole pass uses a single bean.
        com.dallavex.chuanbei.bean.BankBean bank = this.bank;
        java.lang.String bankAddress = null;

        // Either dirty bit recomputes every value, since 0x1 & 0x3 and 0x2 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bank != null) {
                    // read bank.bank_name
                    bankBankName = bank.bank_name;
                    // read bank.address
                    bankAddress = bank.address;
                    // read bank.account
                    bankAccount = bank.account;
                    // read bank.name
                    bankName = bank.name;
                }

                // read SignUtil.maskMiddle(bank.account)
                maskMiddleBankAccount = SignUtil.maskMiddle(bankAccount);
        }
        // With a null bank, the three plain fields are null and maskMiddle receives null; the text
        // views then get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, bankName);
            // Only the masked form is written to a view; the raw account string is not.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountView, maskMiddleBankAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameView, bankBankName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, bankAddress);
        }
    }
}
