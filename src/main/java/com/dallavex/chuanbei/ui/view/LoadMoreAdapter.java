/*
 * RecyclerView adapter for paged lists that places an optional header row before the items and an
 * optional footer row after them. Each view type is a layout resource id: the header and footer
 * use their own layouts, and items use one fixed layout or the layout an ItemConfig picks per
 * item. Holders wrap data bindings, and the same binding variable id is set for header, item and
 * footer rows. setItems and setItemsWithMore replace the list on page 1 or below and append on
 * later pages, then decide whether the footer shows.
 */
package com.dallavex.chuanbei.ui.view;

import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreAdapter<M> extends RecyclerView.Adapter {
    /**
     * 是否还有更多
     */
    public boolean hasMore;
    private List<M> items = new ArrayList<>();
    private int itemLayoutRes;
    private ItemConfig<M> loader;
    private int footerViewType;
    private int headerViewType;
    private Object headerData;
    private Object footerData;

    /**
     * Both flags are 0 or 1 so they can be added straight into the row count and used as the item
     * index offset.
     */
    private int footerEnabled;

    private int headerEnabled;

    public LoadMoreAdapter() {
        this.hasMore = true;
        footerEnabled = 1;
        headerEnabled = 0;
        // The footer is on by default with list_footer_view, and its row gets hasMore when no
        // footer data is set.
        footerViewType = R.layout.list_footer_view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public List<M> getItems() {
        return items;
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is inflated as is.
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        holder.binding.setVariable(12, getItem(position));
        holder.binding.executePendingBindings();
    }

    public void setItemLayout(@LayoutRes int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
    }

    public void setLoader(ItemConfig holder) {
        this.loader = holder;
        // 1 marks that the loader picks the layout for each item
        this.itemLayoutRes = 1;
    }

    public void setHeader(@LayoutRes int headerLayoutRes, Object data) {
        // A layout of 0 turns the header off; the old header data and layout are kept but no
        // longer used.
        headerEnabled = headerLayoutRes == 0 ? 0 : 1;
        if (headerEnabled == 1) {
            this.headerData = data;
            headerEnabled = 1;
            this.headerViewType = headerLayoutRes;
        }
    }

    public void setFooter(@LayoutRes int footerLayoutRes, Object data) {
        // Unlike the header, the layout is stored even when 0, which is what lets setItems keep
        // the footer off later.
        footerEnabled = footerLayoutRes == 0 ? 0 : 1;
        this.footerViewType = footerLayoutRes;
        if (footerEnabled == 1) {
            this.footerData = data;
            footerEnabled = 1;
        }
    }

    public Object getItem(int position) {
        // Rows go header, items, footer: with a header, 3 items and a footer the count is 5;
        // position 0 is headerData, 1 to 3 are items 0 to 2, and 4 is footerData or, when that is
        // null, the Boolean hasMore.
        return ( footerEnabled == 1 && ((position + 1) == getItemCount()) ) ? ((footerData == null) ? hasMore : footerData) : ( ( headerEnabled == 1 && position == 0) ? headerData : items.get(position - headerEnabled) );
    }

    @Override
    public int getItemViewType(int position) {
        // Header is checked first, then footer, then items; with the marker 1 from setLoader the
        // ItemConfig picks each item's layout.
        return (headerEnabled == 1 && position == 0) ? headerViewType : ((footerEnabled == 1 && (position + 1) == getItemCount()) ? footerViewType : ((itemLayoutRes == 1) ? this.loader.getLayoutId((M) getItem(position)) : itemLayoutRes));
    }

    @Override
    public int getItemCount() {
        return items.size() + footerEnabled + headerEnabled;
    }

    public void setItems(List<M> items, int pageNo) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // More pages are expected only when this page holds at least PAGE_SIZE items and pageNo is
        // positive; a short page or page 0 ends paging.
        this.hasMore = items.size() >= ApiClient.PAGE_SIZE && items.size() > 0 && pageNo > 0;
        // Later pages are appended; page 1 or below replaces the list with the caller's list
        // object itself.
        if (pageNo > 1) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }

        // The footer is dropped only when nothing more is coming and fewer than 15 items are
        // shown. Otherwise it is turned back on unless setFooter removed it.
        if (!hasMore && this.items.size() < ApiClient.PAGE_SIZE) {
            footerEnabled = 0;
        } else if (footerViewType != 0) {
            footerEnabled = 1;
        }

        notifyDataSetChanged();
    }

    /**
     * Same as setItems, except the caller states whether more pages exist.
     */
    public void setItemsWithMore(List<M> items, int pageNo, boolean hasMore) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.hasMore = hasMore;
        if (pageNo > 1) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }

        if (!this.hasMore && this.items.size() < ApiClient.PAGE_SIZE) {
            footerEnabled = 0;
        } else if (footerViewType != 0) {
            footerEnabled = 1;
        }

        notifyDataSetChanged();
    }

    public List<M> getItemList() {
        return items;
    }

}
