/*
 * Builds a text-input dialog in code with a hidden title row, an EditText that the caller reads
 * through the public field, and an OK button that only the caller's listener acts on. setTitleText
 * both sets and reveals the title, so a dialog without it shows just the field and the button.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.DisplayUtils;

/**
 * One text field with an optional title. OK runs the caller's listener and does not dismiss, so the
 * caller can keep the dialog open on bad input.
 */
public class EditDialog extends Dialog {

    public EditText editText;
    private TextView titleText;
    private Button okButton;

    public EditDialog(Context context) {
        super(context, R.style.hint_dialog);
        // 15 dp converted to pixels for the title padding; the bottom is left at 0 so the title
        // sits close to the field.
        int padding = DisplayUtils.dpToPx(context, 15);
        titleText = new TextView(context);
        titleText.setTextColor(context.getResources().getColor(R.color.color_3));
        titleText.setPadding(padding, padding, padding, 0);
        titleText.setVisibility(View.GONE);
        editText = new EditText(context);
        okButton = new Button(context);
        okButton.setText("确定");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.white);
        layout.addView(titleText);
        layout.addView(editText);
        layout.addView(okButton);
        // Width is 85% of the screen width, and the height wraps the three rows.
        setContentView(layout, new ViewGroup.LayoutParams((int) (DisplayUtils.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitleText(String title) {
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }
}
