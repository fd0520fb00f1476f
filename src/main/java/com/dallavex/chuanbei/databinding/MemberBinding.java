/*
 * Binds the member screen: a header with counts, three selectable rows each with a name and an
 * arrow, a TRecyclerView, a parameter panel with a ListView and mask, and a bottom bar with a
 * checkbox, selection count and submit button. Its one variable, an ObservableBoolean named
 * expanded, is watched through local field slot 0. Setting it, or any change to its value, raises
 * dirty bit 0x1 and requests a rebind. executeBindings then shows or hides the divider and a
 * placeholder LinearLayout depending on that value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TRecyclerView;

public class MemberBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id slots start at 3 because slot 0 is the root and slots 1 and 2 hold the divider and
        // placeholder. Those two views are found by their binding tags, not by an id.
        sViewsWithIds.put(R.id.count_tv, 3);
        sViewsWithIds.put(R.id.toady_tv, 4);
        sViewsWithIds.put(R.id.card_layout, 5);
        sViewsWithIds.put(R.id.card_name_tv, 6);
        sViewsWithIds.put(R.id.card_arrow_img, 7);
        sViewsWithIds.put(R.id.order_layout, 8);
        sViewsWithIds.put(R.id.order_name_tv, 9);
        sViewsWithIds.put(R.id.order_arrow_img, 10);
        sViewsWithIds.put(R.id.desc_layout, 11);
        sViewsWithIds.put(R.id.desc_name_tv, 12);
        sViewsWithIds.put(R.id.desc_arrow_img, 13);
        sViewsWithIds.put(R.id.trecyclerview, 14);
        sViewsWithIds.put(R.id.param_view, 15);
        sViewsWithIds.put(R.id.listview, 16);
        sViewsWithIds.put(R.id.mask_view, 17);
        sViewsWithIds.put(R.id.checkbox, 18);
        sViewsWithIds.put(R.id.select_count_tv, 19);
        sViewsWithIds.put(R.id.submit_tv, 20);
    }

    /**
     * Bit 0x1 means expanded changed and bit 0x2 means everything was invalidated. All bits stay
     * set until the constructor's invalidateAll sets the value to 2.
     */
    private long mDirtyFlags = -1L;
    private ObservableBoolean expanded;
    public final ImageView cardArrowImg;
    public final LinearLayout cardLayout;
    public final TextView cardNameTv;
    public final CheckBox checkbox;
    public final TextView countTv;
    public final ImageView descArrowImg;
    public final LinearLayout descLayout;
    public final TextView descNameTv;
    /**
     * The divider and placeholder are private because only executeBindings changes them, through
     * their visibility.
     */
    private final View divider;
    public final ListView listview;
    public final View maskView;
    public final ImageView orderArrowImg;
    public final LinearLayout orderLayout;
    public final TextView orderNameTv;
    public final LinearLayout paramView;
    private final LinearLayout placeholderLayout;
    private final LinearLayout rootLayout;
    public final TextView selectCountTv;
    public final TextView submitTv;
    public final TextView todayTv;
    public final TRecyclerView trecyclerview;

    public MemberBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument of 1 reserves the single observable slot that setExpanded registers.
        super(bindingComponent, root, 1);
        // The count of 21 covers the root, the two tagged views and the eighteen ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.cardArrowImg = (ImageView) bindings[7];
        this.cardLayout = (LinearLayout) bindings[5];
        this.cardNameTv = (TextView) bindings[6];
        this.checkbox = (CheckBox) bindings[18];
        this.countTv = (TextView) bindings[3];
        this.descArrowImg = (ImageView) bindings[13];
        this.descLayout = (LinearLayout) bindings[11];
        this.descNameTv = (TextView) bindings[12];
        this.listview = (ListView) bindings[16];
        this.maskView = (View) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        // Clears the tags used to find the two bound views, just as the root's tag is cleared.
        this.divider.setTag(null);
        this.placeholderLayout = (LinearLayout) bindings[2];
        this.placeholderLayout.setTag(null);
        this.orderArrowImg = (ImageView) bindings[10];
        this.orderLayout = (LinearLayout) bindings[8];
        this.orderNameTv = (TextView) bindings[9];
        this.paramView = (LinearLayout) bindings[15];
        this.selectCountTv = (TextView) bindings[19];
        this.submitTv = (TextView) bindings[20];
        this.todayTv = (TextView) bindings[4];
        this.trecyclerview = (TRecyclerView) bindings[14];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 sets the invalidate bit. It falls inside the 0x3 mask, so the next
            // executeBindings recomputes visibility even if expanded was never set.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 15 goes to expanded. Every other id is refused.
            case 15:
                setExpanded((ObservableBoolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setExpanded(ObservableBoolean Expanded) {
        // Moves the change listener from the previous observable to the new one, so only the
        // current value's changes reach onExpandedChanged.
        updateRegistration(0, Expanded);
        this.expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the variable change under id 15, the same id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public ObservableBoolean getExpanded() {
        return expanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onExpandedChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onExpandedChanged(ObservableBoolean Expanded, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks a whole-value change, for example set(true). It raises bit 0x1 so
            // the next executeBindings recomputes visibility.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean expandedGet = false;
        int expandedDividerAndroidViewViewGONEDividerAndroidViewViewVISIBLE = 0;
        ObservableBoolean expanded = this.expanded;

        // The mask 0x3 covers both the expanded bit and the invalidate bit, so either one leads to
        // a recomputation.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null expanded leaves expandedGet false, which hides both views.
                if (expanded != null) {
                    // read expanded.get()
                    expandedGet = expanded.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records in the local flag copy which branch was taken.
                if(expandedGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read expanded.get() ? View.VISIBLE : View.GONE
                expandedDividerAndroidViewViewGONEDividerAndroidViewViewVISIBLE = ((expandedGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The divider and placeholder always get the same visibility, so they appear and
            // disappear together.
            this.divider.setVisibility(expandedDividerAndroidViewViewGONEDividerAndroidViewViewVISIBLE);
            this.placeholderLayout.setVisibility(expandedDividerAndroidViewViewGONEDividerAndroidViewViewVISIBLE);
        }
    }

    public static MemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MemberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member, root, attachToRoot, bindingComponent);
    }

    public static MemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_member, null, false), bindingComponent);
    }

    public static MemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a null or different tag raises the
        // exception below.
        if ("layout/activity_member_0".equals(view.getTag())) {
            return new MemberBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
