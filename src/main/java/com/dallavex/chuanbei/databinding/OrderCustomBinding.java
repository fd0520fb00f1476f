package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.Keyboard;

public class OrderCustomBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 are found by id. Slots 1 to 4 hold the views the layout binds the click handler
     * to, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.remark_tv, 7);
        sViewsWithIds.put(R.id.type_tv, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
    }
    // views
    public final Keyboard keyboard;
    private final LinearLayout rootLayout;
    public final TextView moneyTv;
    public final TextView remarkTv;
    public final LinearLayout optionOneLayout;
    public final TextView optionOneTv;
    public final TextView timeTv;
    public final LinearLayout optionTwoLayout;
    public final TextView typeTv;
    public final LinearLayout optionThreeLayout;
    // variables
    private android.view.View.OnClickListener clickHandler;

    public OrderCustomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views found through binding tags (the root and slots 1 to 4) have those tags cleared
        // below. moneyTv, timeTv, remarkTv, typeTv and keyboard were matched by id and keep their
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.keyboard = (Keyboard) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyTv = (TextView) bindings[5];
        this.remarkTv = (TextView) bindings[7];
        this.optionOneLayout = (LinearLayout) bindings[2];
        this.optionOneLayout.setTag(null);
        this.optionOneTv = (TextView) bindings[4];
        this.optionOneTv.setTag(null);
        this.timeTv = (TextView) bindings[6];
        this.optionTwoLayout = (LinearLayout) bindings[1];
        this.optionTwoLayout.setTag(null);
        this.typeTv = (TextView) bindings[8];
        this.optionThreeLayout = (LinearLayout) bindings[3];
        this.optionThreeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new click handler and 0x2 a full refresh. The constructor's invalidateAll
     * replaces this -1 with 0x2, so the first rebind installs the listeners even if no handler was
     * set, which installs null.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id other than 5. A value for id 5 that is not an OnClickListener
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        switch(variableId) {
            // variable id of the click handler
            case 5 :
                setClickHandler((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and the next rebind then gives all four views a null listener. Several
     * calls before that rebind collapse into one pass that uses the last handler.
     */
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickHandler() {
        return this.clickHandler;
    }

    /**
     * Always false, because no observable fields were registered in the super call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        if ((dirtyFlags & 0x3L) != 0) {
            this.optionOneLayout.setOnClickListener(clickHandler);
            // optionOneTv gets the listener in addition to the three rows. A click on it therefore
            // reaches the handler with optionOneTv as the view, not a row.
            this.optionOneTv.setOnClickListener(clickHandler);
            this.optionTwoLayout.setOnClickListener(clickHandler);
            this.optionThreeLayout.setOnClickListener(clickHandler);
        }
    }

    public static OrderCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderCustomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_custom, root, attachToRoot, bindingComponent);
    }

    public static OrderCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    public static OrderCustomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_custom, null, false), bindingComponent);
    }

    public static OrderCustomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderCustomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from activity_order_custom lack this root tag and cause a
        // RuntimeException that names the tag found.
        if (!"layout/activity_order_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCustomBinding(bindingComponent, view);
    }
}
