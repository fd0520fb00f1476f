/*
 * Connects the views of the activity_about layout to one click listener. A static inflate or bind
 * call checks the root tag and builds the binding, and the constructor pulls the views out of the
 * layout and marks everything dirty. setClickListener stores the listener and sets dirty bit 0x1,
 * while invalidateAll sets 0x2. Either bit makes executeBindings, run later through requestRebind,
 * attach the same listener to all three item rows. mDirtyFlags is shared by the setters and
 * executeBindings and is only touched under the instance lock.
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

public class AboutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.version_tv, 4);
        sViewsWithIds.put(R.id.copyright_tv, 5);
    }
    // views
    public final LinearLayout itemOneLayout;
    public final LinearLayout itemTwoLayout;
    public final TextView copyrightTv;
    public final LinearLayout itemThreeLayout;
    private final LinearLayout rootLayout;
    public final TextView versionTv;
    // variables
    private View.OnClickListener mClickListener;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, one more than the highest index used; each cast below relies on its slot
        // holding the view type named.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemOneLayout = (LinearLayout) bindings[2];
        // Clears the marker tag the layout used to locate this bound view.
        this.itemOneLayout.setTag(null);
        this.itemTwoLayout = (LinearLayout) bindings[3];
        this.itemTwoLayout.setTag(null);
        this.copyrightTv = (TextView) bindings[5];
        this.itemThreeLayout = (LinearLayout) bindings[1];
        this.itemThreeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionTv = (TextView) bindings[4];
        setRootTag(root);
        // Forces a first pass, which applies the listener while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; executeBindings tests the mask 0x3, so it reacts
                // to this bit as well as to the listener bit 0x1.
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
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        switch (variableId) {
            case 5 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about id 5 here, but the rows change only when executeBindings runs
        // later.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during this pass
        // sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is passed through as is, which removes any listener the rows had.
            this.itemOneLayout.setOnClickListener(clickListener);
            this.itemTwoLayout.setOnClickListener(clickListener);
            this.itemThreeLayout.setOnClickListener(clickListener);
        }
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    public static AboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without exactly this tag, including one whose tag is null, is rejected with a
        // RuntimeException naming the tag it had.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
