/*
 * Binds one member row and keeps it in step with a MemberBean and with the static
 * MemberActivity.editMode flag. setMember and the two observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() later takes and clears those bits under the
 * lock, then writes only the views whose masks overlap them. So a change to the member's selected
 * flag updates just the checkbox, and a change to edit mode updates just its visibility. The
 * static inflate and bind factories create instances, and bind rejects a root view whose tag does
 * not match this layout.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.MemberBean;
import com.dallavex.chuanbei.ui.activity.member.MemberActivity;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.dallavex.chuanbei.util.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one MemberBean row. Dirty bits: 0x1 edit mode changed, 0x2 member.selected changed, 0x4
 * member replaced, 0x8 full rebind. The masks in executeBindings() combine them: 0xc is member or full, 0x9 is
 * edit mode or full, and 0xe is anything except edit mode.
 */
public class ItemMemberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final CircleImageView avatar;

    public final CheckBox cbSelect;

    public final TextView tvCount;

    public final TextView tvMoney;

    public final TextView tvNickname;

    public final TextView tvPayTime;
    /**
     * Read once per pass into a local in executeBindings(), so every view in one pass sees the
     * same member; may be null.
     */
    private MemberBean mMember;
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemMemberBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2);
        // Collects the 7 tagged views into an array by index. Each cast below assumes the view at
        // that index has that type, so reordering the layout's views without changing these
        // indexes fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[2];
        // Each mapped view has its tag cleared once it is stored, here and for the other views
        // below.
        this.avatar.setTag(null);
        this.cbSelect = (CheckBox) bindings[1];
        this.cbSelect.setTag(null);
        this.tvCount = (TextView) bindings[5];
        this.tvCount.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMoney = (TextView) bindings[4];
        this.tvMoney.setTag(null);
        this.tvNickname = (TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.tvPayTime = (TextView) bindings[6];
        this.tvPayTime.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Schedules the first full bind, so every view is written before the row is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending partial bits are replaced. 0x8 falls inside every
        // mask in executeBindings(), so the next pass rewrites every view.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for bits set after a pass has taken its snapshot, so a caller that waits
            // on this sees those changes too.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 12 is the only one accepted. Any other id returns false and leaves the
            // binding untouched, while a non-MemberBean value under id 12 fails the cast.
            case 12 :
                setMember((MemberBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted. executeBindings() then shows "消费次数: 0", "消费金额: 0.0", color_9 colors and "无消费记录". The
     * field is written outside the lock, and only the dirty bit is set under it.
     */
    public void setMember(MemberBean Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells any callback registered on this binding that variable 12 changed, before the
        // rebind is requested.
        notifyPropertyChanged(12);
        // Only schedules the work; the views change when executeBindings() runs, not inside this
        // call.
        super.requestRebind();
    }
    public MemberBean getMember() {
        return mMember;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings(): 0 for editMode
        // and 1 for member.selected. An unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onEditModeChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEditModeChanged(ObservableBoolean EditModeObservable, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set reports its change with field id 0, so this is the case a
            // toggle takes. Returning true makes the base class schedule a rebind, and other ids
            // return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as edit mode, but it sets 0x2, which executeBindings() covers with the 0xe mask for the checkbox
     * state.
     */
    private boolean onSelectedChanged(ObservableBoolean SelectedObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing the field in one locked step means a change that lands
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int memberNum = 0;
        float memberMoney = 0f;
        int cbSelectVisibility = 0;
        java.lang.String memberAvatar = null;
        java.lang.String tvCountJavaLangStringMemberNum = null;
        boolean tvCountJavaLangIntegerIntegerMemberNum0 = false;
        boolean cbSelectAndroidDatabindingObservableBooleanGetSelected = false;
        boolean isEditMode = false;
        java.lang.String tvMoneyJavaLangStringMemberMoney = null;
        MemberBean member = mMember;
        int tvCountViewColorColor9ViewColorWhite = 0;
        java.lang.String tvPayTimeText = null;
        int tvMoneyViewColorColor9ViewColorWhite = 0;
        boolean tvMoneyJavaLangFloatMemberMoney0 = false;
        boolean memberPayTime0 = false;
        long memberPayTime = 0;
        java.lang.String tvNicknameMemberNickname = null;
        ObservableBoolean selectedMemberSelected = null;
        ObservableBoolean editMode = null;

        // Covers selected, member and full-rebind bits. An edit-mode-only change (0x1) skips all
        // member work.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null member the defaults stay: num 0, money 0, pay_time 0 and no avatar
                // or nickname. The texts below are still built from these zeros.
                if (member != null) {
                    // read member.nickname
                    tvNicknameMemberNickname = member.nickname;
                    // read member.num
                    memberNum = member.num;
                    // read member.avatar
                    memberAvatar = member.avatar;
                    // read member.pay_time
                    memberPayTime = member.pay_time;
                    // read member.money
                    memberMoney = member.money;
                }

                // read (member.num) > (0)
                tvCountJavaLangIntegerIntegerMemberNum0 = (memberNum) > (0);
                // read ("消费次数: ") + (member.num)
                tvCountJavaLangStringMemberNum = ("消费次数: ") + (memberNum);
                // read (member.pay_time) > (0)
                memberPayTime0 = (memberPayTime) > (0);
                // read (member.money) > (0)
                tvMoneyJavaLangFloatMemberMoney0 = (memberMoney) > (0);
                // read ("消费金额: ") + (member.money)
                tvMoneyJavaLangStringMemberMoney = ("消费金额: ") + (memberMoney);
                // Example: num 3 gives "消费次数: 3" in white with bindSelected true, while num 0
                // gives "消费次数: 0" in color_9 with bindSelected false. Money follows the same rule
                // with its own > 0 test.
                if((dirtyFlags & 0xcL) != 0) {
                    if(tvCountJavaLangIntegerIntegerMemberNum0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Only the 0x80 branch is read again below. For example, pay_time 1500 sets it and
                // the text comes from formatSmartDate, while pay_time 0 leaves the text to the
                // "无消费记录" case.
                if((dirtyFlags & 0xcL) != 0) {
                    if(memberPayTime0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(tvMoneyJavaLangFloatMemberMoney0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read (member.num) > (0) ? @color/white : @color/color_9
                tvCountViewColorColor9ViewColorWhite = ((tvCountJavaLangIntegerIntegerMemberNum0) ? (getColorFromResource(tvCount, R.color.white)) : (getColorFromResource(tvCount, R.color.color_9)));
                // read (member.money) > (0) ? @color/white : @color/color_9
                tvMoneyViewColorColor9ViewColorWhite = ((tvMoneyJavaLangFloatMemberMoney0) ? (getColorFromResource(tvMoney, R.color.white)) : (getColorFromResource(tvMoney, R.color.color_9)));
            }

            // Re-read on any 0xe bit, so a replaced member's selected flag takes over slot 1. Slot
            // 1 is the slot onFieldChange(int, Object, int) routes to onSelectedChanged.
            if (member != null) {
                // read member.selected
                selectedMemberSelected = member.selected;
            }
            // Moves slot 1's listener to the current member's selected flag. Passing null, when
            // there is no member or no flag, leaves slot 1 with no listener, so the old member's
            // flag no longer triggers rebinds.
            updateRegistration(1, selectedMemberSelected);

            // read member.selected.get()
            cbSelectAndroidDatabindingObservableBooleanGetSelected = selectedMemberSelected != null ? selectedMemberSelected.get() : false;
        }
        // Runs on an edit-mode change or a full rebind. Because editMode is static, each row
        // registers its own listener on the same shared observable, so one toggle rebinds every
        // bound row.
        if ((dirtyFlags & 0x9L) != 0) {

            editMode = MemberActivity.editMode;
            // Keeps slot 0 pointed at whatever object the static field holds now. A null field
            // counts as not editing, which hides the checkbox.
            updateRegistration(0, editMode);

            // read MemberActivity.editMode.get()
            isEditMode = editMode != null ? editMode.get() : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(isEditMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read editMode ? View.VISIBLE : View.GONE
            cbSelectVisibility = ((isEditMode) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x80 is set above when member.pay_time > 0
        if ((dirtyFlags & 0x80L) != 0) {
            // memberPayTime is read only under the 0xc mask, and 0x80 is set only inside that same
            // branch. So the value formatted here always comes from this pass.
            tvPayTimeText = FormatUtils.formatSmartDate(memberPayTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A pay_time of zero or less, including the null-member default, replaces any date
            // text with "无消费记录".
            if (!memberPayTime0) {
                tvPayTimeText = "无消费记录";
            }
        }
        else {
            tvPayTimeText = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The avatar URL may be null when the member is null or has no avatar. bindSpImage
            // receives it unchanged.
            BindingAdapters.bindSpImage(this.avatar, memberAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountJavaLangStringMemberNum);
            this.tvCount.setTextColor(tvCountViewColorColor9ViewColorWhite);
            BindingAdapters.bindSelected(this.tvCount, tvCountJavaLangIntegerIntegerMemberNum0);
            // Receives the member object itself, which may be null, rather than any one field of
            // it.
            BindingAdapters.bindCheckMember(this.rootLayout, member);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, tvMoneyJavaLangStringMemberMoney);
            this.tvMoney.setTextColor(tvMoneyViewColorColor9ViewColorWhite);
            BindingAdapters.bindSelected(this.tvMoney, tvMoneyJavaLangFloatMemberMoney0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, tvNicknameMemberNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayTime, tvPayTimeText);
        }
        // Selected, member or full bits set the checked state. A member with no selected flag
        // shows as unchecked.
        if ((dirtyFlags & 0xeL) != 0) {

                // read member.selected.get()
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, cbSelectAndroidDatabindingObservableBooleanGetSelected);
        }
        // Only edit-mode or full bits reach this, so a change to the member alone never alters the
        // checkbox's visibility.
        if ((dirtyFlags & 0x9L) != 0) {

                // read editMode ? View.VISIBLE : View.GONE
                this.cbSelect.setVisibility(cbSelectVisibility);
        }
    }
    public static ItemMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the next overload does the real work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_member, optionally attaching it to root, and returns its
        // binding.
        return DataBindingUtil.inflate(inflater, R.layout.item_member, root, attachToRoot, bindingComponent);
    }
    public static ItemMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then wraps the new view through bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.item_member, null, false), bindingComponent);
    }
    public static ItemMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the "layout/item_member_0" tag that data binding gives this layout.
        // Any other view, or one with no tag, throws a RuntimeException before any field is read.
        if (!"layout/item_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMemberBinding(bindingComponent, view);
    }
}
