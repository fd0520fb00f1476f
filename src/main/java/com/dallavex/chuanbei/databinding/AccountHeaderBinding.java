/*
 * Binds an account header layout: an AccountBean passed to setAccount controls whether the member
 * row shows, which status icon shows, and the name and mobile text. A click on the title view
 * posts the search box text on the default EventBus. setAccount marks dirty bit 1 and
 * invalidateAll replaces the flags with bit 2. requestRebind then schedules executeBindings, which
 * reads and clears the flags under the instance lock and updates the views. The bean is not
 * registered as an observable, so edits inside an existing AccountBean reach the screen only when
 * setAccount is called again.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.AccountBean;
import com.dallavex.chuanbei.bean.UserInfoBean;

import org.simple.eventbus.EventBus;

/**
 * Implements the callback interface so that the OnClickListener wrapper built in the constructor
 * can route clicks back into _internalCallbackOnClick.
 */
public class AccountHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag. Here that is only the search box, at slot 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText searchEdit;
    private AccountBean account;
    /**
     * Bit 1 means the account changed and bit 2 means a full rebind. The all-ones starting value
     * is overwritten by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout headerLayout;
    private final TextView titleView;
    private final RelativeLayout memberLayout;
    private final ImageView offIcon;
    private final ImageView onIcon;
    private final TextView mobileView;
    public final TextView nameView;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.phone, 7);
    }

    public AccountHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree and fills an eight-slot array. Slots 0 to 6 come from binding tags
        // and slot 7 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[0];
        // Each view that was located by its binding tag has that tag cleared once it has been
        // mapped.
        this.headerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.memberLayout = (RelativeLayout) bindings[2];
        this.memberLayout.setTag(null);
        this.offIcon = (ImageView) bindings[3];
        this.offIcon.setTag(null);
        this.onIcon = (ImageView) bindings[4];
        this.onIcon.setTag(null);
        this.mobileView = (TextView) bindings[6];
        this.mobileView.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        // The search box is reached by id, so its tag is left as it is.
        this.searchEdit = (EditText) bindings[7];
        setRootTag(root);
        // The wrapper passes source id 1 back to _internalCallbackOnClick. It is attached to the
        // title view only when bit 2 is set.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both masks tested in executeBindings (3 and 2). So every bound
            // view is refreshed and the click listener is attached.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 12 is the only id accepted. Any other id returns false, telling the
            // caller this binding has no such variable.
            case 12:
                setAccount((AccountBean) variable);
                return true;
            default:
                break;
        }
        return false;
    }

    public void setAccount(AccountBean account) {
        // Unlike an observable variable, the bean gets no change registration. Only this setter
        // marks it dirty.
        this.account = account;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies listeners on this binding with the same id 12 that setVariable accepts, then
        // schedules a rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public AccountBean getAccount() {
        return account;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot because this binding never registers an observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setAccount during binding sets
        // fresh bits and schedules another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean status = false;
        AccountBean account = this.account;
        int memberLayoutVisibility = 0;
        int offIconVisibility = 0;
        int onIconVisibility = 0;
        UserInfoBean member = null;
        String nickname = null;
        String mobile = null;
        boolean memberIsOff = false;
        boolean memberIsNotNull = false;
        boolean nameIsNotEmpty = false;
        String name = null;

        // Mask 3 covers both an account change and a full rebind. A null account leaves status
        // false and member null.
        if ((dirtyFlags & 3L) != 0) {
            if (account != null) {
                status = account.status;
                member = account.member;
            }

            // The bits added here and in the next blocks record which branch each condition took.
            // Bit 4 is the one read afterwards, to decide whether the nickname is fetched.
            if ((dirtyFlags & 3L) != 0) {
                if (status) {
                    dirtyFlags = dirtyFlags | 128L;
                } else {
                    dirtyFlags = dirtyFlags | 64;
                }
            }

            memberIsOff = !status;
            // 0 is View.VISIBLE and 8 is View.GONE. Status true shows the on icon, and the off
            // icon gets the opposite value just below.
            onIconVisibility = status ? 0 : 8;
            memberIsNotNull = member != null;

            if ((dirtyFlags & 3L) != 0) {
                if (memberIsOff) {
                    dirtyFlags = dirtyFlags | 512L;
                } else {
                    dirtyFlags = dirtyFlags | 256L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (memberIsNotNull) {
                    dirtyFlags = dirtyFlags | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 16L;
                }
            }

            // Without a member, mobile and name stay null, the member row is hidden and both text
            // views are cleared.
            if (member != null) {
                mobile = member.mobile;
                name = member.truename;
            }

            offIconVisibility = memberIsOff ? 0 : 8;
            memberLayoutVisibility = memberIsNotNull ? 0 : 8;
            // StringUtils.isEmpty treats null and zero-length text alike. For example, a null
            // truename gives nameIsNotEmpty false, bit 4 is set, and the nickname is read next.
            nameIsNotEmpty = !org.apache.commons.lang3.StringUtils.isEmpty(name);
            if ((dirtyFlags & 3L) != 0) {
                if (nameIsNotEmpty) {
                    dirtyFlags = dirtyFlags | 8;
                } else {
                    dirtyFlags = dirtyFlags | 4;
                }
            }
        }
        // the nickname is only needed when the real name is empty
        if ((dirtyFlags & 4L) != 0 && member != null) {
            nickname = member.nickname;
        }
        // Keeps truename when it has text and otherwise takes the nickname, which is still null
        // when member is null.
        if ((dirtyFlags & 3) != 0) {
            name = nameIsNotEmpty ? name : nickname;
        }

        if ((dirtyFlags & 3L) != 0) {
            this.memberLayout.setVisibility(memberLayoutVisibility);
            this.offIcon.setVisibility(offIconVisibility);
            this.onIcon.setVisibility(onIconVisibility);
            TextViewBindingAdapter.setText(this.mobileView, mobile);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        // The title listener is attached only on a full rebind, because the wrapper is fixed at
        // construction.
        if ((dirtyFlags & 2L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
    }

    // Posts the entered search text with the "search" tag
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The source id is not checked, so every callback routed here posts. Nothing is posted
        // when there is no default bus, no search box or null text.
        EventBus.getDefault();
        boolean isEventBusNotNull = EventBus.getDefault() != null;
        if (isEventBusNotNull) {
            if (searchEdit != null) {
                searchEdit.getText();
                boolean isSearchNotNull = searchEdit.getText() != null;
                if (isSearchNotNull) {
                    searchEdit.getText().toString();
                    // Subscribers receive the box contents as a String under the tag search.
                    EventBus.getDefault().post(searchEdit.getText().toString(), "search");
                }
            }
        }
    }

    /**
     * Inflates view_account_header through DataBindingUtil using the default binding component.
     */
    public static AccountHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccountHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AccountHeaderBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_account_header, root, attachToRoot, bindingComponent);
    }

    public static AccountHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AccountHeaderBinding inflate(LayoutInflater inflater,
                                               DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind, which checks its tag before
        // constructing the binding.
        return bind(inflater.inflate(R.layout.view_account_header, null, false), bindingComponent);
    }

    public static AccountHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AccountHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/view_account_header_0. Any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/view_account_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountHeaderBinding(bindingComponent, view);
    }


}
