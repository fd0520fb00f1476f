/*
 * Single-selection list of categories: it inflates a ListView, shows the CateBean list through
 * CateSubAdapter and tracks the index of the selected row. Clicks arrive through
 * CategoryItemClickListener, which moves the select flag from the old row to the new one before
 * calling the caller's listener. The getters read the row at the selected index.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.adapter.CateSubAdapter;
import com.dallavex.chuanbei.bean.CateBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryListView {
    private View root;
    private ListView listView;
    private int selected;
    private CateSubAdapter adapter;
    /**
     * Starts empty; setCates replaces this reference with the caller's list rather than copying
     * it.
     */
    List<CateBean> cates = new ArrayList<>();
    public CategoryListView(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.view_list, null);
        listView = (ListView) root.findViewById(R.id.listview);
        selected = 0;
        adapter = new CateSubAdapter();
        adapter.setItems(cates);
        listView.setAdapter(adapter);
    }

    /**
     * selected is kept while it is still a valid index in the new list, else it goes back to 0.
     */
    public void setCates(List<CateBean> list) {
        cates = list;
        if (selected >= list.size()) {
            selected = 0;
        }
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    public List<CateBean> getCates(){return cates;}

    public View getView() {
        return root;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(CategoryItemClickListener.create(this, listener));
    }

    final void onItemSelected(AdapterView.OnItemClickListener listener, AdapterView parent, View view, int position, long id) {
        // Clears the previous row's flag before setting the new one, so the old highlight does not
        // stay on after the change.
        cates.get(selected).select = false;
        selected = position;
        cates.get(selected).select = true;
        adapter.notifyDataSetChanged();
        listener.onItemClick(parent, view, position, id);
    }

    /**
     * Needs a non-empty list, since it reads the row at the selected index.
     */
    public String getSelectedIdent() {
        return cates.get(selected).ident;
    }

    public String getSelectedName() {
        return cates.get(selected).name;
    }
}
