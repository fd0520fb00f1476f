/*
 * Binds a RuleBean's title and description to the two text views of the item_yh layout through
 * Android data binding. The static inflate and bind factories build the binding, and the
 * constructor maps the three views, clears their binding tags and calls invalidateAll so the first
 * frame gets bound. setRule, or setVariable with id 12, stores the bean, marks it dirty and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the lock and
 * writes the bean's fields into the views.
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
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.RuleBean;

public class ItemRuleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means a new rule was set and bit 2 means a full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView descText;
    private RuleBean rule;

    public ItemRuleBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        descText = (TextView) bindings[2];
        descText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ItemRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRuleBinding) DataBindingUtil.inflate(inflater, R.layout.item_yh, root, attachToRoot, bindingComponent);
    }

    public static ItemRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_yh, null, false), bindingComponent);
    }

    public static ItemRuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted; any other tag, null
        // included, throws.
        if ("layout/item_yh_0".equals(view.getTag())) {
            return new ItemRuleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 12 is the only variable id this layout takes; any other id returns false so the
            // caller knows nothing was set.
            case 12:
                setRule((RuleBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
        synchronized (this) {
            // OR-ing in bit 1 keeps a pending full invalidation (bit 2) until executeBindings
            // runs.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public RuleBean getRule() {
        return rule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observable slots, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ruleDescString = null;
        String ruleTitleString = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setRule that arrives while the views are
            // being written sets a fresh bit and gets its own pass instead of being lost.
            this.dirtyFlags = 0;
        }
        RuleBean rule = this.rule;
        // Mask 3 covers both bits, so a new rule or a full invalidation rewrites both views; a
        // null rule leaves both strings null and null is passed to each view.
        if ((dirtyFlags & 3L) != 0) {

            if (rule != null) {
                // read rule.desc
                ruleDescString = rule.desc;
                // read rule.title
                ruleTitleString = rule.title;
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ruleTitleString);
            TextViewBindingAdapter.setText(this.descText, ruleDescString);
        }
    }
}
