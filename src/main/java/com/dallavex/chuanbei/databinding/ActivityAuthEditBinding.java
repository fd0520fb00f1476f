/*
 * Exposes the views of the auth edit layout, a name input inside a container and a TRecyclerView,
 * with no bound variables. mapBindings fills a five-slot array: slots 1 to 4 are located by view
 * id and slot 0 is the root. The factories inflate a view or validate an existing one before
 * construction, and the flag methods follow the same invalidate, pending-check and clear cycle
 * without writing anything into the views.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TRecyclerView;

public class ActivityAuthEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText authNameEt;
    public final RelativeLayout container;
    public final FrameLayout nameView;
    private final LinearLayout rootLayout;
    public final TRecyclerView recyclerView;
    private long dirtyFlags = -1L;

    static {
        // These slot numbers must match the indices read in the constructor: container 1,
        // name_view 2, auth_name_et 3, trecyclerview 4.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.auth_name_et, 3);
        sViewsWithIds.put(R.id.trecyclerview, 4);
    }

    public ActivityAuthEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the array size, one slot per located view including the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Views found by id are cast without their tags being cleared; only the root, which is
        // located by its binding tag, gets setTag(null).
        this.authNameEt = (android.widget.EditText) bindings[3];
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.FrameLayout) bindings[2];
        this.recyclerView = (com.dallavex.chuanbei.ui.view.TRecyclerView) bindings[4];
        setRootTag(root);
        // Sets the 0x1 flag and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    public static ActivityAuthEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAuthEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth_edit, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuthEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the returned root is detached, so the caller must add it to a
        // container.
        return bind(inflater.inflate(R.layout.activity_auth_edit, null, false), bindingComponent);
    }

    public static ActivityAuthEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout with the suffix _0; any other tag, including none,
        // raises RuntimeException.
        if (!"layout/activity_auth_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthEditBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the starting value of -1 so that only bit 0x1 stays set.
            dirtyFlags = 0x1L;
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
        // Returns false because this layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, the same lock hasPendingBindings holds
            // when it reads this field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
