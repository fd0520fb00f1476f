/*
 * Fills a home-feed article row from an ArticleBean. The image view gets the bean's image through
 * BindingAdapters.bindImage, one text view gets the title, and another gets a line built from the
 * read count and the formatted creation time. setArticle stores the bean, adds bit 0x1 and
 * requests a rebind, while invalidateAll resets the flags to 0x2. executeBindings consumes
 * whichever bits are set and rewrites all three views together. The static inflate and bind
 * methods produce the binding for the item_home_article layout and refuse views tagged for another
 * one.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.dallavex.chuanbei.util.FormatUtils;

public class HomeArticleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public, so callers can reach the views directly. In the mapped array the root is slot 0,
     * image slot 1, title slot 2 and info slot 3.
     */
    public final ImageView image;
    private final RelativeLayout rootLayout;
    public final TextView infoText;
    public final TextView titleText;
    private ArticleBean mArticle;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 2, which guarantees the
     * first pass rebinds everything.
     */
    private long mDirtyFlags = -1L;

    public HomeArticleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped, and the slot indices used below must stay within that count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (TextView) bindings[3];
        this.infoText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2. The 0x3 mask in executeBindings treats that
                // exactly like a changed article.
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
        // Id 12 is the only variable this layout has. Other ids are reported as not set, and a
        // non-ArticleBean value fails the cast.
        boolean variableSet = true;
            switch(variableId) {
                case 12 :
                    setArticle((ArticleBean) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet= false;
                    break;
            }
        return variableSet;
    }

        public void setArticle(ArticleBean Article) {
            this.mArticle = Article;
            synchronized(this) {
                // The field is written before the bit, so the pass triggered by requestRebind
                // reads the new article.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        public ArticleBean getArticle() {
            return mArticle;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the same lock the setters use.
            // hasPendingBindings therefore turns false as soon as this pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleTitle = null;
        java.lang.String articleImage = null;
        java.lang.String articleInfo = null;
        ArticleBean article = mArticle;
        // Primitive defaults of 0 are what the info line shows when no article is bound.
        int articleRead = 0;
        java.lang.String articleCreateTimeText = null;
        long articleCreate_time = 0;

        // The info line is rebuilt on every pass. Example: read 12 gives "12已读", then four spaces,
        // then FormatUtils.formatSmartDate(create_time).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article, title and image stay null, and read and create_time stay 0.
                // The info line then still shows "0已读" plus formatSmartDate's output for 0.
                if (article != null) {
                    // read article.title
                    articleTitle = article.title;
                    // read article.image
                    articleImage = article.image;
                    // read article.read
                    articleRead = article.read;
                    // read article.create_time
                    articleCreate_time = article.create_time;
                }


                // read article.read + "已读"
                articleInfo = (articleRead + "已读");
                // read (article.read + "已读") + "    "
                articleInfo = articleInfo + "    ";
                // read FormatUtils.formatSmartDate(article.create_time)
                articleCreateTimeText = FormatUtils.formatSmartDate(articleCreate_time);
                // read ((article.read + "已读") + "    ") + (FormatUtils.formatSmartDate(article.create_time))
                articleInfo = articleInfo + (articleCreateTimeText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written in one block, so a change to any article field refreshes
            // the image, info and title together. bindImage receives null when the article is
            // null.
            BindingAdapters.bindImage(this.image, articleImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, articleInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleTitle);
        }
    }
    public static HomeArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeArticleItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_article, root, attachToRoot, bindingComponent);
    }
    public static HomeArticleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeArticleItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_article, null, false), bindingComponent);
    }
    public static HomeArticleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeArticleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout throws here instead of being cast to the wrong
        // view types.
        if (!"layout/item_home_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeArticleItemBinding(bindingComponent, view);
    }
}
