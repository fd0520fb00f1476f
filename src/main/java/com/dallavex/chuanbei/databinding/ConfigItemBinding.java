/*
 * Binds a ConfigBean to a row with two text views, writing its name into one and its value into
 * the other. mDirtyFlags records what changed: setConfig adds bit 0x1, and invalidateAll replaces
 * the flags with bit 0x2. Both of them then request a rebind. executeBindings takes and clears the
 * flags under the lock and rewrites both texts when either bit is present. The static inflate and
 * bind factories either inflate the item_config layout or wrap an existing view whose tag matches
 * that layout.
 */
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
import com.dallavex.chuanbei.bean.ConfigBean;

public class ConfigItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView valueText;
    /**
     * The bound item. When it is null, both text views are set to null on the next pass.
     */
    private ConfigBean mConfig;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2, so
     * hasPendingBindings reports true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ConfigItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the three tagged views of the layout into slots 0 to 2. The casts below depend
        // on that slot order and on the count of 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 bit. Nothing is lost, because
                // 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 12 is accepted. Any other id returns false and leaves the binding
        // untouched. A value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
            switch(variableId) {
                case 12 :
                    setConfig((ConfigBean) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet= false;
                    break;
            }
        return variableSet;
    }

        public void setConfig(ConfigBean Config) {
            this.mConfig = Config;
            synchronized(this) {
                // Example: after construction the flags hold 2, and this step makes them 3. The
                // next executeBindings sees 3 & 0x3 != 0 and rewrites both texts.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        public ConfigBean getConfig() {
            return mConfig;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step. A setConfig arriving later in this
            // pass therefore sets 0x1 again and requests another rebind instead of being
            // swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configValue = null;
        ConfigBean config = mConfig;
        java.lang.String configName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (config != null) {
                    // read config.value
                    configValue = config.value;
                    // read config.name
                    configName = config.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, configName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, configValue);
        }
    }
    public static ConfigItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ConfigItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConfigItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_config, root, attachToRoot, bindingComponent);
    }
    public static ConfigItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ConfigItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_config, null, false), bindingComponent);
    }
    public static ConfigItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ConfigItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout. A view with a null tag also fails here,
        // and the message prints that tag.
        if (!"layout/item_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfigItemBinding(bindingComponent, view);
    }
}
