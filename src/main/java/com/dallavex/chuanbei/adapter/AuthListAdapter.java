/*
 * Backs a ListView-style widget with HomeAuthBean rows. Each row is a data-bound item_home_auth
 * layout whose binding is kept in a view holder stored as the row view's tag.
 */
package com.dallavex.chuanbei.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.HomeAuthBean;

import java.util.ArrayList;
import java.util.List;

public class AuthListAdapter extends BaseAdapter {
    private List<HomeAuthBean> items = new ArrayList<>();

    /**
     * Only swaps the reference; the caller must notify the widget afterwards, and passing null
     * makes getCount throw.
     */
    public void setItems(List<HomeAuthBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call, but on the recycle path it is replaced by the one
        // stored in the tag, so only the inflate path keeps it.
        AuthViewHolder holder = new AuthViewHolder();
        if (convertView == null) {
            holder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_home_auth, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        }
        else {
            holder = (AuthViewHolder) convertView.getTag();
        }
        // Variable id 12 is the same id the other binding adapters here use for their row data;
        // binding runs immediately so the recycled row shows the new item before it is measured.
        holder.binding.setVariable(12,items.get(position));
        holder.binding.executePendingBindings();


        return convertView;
    }


    class AuthViewHolder {


        public ViewDataBinding binding;
    }
}
