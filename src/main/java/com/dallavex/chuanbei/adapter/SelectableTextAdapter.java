/*
 * Lists plain strings and highlights the one at selectedIndex with a white background and
 * price-colored text.
 */
package com.dallavex.chuanbei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

import java.util.ArrayList;
import java.util.List;

public class SelectableTextAdapter extends BaseAdapter {
    private List<String> items = new ArrayList<>();
    /**
     * -1 means no row is highlighted; the caller sets this field and must refresh the list to show
     * it.
     */
    public  int selectedIndex  = -1;
    private Context context;

    public SelectableTextAdapter(Context context) {
        this.context = context;
    }

    
    public void setItems(List<String> items) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
        }

        // The cast needs item_textview's root view to be a TextView.
        TextView textView = (TextView) convertView;

        textView.setText(items.get(position));


        if (selectedIndex == position) {
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(context.getResources().getColor(R.color.price_color));
        }
        else {
            // Non-selected rows are reset explicitly, otherwise a recycled row would keep an
            // earlier highlight.
            textView.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
            textView.setTextColor(context.getResources().getColor(R.color.color_6));
        }
        
        return convertView;
    }
}
