/*
 * Binds HomeAuthBean items into a RecyclerView, one data-bound item_home_auth row per entry,
 * through the shared BindingViewHolder.
 */
package com.dallavex.chuanbei.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.HomeAuthBean;
import com.dallavex.chuanbei.ui.view.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAuthAdapter extends RecyclerView.Adapter {
    private List<HomeAuthBean> items = new ArrayList<>();

    public HomeAuthAdapter() {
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

    /**
     * Stores the list as given without notifying; getItemCount reads its size directly, so null
     * would throw.
     */
    public void setItems(List<HomeAuthBean> items) {
        this.items = items;
    }

    /**
     * The view type is ignored because every row uses the same layout.
     */
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_home_auth, parent, false));
    }

    public void bindViewHolder(BindingViewHolder holder, final int position) {
        // Binding runs at once so the row content is current before layout.
        holder.binding.setVariable(12, items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
