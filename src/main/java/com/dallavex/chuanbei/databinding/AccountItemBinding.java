/*
 * Binds one AccountBean to a row of seven views: a container and six text views. setAccount stores
 * the bean, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads the bean,
 * derives two labels, a status color, a formatted date and a display name, and writes them into
 * the views. The constructor finds the views through mapBindings, then calls invalidateAll, so the
 * first pass fills every view even before any bean is set. dirtyFlags is shared by the setter,
 * invalidateAll and executeBindings under the object's lock. The static inflate and bind methods
 * create instances, and bind checks the root view's tag first.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.AccountBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.dallavex.chuanbei.util.FormatUtils;

public class AccountItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView type;
    public final TextView authName;

    /**
     * Kept private because only BindingAdapters.bindAccountItem touches it, and it receives the
     * whole bean.
     */
    private final RelativeLayout container;
    private final TextView mobile;
    public final TextView truename;
    public final TextView status;
    public final TextView createTime;

    /**
     * May be null; executeBindings then uses default values: empty texts, the invalid-status label
     * and color, and a date formatted from 0.
     */
    private AccountBean account;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    */
    private long dirtyFlags = -1;

    public AccountItemBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields this binding watches; zero here,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Seven slots, indexed by the binding markers in the layout: 0 is the container and 1 to 6
        // are the text views, so the casts below must follow that order.
        Object[] includedLayouts = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        type = (TextView) includedLayouts[5];
        // The marker tag has done its job once the view is mapped, so it is cleared from each view
        // in turn.
        type.setTag(null);
        authName = (TextView) includedLayouts[4];
        authName.setTag(null);
        container = (RelativeLayout) includedLayouts[0];
        container.setTag(null);
        mobile = (TextView) includedLayouts[3];
        mobile.setTag(null);
        truename = (TextView) includedLayouts[1];
        truename.setTag(null);
        status = (TextView) includedLayouts[6];
        status.setTag(null);
        createTime = (TextView) includedLayouts[2];
        createTime.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2 alone; executeBindings tests 0x3, so 0x2 forces
            // a full pass with whatever bean is held.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from a setter or invalidateAll until the next executeBindings zeroes the
            // field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 12 is the same id setAccount reports through notifyPropertyChanged; any other id
            // is refused with false, so callers can tell the variable was not taken.
            case 12:
                setAccount((AccountBean) variable);
                return true;
        }
        return false;
    }

    /**
     * Null is accepted. The field is written before the bit is raised, so the pass that the bit
     * triggers sees the new bean.
     */
    public void setAccount(AccountBean account) {
        this.account = account;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public AccountBean getAccount() {
        return account;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // raises fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountBean account = this.account;
        String accountTypeAccountIsAdmin = null;
        String formatDate = null;
        UserInfoBean accountMember = null;
        String mobileAccountMember = null;
        String statusAccountString = null;
        String truenameAccountMember = null;
        int statusColor = 0;
        String authNameAccount = null;
        boolean trueNameInt = false;

        // Runs when the bean changed (0x1) or a full rebind was asked for (0x2); after
        // invalidateAll, 2 & 3 = 2, so it runs.
        if ((dirtyFlags & 0x3) != 0) {
            boolean statusAccountBoolean = false;
            boolean accountIsAdminBoolean = false;
            long createTimeAccount = 0;
            if (account != null) {
                // read account.status
                statusAccountBoolean = account.status;
                // read account.member
                accountMember = account.member;
                // read account.create_time
                createTimeAccount = account.create_time;
                // read account.is_admin
                accountIsAdminBoolean = account.is_admin;
                // read account.auth_name
                authNameAccount = account.auth_name;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (statusAccountBoolean) {
                    dirtyFlags |= 0x80;
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x40;
                    dirtyFlags |= 0x100;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (accountIsAdminBoolean) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            // One of two fixed labels, chosen by status; a null bean counts as status false.
            statusAccountString = statusAccountBoolean ? "\u72b6\u6001\u6709\u6548" : "\u72b6\u6001\u65e0\u6548";
            // The color is resolved through the status view's context: colorPrimary when status is
            // true, color_8 otherwise.
            statusColor = statusAccountBoolean ? getColorFromResource(status, R.color.colorPrimary) : getColorFromResource(status, R.color.color_8);

            // read FormatUtils.formatSmartDate(account.create_time)
            formatDate = FormatUtils.formatSmartDate(createTimeAccount);

            accountTypeAccountIsAdmin = accountIsAdminBoolean ? "\u6700\u5927\u6743\u9650" : "\u666e\u901a\u6743\u9650";

            // Without a member, mobile and real name stay null and the text views get null.
            if (accountMember != null) {
                // read account.member.mobile
                mobileAccountMember = accountMember.mobile;
                // read account.member.truename
                truenameAccountMember = accountMember.truename;
            }

            // isEmpty is true for both null and "", so a missing member or a blank real name both
            // fall back to the nickname.
            trueNameInt = !org.apache.commons.lang3.StringUtils.isEmpty(truenameAccountMember);
            if ((dirtyFlags & 0x3) != 0) {
                if (trueNameInt) {
                    // Bit 0x20 means the real name is used; 0x10 below means the nickname must be
                    // read.
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
        }
        String accountMember1 = null;
        // The nickname is read only when the real name is empty; for example, truename "" sets
        // 0x10, so the nickname is read here and shown.
        if ((dirtyFlags & 0x10) != 0) {
            if (accountMember != null) {
                // read account.member.nickname
                accountMember1 = accountMember.nickname;
            }
        }

        String displayName = null;
        if ((dirtyFlags & 0x3) != 0) {
            // the real name when one is set, the nickname otherwise
            displayName = trueNameInt ? truenameAccountMember : accountMember1;
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.type, accountTypeAccountIsAdmin);
            TextViewBindingAdapter.setText(this.authName, authNameAccount);
            // Receives the bean itself, possibly null, rather than a derived value.
            BindingAdapters.bindAccountItem(this.container, account);
            TextViewBindingAdapter.setText(this.mobile, mobileAccountMember);
            TextViewBindingAdapter.setText(this.truename, displayName);
            this.status.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.status, statusAccountString);
            TextViewBindingAdapter.setText(this.createTime, formatDate);
        }
    }

    public static AccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_account into the given parent, attached or not as asked, and returns the
        // binding for its root.
        return (AccountItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_account, root, attachToRoot, bindingComponent);
    }

    public static AccountItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AccountItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.item_account, null, false), bindingComponent);
    }

    public static AccountItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AccountItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_account carries this tag; any other view, including one with a
        // null tag, fails with a RuntimeException.
        if (!"layout/item_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountItemBinding(bindingComponent, view);
    }
}
