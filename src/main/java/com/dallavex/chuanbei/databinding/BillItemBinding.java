/*
 * Shows one bill row from a BillBean, with the date, count, amount and a fee line, and makes the
 * whole row open the bill detail when clicked. setBill, or setVariable with id 12, stores the bean
 * and sets dirty bit 0x1; invalidateAll sets bit 0x2. executeBindings builds the texts from the
 * bean under mask 0x3 and attaches the click listener only under bit 0x2. That happens on the
 * first pass and on later full rebinds, but not on plain bean changes. The click handler uses the
 * bill field at click time, so it acts on the most recently set bean.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;

public class BillItemBinding extends ViewDataBinding implements OnClickListener.Listener  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private BillBean bill;
    /**
     * Bit 0x1 marks a new bill and 0x2 a full rebind. The initial -1 keeps hasPendingBindings true
     * until the first pass.
     */
    private long dirtyFlags = -1L;

    // views
    private final LinearLayout rootLayout;
    private final TextView dateText;
    private final TextView countText;
    private final TextView moneyText;
    private final TextView feeText;
    // variables
    private final android.view.View.OnClickListener clickListener;

    public BillItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots: the root at 0 and the date, count, money and fee TextViews at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        dateText = (TextView) bindings[1];
        dateText.setTag(null);
        countText = (TextView) bindings[2];
        countText.setTag(null);
        moneyText = (TextView) bindings[3];
        moneyText.setTag(null);
        feeText = (TextView) bindings[4];
        feeText.setTag(null);
        setRootTag(view);
        // One listener is created per binding, with source id 1, and it forwards clicks to
        // _internalCallbackOnClick. It is created before invalidateAll, so it already exists when
        // the first pass attaches it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 12 is the only variable id accepted; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setBill((BillBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;

        }
        return variableSet;
    }

    public void setBill(BillBean bill) {
        // The bean is assigned before the bit is set, so the rebind that follows reads the new
        // bill.
        this.bill = bill;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public BillBean getBill() {
        return bill;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setBill call made during the
            // pass schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BillBean bill = this.bill;
        String date = null;
        // These defaults remain when bill is null: date null, count "0", money "0.0", and a fee
        // computed from 0 + 0.
        int num = 0;
        double money = 0;
        double ratio = 0;
        double thirdRatio = 0;
        String countText = null;
        String moneyText = null;
        String feeText = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bill, the field reads are skipped, but the strings below are still built
            // from the defaults.
            if (bill != null) {
                // read bill.date
                date = bill.date;
                // read bill.num
                num = bill.num;
                // read bill.money
                money = bill.money;
                // read bill.ratio
                ratio = bill.ratio;
                // read bill.third_ratio
                thirdRatio = bill.third_ratio;
            }


            // read "" + bill.num
            countText = "" + num;
            // read "" + bill.money
            moneyText = "" + money;
            // read the fee text built from bill.ratio + bill.third_ratio
            feeText = "\u5df2\u6263\u9664\u670d\u52a1\u8d39\n" + FormatUtils.formatMoney(ratio + thirdRatio) + "\u5143";
        }
        // countText is "" + num and moneyText uses the double's string form, so num 3 and money 10
        // give "3" and "10.0". The fee adds ratio and third_ratio before formatting, so 1.0 and
        // 0.5 send 1.5 to FormatUtils.formatMoney.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.countText, countText);
            TextViewBindingAdapter.setText(this.moneyText, moneyText);
            TextViewBindingAdapter.setText(this.feeText, feeText);
        }
        // Only a full rebind attaches the listener. The constructor's invalidateAll sets 0x2 so
        // that the first pass does it, and setBill alone never reattaches it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        // Passes the bill field as it is at click time, which is null if setBill was never called.
        Navigator.openBillDetail(bill);
    }

    public static BillItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BillItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BillItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_bill, root, attachToRoot, bindingComponent);
    }

    public static BillItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BillItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bill, null, false), bindingComponent);
    }

    public static BillItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BillItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or a view with no tag, fails the check and throws before any
        // binding is built.
        if (!"layout/item_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bill
        flag 1 (0x2L): null
    flag mapping end*/
}
