/*
 * Fills seven text views of the activity_sms_history layout from one SmsBean: member_name,
 * message, status_info, a status detail line, the sms and num counts, and sms divided by num.
 * setSmsBean stores the bean and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings,
 * reached through requestRebind, recomputes every text when either bit is set. Inside that pass, a
 * local bit 0x4 is set only when fail_msg is present, and it decides whether the ": " plus
 * fail_msg suffix is built. The status detail is therefore either status_info alone or status_info
 * followed by the failure message. Six further views are only looked up by id and are never
 * written here.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.SmsBean;

public class SmsHistoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views located by id alone, each with its slot in the mapBindings array; none of
     * them receives a bound value.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statis_view, 8);
        sViewsWithIds.put(R.id.msg_view, 9);
        sViewsWithIds.put(R.id.send_tv, 10);
        sViewsWithIds.put(R.id.count_tv, 11);
        sViewsWithIds.put(R.id.receive_tv, 12);
        sViewsWithIds.put(R.id.container, 13);
    }
    // views
    public final RelativeLayout containerLayout;
    public final TextView countTv;
    private final RelativeLayout rootLayout;
    private final TextView smsCountTv;
    private final TextView numTv;
    private final TextView avgTv;
    private final TextView messageTv;
    private final TextView statusDetailTv;
    private final TextView statusInfoTv;
    private final TextView memberNameTv;
    public final LinearLayout msgLayout;
    public final TextView receiveTv;
    public final TextView sendTv;
    public final LinearLayout statisLayout;
    // variables
    private SmsBean mSmsBean;

    public SmsHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root and the seven bound text views take 0 to 7, and the id-only
        // views take 8 to 13, as listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.containerLayout = (RelativeLayout) bindings[13];
        this.countTv = (TextView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smsCountTv = (TextView) bindings[1];
        this.smsCountTv.setTag(null);
        this.numTv = (TextView) bindings[2];
        this.numTv.setTag(null);
        this.avgTv = (TextView) bindings[3];
        this.avgTv.setTag(null);
        this.messageTv = (TextView) bindings[4];
        this.messageTv.setTag(null);
        this.statusDetailTv = (TextView) bindings[5];
        this.statusDetailTv.setTag(null);
        this.statusInfoTv = (TextView) bindings[6];
        this.statusInfoTv.setTag(null);
        this.memberNameTv = (TextView) bindings[7];
        this.memberNameTv.setTag(null);
        this.msgLayout = (LinearLayout) bindings[9];
        this.receiveTv = (TextView) bindings[12];
        this.sendTv = (TextView) bindings[10];
        this.statisLayout = (LinearLayout) bindings[8];
        setRootTag(root);
        // Runs a first pass with no bean, which shows the no-bean values described in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full recompute through the 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 12 is accepted; every other id returns false and leaves the bean unchanged.
            case 12 :
                setSmsBean((SmsBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSmsBean(SmsBean SmsBean) {
        this.mSmsBean = SmsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about id 12 now, while the views wait for the scheduled pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public SmsBean getSmsBean() {
        return mSmsBean;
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
            // Taking and clearing the flags in one locked step keeps a bit set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String smsBeanMember_name = null;
        java.lang.String smsBeanStatus_infoSmsBeanFail_msg = null;
        java.lang.String smsBeanStatus_infoSmsBeanFail_msg2 = null;
        java.lang.String smsBeanStatus_infoSmsBeanFail_msg1 = null;
        int smsBeanNum = 0;
        java.lang.String smsBeanFail_msg = null;
        // Reads the bean once into a local so every text in this pass comes from the same object.
        com.dallavex.chuanbei.bean.SmsBean smsBean = mSmsBean;
        boolean smsBeanFail_msgNull = false;
        int smsBeanSms = 0;
        java.lang.String smsBeanStatus_info = null;
        java.lang.String smsBeanMessage = null;
        java.lang.String smsBeanNumJavaLangObjectNull = null;
        java.lang.String smsBeanSmsJavaLangObjectNull = null;
        java.lang.String smsBeanSmsSmsBeanNumJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Without a bean, both counts stay 0 and all strings stay null, so the three number
            // views show "0". The status detail then becomes the text "null", from a null
            // status_info joined to an empty suffix.
            if(smsBean != null) {
                // read smsBean.member_name, smsBean.num, smsBean.message, smsBean.fail_msg, smsBean.status_info, smsBean.sms
                java.lang.String smsBeanMember_name1 = smsBean.member_name;
                int smsBeanNum1 = smsBean.num;
                java.lang.String smsBeanMessage1 = smsBean.message;
                java.lang.String smsBeanFail_msg1 = smsBean.fail_msg;
                java.lang.String smsBeanStatus_info1 = smsBean.status_info;
                int smsBeanSms1 = smsBean.sms;

                smsBeanMember_name = smsBeanMember_name1;
                smsBeanNum = smsBeanNum1;
                smsBeanMessage = smsBeanMessage1;
                smsBeanFail_msg = smsBeanFail_msg1;
                smsBeanStatus_info = smsBeanStatus_info1;
                smsBeanSms = smsBeanSms1;
            }

                // read (smsBean.fail_msg) == (null)
                smsBeanFail_msgNull = (smsBeanFail_msg) == (null);
                // read smsBean.sms / smsBean.num
                int smsBeanSmsSmsBeanNum = smsBeanNum != 0 ? smsBeanSms / smsBeanNum : 0;

                // read smsBean.num + ""
                smsBeanNumJavaLangObjectNull = "" + smsBeanNum;
                // read smsBean.sms + ""
                smsBeanSmsJavaLangObjectNull = "" + smsBeanSms;
                // read smsBean.sms / smsBean.num + ""
                smsBeanSmsSmsBeanNumJavaLangObjectNull = "" + smsBeanSmsSmsBeanNum;
            // Bits 0x4 and 0x8 go only into this local copy of the flags, so mDirtyFlags stays
            // cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(smsBeanFail_msgNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Builds the suffix only when fail_msg is present; for example, status_info "failed" with
        // fail_msg "timeout" gives "failed: timeout" in the step below.
        if ((dirtyFlags & 0x4L) != 0) {
                // read ": " + (smsBean.fail_msg)
                smsBeanStatus_infoSmsBeanFail_msg1 = ": " + (smsBeanFail_msg);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if(smsBeanFail_msgNull) {
                    smsBeanStatus_infoSmsBeanFail_msg2 = "";
            }
            else {
                    smsBeanStatus_infoSmsBeanFail_msg2 = smsBeanStatus_infoSmsBeanFail_msg1;
            }

                // read smsBean.status_info + ((smsBean.fail_msg) == (null) ? "" : (": " + (smsBean.fail_msg)))
                smsBeanStatus_infoSmsBeanFail_msg = smsBeanStatus_info + (smsBeanStatus_infoSmsBeanFail_msg2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The numbers are shown as decimal strings. The average comes from integer division,
            // so sms 10 and num 3 show "3", and a num of 0 shows "0".
            TextViewBindingAdapter.setText(this.smsCountTv, smsBeanSmsJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.numTv, smsBeanNumJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.avgTv, smsBeanSmsSmsBeanNumJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.messageTv, smsBeanMessage);
            // statusInfoTv, on the next line, shows status_info alone, while this view shows it
            // with any failure message appended.
            TextViewBindingAdapter.setText(this.statusDetailTv, smsBeanStatus_infoSmsBeanFail_msg);
            TextViewBindingAdapter.setText(this.statusInfoTv, smsBeanStatus_info);
            TextViewBindingAdapter.setText(this.memberNameTv, smsBeanMember_name);
        }
    }

    public static SmsHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmsHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmsHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sms_history, root, attachToRoot, bindingComponent);
    }

    public static SmsHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmsHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sms_history, null, false), bindingComponent);
    }

    public static SmsHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this string, or is null, is refused with a
        // RuntimeException that names the tag found.
        if (!"layout/activity_sms_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsBean
        flag 1 (0x2L): null
        flag 2 (0x4L): (smsBean.fail_msg) == (null) is false
        flag 3 (0x8L): (smsBean.fail_msg) == (null) is true
    flag mapping end*/
}
