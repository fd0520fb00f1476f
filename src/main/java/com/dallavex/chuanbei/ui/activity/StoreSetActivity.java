/*
 * Loads and edits store settings: two on/off flags and a choice between two UI types, with a
 * full-screen preview image for each type. loadSettings copies the server values into the
 * ObservableBooleans bound to the layout and into uiType. Each toggle and each UI choice sends one
 * key/value pair to saveStoreSetting. The flags change locally only after a save succeeds, while
 * uiType is assigned before its request is sent.
 */
package com.dallavex.chuanbei.ui.activity;

import android.databinding.ObservableBoolean;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.StoreSetBean;
import com.dallavex.chuanbei.databinding.StoreSetBinding;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

@Router
public class StoreSetActivity extends DataBindingActivity<StoreSetBinding> implements View.OnClickListener {

    /**
     * Bound to the layout's remarkOn variable in initView; remarks below is bound to switchOn.
     */
    private ObservableBoolean notCard = new ObservableBoolean(false);
    private ObservableBoolean remarks = new ObservableBoolean(false);
    /**
     * 0 or 1, from the server or from a tap; 0 checks backImg, and any other value checks
     * closeImg.
     */
    private int uiType;//界面类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_set;
    }

    @Override
    public void initView() {
        setTitle("门店设置");
        viewBinding.setRemarkOn(notCard);
        viewBinding.setSwitchOn(remarks);
        viewBinding.setListener(this);

        // The two row layouts get their own handlers; other clicks reach onClick through
        // setListener.
        viewBinding.switchLayout.setOnClickListener(this::onNotCardClick);
        viewBinding.remarkLayout.setOnClickListener(this::onRemarksClick);
        // Tapping the enlarged preview hides it again.
        viewBinding.photoView.setOnPhotoTapListener(this::hidePreview);
        // The status view's retry calls reload, which repeats loadSettings.
        setLoadStatusView(this::reload);
        loadSettings();
    }

    final void onNotCardClick(View v) {
        updateSetting("is_not_card");
    }

    private void onRemarksClick(View v) {
        updateSetting("is_remarks");
    }

    final void hidePreview(View v, float x, float y) {
        viewBinding.photoView.setVisibility(View.GONE);
    }

    final void reload() {
        loadSettings();
    }

    private void loadSettings() {
        // Stays in the loading state until a callback calls onLoaded or onLoadFailed.
        loadStatusView.onLoading();
        ApiRequests.getStoreSetting(new HashMap<String, Object>())
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        applySettings((StoreSetBean) o);
                    }

                    public void applySettings(StoreSetBean data) {
                        loadStatusView.onLoaded();
                        // The server marks a flag as on with 1; any other value reads as off.
                        notCard.set(data.is_not_card == 1);
                        remarks.set(data.is_remarks == 1);
                        uiType = data.ui_type;
                        if (uiType == 0) {
                            viewBinding.backImg.setImageResource(R.mipmap.check);
                            viewBinding.closeImg.setImageResource(R.mipmap.uncheck);
                        } else {
                            viewBinding.backImg.setImageResource(R.mipmap.uncheck);
                            viewBinding.closeImg.setImageResource(R.mipmap.check);
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        loadStatusView.onLoadFailed();
                        ToastUtil.showToast(message);
                    }
                });
    }

    private void updateSetting(final String key) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // Sends the inverse of the current flag: off sends 1 and on sends 0. The observable is
        // left unchanged here, so the switch keeps its old state until the save succeeds. A key
        // other than these two sends no value.
        if (key.equals("is_not_card")) {
            map.put("value", notCard.get() ? 0 : 1);
        } else if (key.equals("is_remarks")) {
            map.put("value", remarks.get() ? 0 : 1);
        }
        ApiRequests.saveStoreSetting(map)
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        progressDialog.dismiss();
                        // Flips the matching flag only on success; on error nothing changes
                        // locally and only the message is shown.
                        if (key.equals("is_not_card")) {
                            notCard.set(notCard.get() ? false : true);
                        } else if (key.equals("is_remarks")) {
                            remarks.set(remarks.get() ? false : true);
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    private void updateUiType() {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "ui_type");
        // Sends the uiType that onClick has already set.
        map.put("value", uiType);
        ApiRequests.saveStoreSetting(map)
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        progressDialog.dismiss();
                        // The check images switch only after the server accepts the choice.
                        if (uiType == 0) {
                            viewBinding.backImg.setImageResource(R.mipmap.check);
                            viewBinding.closeImg.setImageResource(R.mipmap.uncheck);
                        } else {
                            viewBinding.backImg.setImageResource(R.mipmap.uncheck);
                            viewBinding.closeImg.setImageResource(R.mipmap.check);
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ui_img0:
                // ui_img views open a preview of the matching UI type image; check_img views
                // select that type and save it.
                viewBinding.photoView.setImageResource(R.mipmap.ui_type0);
                viewBinding.photoView.setVisibility(View.VISIBLE);
                break;
            case R.id.check_img0:
                uiType = 0;
                updateUiType();
                break;
            case R.id.ui_img1:
                viewBinding.photoView.setImageResource(R.mipmap.ui_type1);
                viewBinding.photoView.setVisibility(View.VISIBLE);
                break;
            case R.id.check_img1:
                uiType = 1;
                updateUiType();
                break;
        }
    }
}
