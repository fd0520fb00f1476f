/*
 * Binds one ArticleBean to a row with a title, a publish time, a read count and a status label,
 * and opens the article's detail screen when the row is tapped. setArticle stores the bean, sets
 * bit 0x1 and requests a rebind. executeBindings builds the texts from the bean, with a status of
 * -1 overriding the valid/invalid wording. The click listener built in the constructor routes taps
 * back into _internalCallbackOnClick, which reads the bean current at tap time. As in the other
 * row bindings, dirtyFlags is shared under the object's lock and is cleared by each pass.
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
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;

public class ArticleItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView publishTime;
    private final TextView readCount;
    private final TextView state;
    /**
     * The only public view; the others are reached only through executeBindings.
     */
    public final TextView title;

    /**
     * May be null; a null bean gives a read count of 0, a date formatted from 0 and a null title,
     * and makes taps do nothing.
     */
    private ArticleBean article;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    */
    private long dirtyFlags = -1;
    /**
     * Built once, with source id 1; a tap calls back into _internalCallbackOnClick on this
     * binding.
     */
    private final View.OnClickListener clickListener;

    public ArticleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root layout and 1 to 4 are the title, publish time, read count and
        // status views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        publishTime = (TextView) bindings[2];
        publishTime.setTag(null);
        readCount = (TextView) bindings[3];
        readCount.setTag(null);
        state = (TextView) bindings[4];
        state.setTag(null);
        title = (TextView) bindings[1];
        title.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        // Sets bit 0x2, which both fills the texts and attaches the click listener on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this method raises bit 0x2, so only full rebinds re-attach the click listener.
            dirtyFlags = 2;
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
        switch (variableId) {
            // Same id that setArticle reports through notifyPropertyChanged; other ids return
            // false.
            case 12:
                setArticle((ArticleBean) variable);
                return true;
        }
        return false;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ArticleBean getArticle() {
        return article;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotted and cleared under the lock, so bits raised during the pass trigger another
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String statusString = null;
        String titleArticle = null;
        boolean statusEqInt = false;
        int readArticle = 0;
        int statusArticle = 0;
        String formatTime = null;
        long createTimeArticle = 0;
        ArticleBean article = this.article;

        String readAndroidStringArticleRe = null;
        String formatDate = null;
        String labelTitleString = null;

        boolean statusEqInteger1 = false;

        if ((dirtyFlags & 0x3) != 0) {
            if (article != null) {
                // read article.read
                readArticle = article.read;
                // read article.status
                statusArticle = article.status;
                // read article.title
                titleArticle = article.title;
                // read article.create_time
                createTimeArticle = article.create_time;
            }
            // The count is appended to a fixed prefix; for example, read = 25 gives the prefix
            // followed by "25".
            readAndroidStringArticleRe = "\u9605\u8bfb\u91cf: " + readArticle;
            // read article.status == -1
            statusEqInt = statusArticle == -1;
            // read FormatUtils.formatDateTime(article.create_time)
            formatDate = FormatUtils.formatDateTime(createTimeArticle);
            if ((dirtyFlags & 0x3) != 0) {
                if (statusEqInt) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            // Prefixes the formatted date with a fixed label; a null bean formats create_time 0.
            formatTime = "\u53d1\u5e03\u65f6\u95f4: " + formatDate;
        }
        // Bit 0x4 is set only when status is not -1, so the comparison with 1 is skipped for a
        // status of -1.
        if ((dirtyFlags & 0x4) != 0) {
            // read article.status == 1
            statusEqInteger1 = statusArticle == 1;
            if ((dirtyFlags & 0x4) != 0) {
                if (statusEqInteger1) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            // Status 1 picks the first label; any other value except -1, such as 0 or 2, picks the
            // second.
            statusString = statusEqInteger1 ? "\u6709\u6548" : "\u65e0\u6548";
        }

        if ((dirtyFlags & 0x3) != 0) {
            // a status of -1 overrides the valid/invalid text
            labelTitleString = "\u72b6\u6001: " + (statusEqInt ? "\u7981\u7528" : statusString);
        }
        // Only on a full rebind, so setting a new article leaves the existing listener in place.
        if ((dirtyFlags & 0x2) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.publishTime, formatTime);
            TextViewBindingAdapter.setText(this.readCount, readAndroidStringArticleRe);
            TextViewBindingAdapter.setText(this.state, labelTitleString);
            TextViewBindingAdapter.setText(this.title, titleArticle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field at tap time, so a recycled row opens whichever article it currently
        // shows.
        ArticleBean article = this.article;
        Class articleDetailClass = Navigator.articleDetailClass;
        if (article != null) {
            // The article id is passed under the key "id".
            Navigator.startActivityWithExtras(articleDetailClass, ExtraMap.getExtra("id", article.id));
        }
    }

    public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ArticleItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_article, root, attachToRoot, bindingComponent);
    }

    public static ArticleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_article, null, false), bindingComponent);
    }

    public static ArticleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_article carries this tag; any other view fails with a
        // RuntimeException.
        if (!"layout/item_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleItemBinding(bindingComponent, view);
    }
}
