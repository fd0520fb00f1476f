/*
 * Feeds a RecyclerView with a fixed header followed by articles. Positions 0, 1 and 2 are the
 * statistics, function and date rows, position 3 is a banner only while adBean is set, and the
 * remaining positions map onto the article list. getItemViewType, getItemCount and bindViewHolder
 * all derive the article offset from whether adBean is null, so the setters must be followed by a
 * change notification for counts and types to stay in step.
 */
package com.dallavex.chuanbei.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.network.NetworkStatus;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.AdListBean;
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.article.ArticleDetailActivity;
import com.dallavex.chuanbei.ui.view.BindingViewHolder;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.TtsManager;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    private List<ArticleBean> articles = new ArrayList<>();
    private CountBean countBean = new CountBean();
    /**
     * Source of the date row's text; zero until setTimestamp is called.
     */
    private long              timestamp  = 0;
    /**
     * Null means no banner row, which shifts every article up by one position.
     */
    private AdListBean        adBean;

    public HomeAdapter() {
        super();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public void setCountBean(CountBean countBean) {
        this.countBean = countBean;
    }

    public void setAdList(AdListBean adBean) {
        this.adBean = adBean;
    }


    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return new BindingViewHolder<>(DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_home_statis, parent, false));
        }

        if (viewType == 1) {//功能
            return new BindingViewHolder<>(DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_home_function, parent, false));
        }

        if(viewType == 2){//日期等
            return new BindingViewHolder<>(DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_home_date, parent, false));
        }

        if(viewType == 3){//广告位
            return new BindingViewHolder<>(DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_home_banner, parent, false));
        }

        // View type 4 covers every article row.
        return new BindingViewHolder<>(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_home_article, parent, false));
    }

    public void bindViewHolder(BindingViewHolder holder, final int position) {

        // The first two rows both bind the same count data, each through its own layout.
        if (position == 0) {
            holder.binding.setVariable(12, countBean);
        }

        else if (position == 1) {
            holder.binding.setVariable(12, countBean);
        }

        else if (position == 2) {
            final String text = "今天是"+ FormatUtils.formatDate(timestamp) +" "+ FormatUtils.weekdayName(timestamp);
            holder.binding.setVariable(12, text);
            // Tapping the date row speaks its text and passes the same text to
            // NetworkStatus.report.
            holder.binding.getRoot().setOnClickListener((v)->{
                copyText(text,v);

            });
        }

        if(adBean != null && position == 3){
            holder.binding.setVariable(12,adBean);
        }

        // articles start after the three fixed rows, or after the banner when there is one
        final int firstArticle = adBean == null ? 3 : 4;
        if (position >= firstArticle) {
            holder.binding.setVariable(12, articles.get(position - firstArticle));
            // The index is taken from the position at bind time; it is only correct if the adapter
            // was rebound after the last data change.
            holder.itemView.setOnClickListener(v -> openArticle(position - firstArticle,v));

        }

        holder.binding.executePendingBindings();
    }


    static void copyText(String text,View view) {
        TtsManager.getInstance().speak(text);
        NetworkStatus.report(text);
    }

    private void openArticle(int index,View view) {
        Navigator.startActivityWithExtras(ArticleDetailActivity.class, ExtraMap.getExtra("id",articles.get(index).id));
    }


    @Override
    public int getItemViewType(int position) {
        // Fixed rows use their own position as view type, so the banner is type 3 and articles are
        // type 4; without an ad, position 3 is already an article.
        final boolean flag = (adBean == null? position >= 3 : position >= 4);
        return flag ? 4 : position;
    }

    @Override
    public int getItemCount() {
        return adBean == null ? articles.size() + 3 : articles.size() + 4 ;
    }
}
