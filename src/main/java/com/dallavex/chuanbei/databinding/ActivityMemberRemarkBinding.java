/*
 * Binds the member-remark layout and routes a single click listener to five of its views: the name
 * row, name arrow, birthday arrow, remark text and gender row. setVariable with id 5, or
 * setClickListener, stores the listener, sets bit 0, notifies property 5 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock and, when bit 0 or bit 1 is set,
 * assigns the listener to all five views. The other views, including the two edit texts, are only
 * exposed as fields.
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

public class ActivityMemberRemarkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 through 5 are absent because those views are found by binding tags, so the ids
        // start at slot 6.
        sViewsWithIds.put(R.id.name_et, 6);
        sViewsWithIds.put(R.id.birthday_tv, 7);
        sViewsWithIds.put(R.id.gender_tv, 8);
        sViewsWithIds.put(R.id.idcard_view, 9);
        sViewsWithIds.put(R.id.idcard_et, 10);
        sViewsWithIds.put(R.id.details_tv, 11);
    }


    // views
    public final TextView birthdayTv;
    public final LinearLayout nameRow;
    public final ImageView nameArrow;
    public final ImageView birthdayArrow;
    public final TextView detailsTv;
    public final TextView remarkTv;
    public final TextView genderTv;
    public final LinearLayout genderRow;
    public final EditText idcardEt;
    public final LinearLayout idcardView;
    /**
     * Stays null until set; a null listener is passed to the five views as is, removing their
     * listeners.
     */
    private View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    public final EditText nameEt;
    // runtime; bit 0: click listener changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public ActivityMemberRemarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root, the five tagged views in slots 1 to 5 and the six id views in
        // slots 6 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.birthdayTv = (TextView) bindings[7];
        this.nameRow = (LinearLayout) bindings[2];
        // Each of the five tag-located views has its binding tag cleared once it is mapped; views
        // found by id keep their tags.
        this.nameRow.setTag(null);
        this.nameArrow = (ImageView) bindings[4];
        this.nameArrow.setTag(null);
        this.birthdayArrow = (ImageView) bindings[1];
        this.birthdayArrow.setTag(null);
        this.detailsTv = (TextView) bindings[11];
        this.remarkTv = (TextView) bindings[5];
        this.remarkTv.setTag(null);
        this.genderTv = (TextView) bindings[8];
        this.genderRow = (LinearLayout) bindings[3];
        this.genderRow.setTag(null);
        this.idcardEt = (EditText) bindings[10];
        this.idcardView = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEt = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 means a full rebind and reaches the listener block through the 0x3 mask.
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
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Besides storing the listener, this sets bit 0 and requests a rebind, so the new listener
     * reaches the views on the next pass.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 5 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read outside the lock, so a listener set after the flags were cleared is
        // applied now and again on the rebind that its own bit requests.
        View.OnClickListener clickListener = this.clickListener;

        // For example, after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the current
        // listener, possibly null, is assigned. After setClickListener the flags gain 0x1 and the
        // same five calls run.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nameRow.setOnClickListener(clickListener);
            this.nameArrow.setOnClickListener(clickListener);
            this.birthdayArrow.setOnClickListener(clickListener);
            this.remarkTv.setOnClickListener(clickListener);
            this.genderRow.setOnClickListener(clickListener);
        }
    }

    public static ActivityMemberRemarkBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberRemarkBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (ActivityMemberRemarkBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member_remark, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMemberRemarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberRemarkBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_member_remark, null, false), bindingComponent);
    }

    public static ActivityMemberRemarkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberRemarkBinding bind(View view,
                                                   DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of activity_member_remark, and puts the tag it found
        // in the message.
        if (!"layout/activity_member_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberRemarkBinding(bindingComponent, view);
    }
}
