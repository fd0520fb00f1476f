/*
 * Binds the article detail layout to an ArticleBean. The constructor locates the layout's views
 * and schedules a first pass. setArticle stores the bean and marks bit 0x1 dirty, and
 * executeBindings copies the title, member names, formatted create and edit times and a status
 * switch into the views. The dirty state is one long guarded by the instance lock: invalidateAll
 * and setArticle set bits and request a rebind, and executeBindings takes and clears them in one
 * locked step before touching any view. The factories either inflate the layout or wrap an already
 * inflated view whose root tag matches.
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.util.FormatUtils;

public class ActivityArticleDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to their slots in the array that
     * mapBindings fills; slots 7 to 9 come from here, and the remaining slots hold the views that
     * receive bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout container;
    public final TextView editMemberName;
    public final TextView editTime;
    public final TextView editTv;
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    public final TextView memberName;
    public final TextView createTime;
    public final LinearLayout statusLayout;
    public final Switch statusSwitch;
    private ArticleBean article;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     * Bit 0x1 marks a new article and bit 0x2 a full refresh, and both fall inside the 0x3 mask
     * that executeBindings checks.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.status_layout, 7);
        sViewsWithIds.put(R.id.edit_tv, 8);
        sViewsWithIds.put(R.id.container, 9);
    }

    public ActivityArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count, one more than the highest index used; each cast below must match
        // the view type at that slot, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[9];
        this.editMemberName = (android.widget.TextView) bindings[5];
        // Clears the binding tag that mapBindings used to find this view; the views found by id
        // (container, editTv, statusLayout) keep their tags.
        this.editMemberName.setTag(null);
        this.editTime = (android.widget.TextView) bindings[4];
        this.editTime.setTag(null);
        this.editTv = (android.widget.TextView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.memberName = (android.widget.TextView) bindings[3];
        this.memberName.setTag(null);
        this.createTime = (android.widget.TextView) bindings[2];
        this.createTime.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[7];
        this.statusSwitch = (android.widget.Switch) bindings[6];
        this.statusSwitch.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings, so the views reflect the current, still null,
        // article rather than the layout's defaults.
        invalidateAll();
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into root, attaches it only if
        // attachToRoot is set, and returns the binding for this layout.
        return (ActivityArticleDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_article_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached, then validates and binds it.
        return bind(inflater.inflate(R.layout.activity_article_detail, null, false), bindingComponent);
    }

    public static ActivityArticleDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from a different layout. A null tag also fails and shows as null in the
        // message, while a null view throws NullPointerException.
        if (!"layout/activity_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing, which drops any pending 0x1; 0x2 alone still
            // passes the 0x3 check and rebinds every view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for unknown ids tells the caller that this layout declares no such
        // variable.
        switch(variableId) {
            // layout variable id of the bound article
            case 12:
                // A value that is not an ArticleBean throws ClassCastException; null is accepted
                // and blanks the views on the next pass.
                setArticle((ArticleBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setArticle(ArticleBean article) {
        // The reference is written outside the lock. executeBindings reads it once into a local,
        // so one pass sees a single article even if this field changes during the pass.
        this.article = article;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding using the same id that setVariable accepts.
        notifyPropertyChanged(12);
        // Only schedules executeBindings; the views change when that pass runs.
        super.requestRebind();
    }

    public ArticleBean getArticle() {
        return article;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor registered 0), so a field change is
        // never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter that runs during the view
        // updates sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String articleMemberName = null;
        java.lang.String articleEditMemberName = null;
        java.lang.String formatDateTimeEditTime = null;
        boolean articleStatusEqualsInt1 = false;
        com.dallavex.chuanbei.bean.ArticleBean article = this.article;
        java.lang.String articleTitle = null;
        java.lang.String formatDateTimeCreateTime = null;
        long articleCreateTime = 0;
        long articleEditTime = 0;
        // These defaults stand when article is null: null strings clear the text views, 0 times go
        // to FormatUtils, and status 0 leaves the switch unchecked.
        int articleStatus = 0;

        // Both bits share one mask, so any change recomputes every value. For example, flags are
        // 0x1 after setArticle and 0x2 after invalidateAll, and either one ANDed with 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (article != null) {
                    // read article.member_name
                    articleMemberName = article.member_name;
                    // read article.status
                    articleStatus = article.status;
                    // read article.title
                    articleTitle = article.title;
                    // read article.edit_time
                    articleEditTime = article.edit_time;
                    // read article.create_time
                    articleCreateTime = article.create_time;
                    // read article.edit_member_name
                    articleEditMemberName = article.edit_member_name;
                }

                // read article.status == 1
                articleStatusEqualsInt1 = (articleStatus) == (1);
                // read FormatUtils.formatDateTime(article.edit_time)
                formatDateTimeEditTime = FormatUtils.formatDateTime(articleEditTime);
                // read FormatUtils.formatDateTime(article.create_time)
                formatDateTimeCreateTime = FormatUtils.formatDateTime(articleCreateTime);
        }
        // The same mask guards the writes, so the views are updated exactly when the values above
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editMemberName, articleEditMemberName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTime, formatDateTimeEditTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, articleMemberName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, formatDateTimeCreateTime);
            // Only status 1 checks the switch. Any other status leaves it unchecked; for example,
            // status 2 gives 2 == 1, which is false.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.statusSwitch, articleStatusEqualsInt1);
        }
    }
}
