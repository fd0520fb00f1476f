/*
 * Edits the text of an EditBean passed in the "editBean" extra. The bean's type picks the title,
 * and the current text is tracked in the text field. Saving posts the updated bean on EventBus and
 * closes the screen. For type 1 with non-empty text, it first sends the text through sendSms and
 * posts only on success. Pressing back with changed text asks for confirmation before discarding.
 */
package com.dallavex.chuanbei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.EditBean;
import com.dallavex.chuanbei.databinding.ActivityEditInfoBinding;
import com.dallavex.chuanbei.ui.dialog.HintDialog;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;

@Router
public class EditInfoActivity extends DataBindingActivity<ActivityEditInfoBinding>{

    @Extra ("editBean")public EditBean editBean;

    private HintDialog discardDialog;

    /**
     * Holds the editor's current contents. It is compared with editBean.text to detect unsaved
     * changes and is written back to the bean on save.
     */
    String text;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.getMenuInflater().inflate(R.menu.menu_save, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_save:
                save();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initView() {

        // Types other than 0, 1 and 2 leave the default title.
        if (editBean.type == 0)
            setTitle("使用说明");
        else if (editBean.type == 1)
            setTitle("短信内容");
        else if (editBean.type == 2)
            setTitle("备注信息");

        text = editBean.text;

        // editBean.text must be non-null here and in onBackPressed. The counter shows the current
        // length against a fixed 500.
        viewBinding.lengthTv.setText(editBean.text.length() + "/500");
        viewBinding.cardDetailEditText.setText(editBean.text);
        viewBinding.cardDetailEditText.setHint(editBean.hint);
        viewBinding.cardDetailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps text and the counter in step with every edit.
                text = s.toString();
                viewBinding.lengthTv.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        discardDialog = new HintDialog(context);
        // The ok button leads to onDiscardConfirm, which leaves without saving.
        discardDialog.setOkClickListener(EditInfoClickListener.create(this));
        discardDialog.setContentText("您还没有保存，确定要离开吗？");

    }

    final void onDiscardConfirm(View v) {

        discardDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Compares the edited text with the original. For example, after typing "a" and deleting
        // it, the strings are equal again and back closes at once.
        if (!text.equals(editBean.text)) {
            discardDialog.show();
        }else{
            this.finish();
        }
    }

    private void save() {

        // Any type other than 1, or empty text, is saved locally at once. Only type 1 with text
        // waits on the server, and on error the screen stays open with a toast so the text is
        // kept.
        if (editBean.type != 1 || StringUtils.isEmpty(text)) {
            editBean.text = text;
            // The same bean instance is posted with its new text, so subscribers on the default
            // bus receive the edit.
            EventBus.getDefault().post(editBean);
            activity.finish();
        }else{
            progressDialog.show();
            Map<String ,Object> params = new HashMap<>();
            params.put("message", text);
            ApiRequests.sendSms(ApiClient.identity(params))
                       .subscribe(new HttpResultSubscriber<Object>() {
                           @Override
                           public void onSuccess(Object o) {
                               editBean.text = text;
                               EventBus.getDefault().post(editBean);
                               activity.finish();
                               progressDialog.dismiss();
                           }

                           @Override
                           public void _onError(String msg) {
                               progressDialog.dismiss();
                               ToastUtil.showToast(msg);
                           }
                       });
        }
    }


}
