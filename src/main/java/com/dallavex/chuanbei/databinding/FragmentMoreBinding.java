/*
 * Binds the fragment_more layout's views to two variables: one View.OnClickListener shared by
 * seven row layouts, and an ObservableInt status that drives two switches and the visibility of
 * updateLayout. Each setter, and each registered change of the status value, ORs a bit into
 * mDirtyFlags and asks the ViewDataBinding base class for a rebind. executeBindings() later
 * consumes those bits and applies only the parts they cover. The constructor maps the inflated
 * views and then calls invalidateAll(), so the first pass applies both variables even while they
 * are still null. Instances come from the static inflate and bind factories, which check the root
 * view's layout tag.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.ViewDataBinding;

import com.dallavex.chuanbei.R;

public class FragmentMoreBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     * Slots below 10 are filled from the layout's binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cache_tv, 10);
        sViewsWithIds.put(R.id.update_tv, 11);
    }
    // views
    public final android.widget.LinearLayout cacheLayout;
    public final android.widget.TextView cacheText;
    public final android.widget.LinearLayout feedbackLayout;
    public final android.widget.LinearLayout aboutLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Switch pushSwitch;
    public final android.widget.LinearLayout accountLayout;
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.Switch soundSwitch;
    public final android.widget.LinearLayout updateLayout;
    public final android.widget.TextView updateText;
    public final android.widget.LinearLayout logoutLayout;
    // variables
    private android.view.View.OnClickListener mClickListener;
    private android.databinding.ObservableInt mStatus;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to the base constructor reserves one observed local field, id 0, which
     * setStatus() uses. mapBindings fills a 12-slot array. Each tagged view has its tag cleared
     * after the cast, while cacheText and updateText, found by id, keep theirs.
     */
    public FragmentMoreBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cacheLayout = (android.widget.LinearLayout) bindings[6];
        this.cacheLayout.setTag(null);
        this.cacheText = (android.widget.TextView) bindings[10];
        this.feedbackLayout = (android.widget.LinearLayout) bindings[8];
        this.feedbackLayout.setTag(null);
        this.aboutLayout = (android.widget.LinearLayout) bindings[7];
        this.aboutLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pushSwitch = (android.widget.Switch) bindings[3];
        this.pushSwitch.setTag(null);
        this.accountLayout = (android.widget.LinearLayout) bindings[2];
        this.accountLayout.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[1];
        this.addressLayout.setTag(null);
        this.soundSwitch = (android.widget.Switch) bindings[5];
        this.soundSwitch.setTag(null);
        this.updateLayout = (android.widget.LinearLayout) bindings[4];
        this.updateLayout.setTag(null);
        this.updateText = (android.widget.TextView) bindings[11];
        this.logoutLayout = (android.widget.LinearLayout) bindings[9];
        this.logoutLayout.setTag(null);
        // Attaches this binding to the root view before the first rebind is requested, so
        // DataBindingUtil can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything dirty with bit 0x4 alone. That is enough because every mask tested in executeBindings()
     * includes 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed, including the 0x4 set by the constructor, means a binding
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic entry point by numeric variable id. Id 5 goes to setClickListener and id 13 to
        // setStatus, the same ids those setters pass to notifyPropertyChanged. A wrong object type
        // for a known id fails the cast with a ClassCastException; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setStatus((android.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The bit is set under the same lock that executeBindings() uses to snapshot and clear the
        // flags. A change made during a pass is therefore kept for the next pass rather than
        // wiped.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * A null status is accepted; executeBindings() then treats it as 0.
     */
    public void setStatus(android.databinding.ObservableInt Status) {
        // Moves the change listener onto this ObservableInt under local field id 0. Later set()
        // calls on it then arrive in onFieldChange() and mark status dirty without another
        // setStatus() call.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getStatus() {
        return mStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the status registration, is handled here. Any other id returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableInt Status, int fieldId) {
        // Field id 0 sets the status bit and returns true, which tells the base class to schedule
        // a rebind. Other field ids leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Bits set by other threads after this
        // point start a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when status is null, so a null status renders exactly like
        // a status of 0.
        int statusSystem = 0;
        boolean statusSystemXstatusIntInverse = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.databinding.ObservableInt status = mStatus;
        int statusSystemXstatusIntInverseViewVISIBLEViewGONE0 = 0;
        boolean statusIntEquals2StatusBoolean = false;
        boolean statusIntEquals0 = false;

        // 0x1: status changed, 0x2: click listener changed, 0x4: invalidate all
        if ((dirtyFlags & 0x5L) != 0) {


                    if (status != null) {
                        // read status.get()
                        statusSystem = status.get();
                    }


                    // read (status.get()) == (2)
                    statusIntEquals2StatusBoolean = (statusSystem) == (2);
                    // read (status.get()) == (0)
                    statusIntEquals0 = (statusSystem) == (0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIntEquals0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIntEquals2StatusBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read (status.get()) == (0) ? View.GONE : View.VISIBLE
            statusSystemXstatusIntInverseViewVISIBLEViewGONE0 = ((statusIntEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (status.get()) == (2) ? true : false
            statusSystemXstatusIntInverse = statusIntEquals2StatusBoolean ? true : false;
        }

        // Runs for a new listener (0x2) or for invalidateAll (0x4). The same listener object goes
        // to all seven row layouts, so it must tell the rows apart by the clicked view. cacheText
        // and updateText never receive it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cacheLayout.setOnClickListener(clickListener);
            this.feedbackLayout.setOnClickListener(clickListener);
            this.aboutLayout.setOnClickListener(clickListener);
            this.accountLayout.setOnClickListener(clickListener);
            this.addressLayout.setOnClickListener(clickListener);
            this.updateLayout.setOnClickListener(clickListener);
            this.logoutLayout.setOnClickListener(clickListener);
        }
        // Runs for a status change (0x1) or for invalidateAll (0x4); a change that touches only
        // the listener never reaches it.
        if ((dirtyFlags & 0x5L) != 0) {

            // Status 0 checks pushSwitch, unchecks soundSwitch and hides updateLayout with GONE.
            // Status 2 unchecks pushSwitch, checks soundSwitch and shows updateLayout. Any other
            // value, such as 1, unchecks both switches and shows updateLayout.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, statusIntEquals0);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundSwitch, statusSystemXstatusIntInverse);
            this.updateLayout.setVisibility(statusSystemXstatusIntInverseViewVISIBLEViewGONE0);
        }
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters.
     */
    public static FragmentMoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMoreBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.fragment_more, root, attachToRoot, bindingComponent);
    }
    public static FragmentMoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMoreBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind(), so the root tag is validated here as
        // well.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.fragment_more, null, false), bindingComponent);
    }
    public static FragmentMoreBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag is rejected with a RuntimeException before any binding is
        // built. That includes a view from another layout and a view whose tag is null.
        if (!"layout/fragment_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMoreBinding(bindingComponent, view);
    }

}
