/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists text rows built by
 * setItems, with a cancel row always appended last. Each row's ItemClickListener calls back into
 * onItemClicked with the row's index. That method forwards the click to the caller's listener
 * unless the row is the cancel one, then dismisses. setItems must run before setItemText or
 * getItemViews, because the text and view lists stay null until then.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends Dialog{

    /**
     * Kept for building the rows and converting dp to pixels in setItems.
     */
    private Context context;
    private LinearLayout container;
    private List<String> itemTexts;
    private List<TextView> itemViews;

    public BottomListDialog(Context context) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(R.color.color_eb);
        setContentView(container, new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高

        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Setting the window width to the display width, with bottom gravity, makes the list span
        // the screen edge to edge along the bottom.
        p.width = d.getWidth();
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;

        window.setAttributes(p);

    }

    /**
     * Updates both the stored text and the visible row at the same index. Positions count the
     * appended cancel row too, so the last index replaces the cancel text.
     */
    public void setItemText(int position, String text) {
        itemTexts.set(position, text);
        itemViews.get(position).setText(text);
    }

    public List<TextView> getItemViews() {
        return itemViews;
    }

    public void setItems(List<String> texts, OnItemClickListener listener) {
        container.removeAllViews();
        // Holds the caller's own list, so adding the cancel text below also grows that list.
        itemTexts = texts;
        itemViews = new ArrayList<>();
        this.itemTexts.add("取消");
        // One dp in pixels, the unit for row spacing and padding below.
        int margin = DisplayUtils.dpToPx(context, 1.0f);
        for (int i = 0; i < itemTexts.size(); i++) {
            String text = itemTexts.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With two texts plus cancel the size is 3. Row 0 gets a 1dp gap below it, row 1 (the
            // last real item) gets 8dp to set the cancel row apart, and the cancel row at index 2
            // gets none.
            if(i < itemTexts.size() - 2){
                params.setMargins(0, 0, 0, margin);
            }else if(i == itemTexts.size() -2){
                params.setMargins(0, 0, 0, margin * 8);
            }else{
                params.setMargins(0, 0, 0, 0);
            }
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.whitebg_selector);
            textView.setText(text);
            textView.setLineSpacing(0, 1.3f);
            textView.setPadding(margin * 10, margin * 10, margin * 10, margin * 10);
            textView.setGravity(Gravity.CENTER);
            if (i == 0) {
                textView.setTextColor(context.getResources().getColor(R.color.color_6));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_6));
            }
            // The index is captured per row, so the click handler knows which row fired without
            // looking up the view.
            textView.setOnClickListener(ItemClickListener.create(this, i, listener));
            container.addView(textView, params);
            itemViews.add(textView);
        }

    }

    public interface OnItemClickListener{
        void onItemClick(Dialog dialog, int position);
    }

    // the last item is the appended cancel entry and only dismisses
    final void onItemClicked(int position, OnItemClickListener listener, View v) {
        // With three rows the cancel row is index 2, which fails 2 < 2, so it only dismisses; a
        // null listener also leads straight to dismissal.
        if (position < this.itemTexts.size() - 1 && listener != null) {
            listener.onItemClick(this, position);
        }
        // Dismissal follows every click, after any callback has run.
        dismiss();
    }
}
