/*
 * Builds a confirm dialog in code with a message, an optional do-not-remind check box and cancel
 * and OK buttons side by side. Callers set the text and the listeners. setCheckLayoutVisibility
 * shows the check box for a given version code and resets it, and ticking the box writes that code
 * to AppPreference at once, before either button is pressed.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.util.DisplayUtils;

/**
 * Message with cancel and OK buttons. Cancel dismisses until the caller sets its own listener; OK does
 * nothing by itself. The check row, when ticked, stores the version code so that version is not
 * announced again.
 */
public class HintDialog extends Dialog {

    public Button okButton;
    public Button cancelButton;
    private TextView contentText;
    private CheckBox checkBox;
    /**
     * Version code written when the box is ticked; set by setCheckLayoutVisibility and 0 until
     * then.
     */
    private int versionCode;

    public HintDialog(Context context) {
        super(context, R.style.hint_dialog);
        int padding = DisplayUtils.dpToPx(context, 15);
        contentText = new TextView(context);
        contentText.setTextColor(context.getResources().getColor(R.color.color_3));
        contentText.setPadding(padding, padding, padding, padding);
        checkBox = new CheckBox(context);
        checkBox.setText("此版本不再提醒");
        checkBox.setVisibility(View.GONE);
        // Unticking writes nothing, so a code already stored stays stored.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AppPreference.setVersionCodeHint(versionCode);
            }
        });
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        // This is the default cancel behaviour; setCancelClickListener replaces it, and after
        // that, dismissing is up to the caller's listener.
        cancelButton.setOnClickListener(v -> dismiss());
        okButton = new Button(context);
        okButton.setText("确定");
        LinearLayout buttons = new LinearLayout(context);
        // Zero width with equal weights splits the row evenly between the two buttons.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.white);
        layout.addView(contentText);
        layout.addView(checkBox);
        layout.addView(buttons);
        setContentView(layout, new ViewGroup.LayoutParams((int) (DisplayUtils.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContentText(String text) {
        contentText.setText(text);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setCheckLayoutVisibility(int visibility, int versionCode) {
        // The box is unticked before the new code is stored, so reusing the dialog never shows a
        // stale tick, and no write happens because the listener writes only on ticking.
        checkBox.setChecked(false);
        this.versionCode = versionCode;
        checkBox.setVisibility(visibility);
    }
}
