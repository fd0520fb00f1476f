/*
 * Shows a searchable list of branches, with a search box inflated into the toolbar. Typing only
 * stores the text as the presenter's "keywords" parameter. The list reloads when the user taps the
 * search menu item or the keyboard action. The data listener passes each loaded page to
 * showUnboundDialog, and that dialog lets the user log out or call customer service. When the
 * session has no branch, the screen blocks swipe-back, shows a close icon, and marks the session
 * as initialized when the user presses back.
 */
package com.dallavex.chuanbei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.databinding.ActivityBranchesBinding;
import com.dallavex.chuanbei.ui.dialog.HintDialog;
import com.dallavex.chuanbei.util.KeyboardUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.PhoneDialer;
import com.dallavex.chuanbei.util.UserSession;

@Router
public class BranchesActivity extends DataBindingActivity<ActivityBranchesBinding> implements TextWatcher,View.OnClickListener,TextView.OnEditorActionListener {

    private EditText searchEdit;
    private ImageView deleteButton;
    /**
     * Built once in initView and shown only when the first page comes back empty. Its ok button
     * logs out and its cancel button calls customer service.
     */
    private HintDialog unboundDialog;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.getMenuInflater().inflate(R.menu.menu_search, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Reloads the list with whatever keywords onTextChanged last stored, then hides the
            // keyboard.
            case R.id.action_search:
                viewBinding.recyclerView.refresh();
                KeyboardUtils.hideKeyboard(activity);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {

        // getLayoutId also serves as an early hook. Without a branch, swipe-back is turned off
        // before the layout is set up, so the user cannot swipe the screen away.
        if (!UserSession.hasBranch())
            setSwipeBack(false);

        return R.layout.activity_branches;
    }

    @Override
    public void initView() {
        titleTv.setVisibility(View.GONE);
        toolCustomLayout.setVisibility(View.VISIBLE);
        // The search view is attached to toolCustomLayout (attachToRoot is true), so the
        // findViewById calls below can find search_Et and delete_img only because this inflation
        // runs first.
        LayoutInflater.from(context).inflate(R.layout.view_search, toolCustomLayout, true);

        searchEdit = (EditText)findViewById(R.id.search_Et);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setHint("搜索分店");

        deleteButton = (ImageView)findViewById(R.id.delete_img);
        deleteButton.setOnClickListener(this);

        if (!UserSession.hasBranch()) {
            toolbar.setNavigationIcon(R.mipmap.close_icon);
        }

        // The data listener is set before the first load, so the first page's result already
        // reaches showUnboundDialog.
        viewBinding.recyclerView.getPresenter()
                  .setDataListener(BranchesDataListener.create(this))
                  .setRepository(SingletonNetRepository.getInstance())
                  .loadNextPage();

        unboundDialog = new HintDialog(context);
        unboundDialog.setContentText("该账号暂无绑定的分店");
        unboundDialog.okButton.setText("退出登录");
        unboundDialog.okButton.setOnClickListener(BranchesClickListener.create(this));
        unboundDialog.cancelButton.setText("联系客服");
        unboundDialog.cancelButton.setOnClickListener(BranchesTapListener.create(this));
    }

    //DataListener Callback
    final void showUnboundDialog(Data data ,int page) {

        // The dialog appears only on page 1 when the data or its list is null or empty, and not
        // while the activity is finishing. An empty page 2 means the list has ended, so it shows
        // nothing.
        if ((page == 1) && (data == null || data.list == null || data.list.size() == 0) && !isFinishing())
            unboundDialog.show();
    }

    /**
     * Clears the session, dismisses the dialog and closes this screen.
     */
    final void logout(View v)
    {
        UserSession.logout();
        unboundDialog.dismiss();
        finish();
    }

    final void callService(View view) {
        unboundDialog.dismiss();
        PhoneDialer.call(context,"0000-00000000");
    }

    @Override
    public void onBackPressed() {
        // With no branch bound, back still closes the screen, but it first sets
        // UserSession.initialized.
        if ( !UserSession.hasBranch()) {
            UserSession.initialized = true;
        }

        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Empty text stores "" instead of removing the parameter. INVISIBLE keeps the delete
        // icon's space, so the search field does not shift.
        if (s.length() > 0) {
            deleteButton.setVisibility(View.VISIBLE);
            viewBinding.recyclerView.getPresenter().putParam("keywords" ,s.toString());
        }else{
            deleteButton.setVisibility(View.INVISIBLE);
            viewBinding.recyclerView.getPresenter().putParam("keywords" ,"");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_img:
                // Clearing the text triggers onTextChanged, which resets keywords to "". The list
                // itself reloads only on the next search.
                searchEdit.setText("");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        LogUtils.logInfo("onEditorAction ");
        viewBinding.recyclerView.refresh();
        KeyboardUtils.hideKeyboard(activity);
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the refresh.
        return false;
    }
}
