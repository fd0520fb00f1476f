/*
 * Shows CateBean entries as list rows with a name and a selection mark. The mark is visible and
 * the name is in the selected state only while the bean's select flag is set.
 */
package com.dallavex.chuanbei.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.CateBean;
import com.dallavex.chuanbei.util.IconFont;

import java.util.ArrayList;
import java.util.List;

public class CateSubAdapter extends BaseAdapter {
    private List<CateBean> items = new ArrayList<>();

    /**
     * The list is used by reference and no change notification is sent, so the caller refreshes
     * the widget.
     */
    public void setItems(List<CateBean> items) {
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
        CateBean bean = items.get(position);
        CateViewHolder holder;
        if (convertView == null) {
            holder = new CateViewHolder();
            // Inflated without a parent, so the item layout's own root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate_sub,null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.selectView = (TextView) convertView.findViewById(R.id.select_tv);

            // The icon typeface is set once when the view is created; recycled rows keep it and
            // skip the lookup.
            holder.selectView.setTypeface(IconFont.getInstance().getTypeface());
            convertView.setTag(holder);
        }
        else {
            holder = (CateViewHolder) convertView.getTag();
        }
        holder.nameView.setText(bean.name);
        // Selection is rebound on every call because a recycled row may still carry the state of
        // the item it showed before.
        holder.nameView.setSelected(bean.select);

        holder.selectView.setVisibility(bean.select ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class CateViewHolder {
        public TextView nameView;
        public TextView selectView;
    }
}
