/*
 * One screen serves registration, password recovery, password change and phone-code login, chosen
 * by the injected registerType. initView shows or hides the name, password, divider and agreement
 * rows to match that mode, and the small listener classes route clicks back to the package-private
 * handlers here. Getting a code first checks the phone length, then opens a bottom dialog whose
 * choice sets useVoiceCode and sends the request. Submitting posts the form through
 * submitRegistration for types below 3 or logs in through loginWithCode otherwise. Each network
 * call shows progressDialog and dismisses it in both its success and error callbacks.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.app.Dialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.RegisterBinding;
import com.dallavex.chuanbei.ui.activity.WebViewActivity;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.util.CommonUtils;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.SignUtil;
import com.dallavex.chuanbei.util.StatusBarUtil;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.api.ApiRequests;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;

@Router()
public class RegisterActivity extends DataBindingActivity<RegisterBinding> {
    /**
     * Bottom dialog offering SMS or voice delivery; built once in initView and shown by
     * onSendCodeClick.
     */
    private BottomListDialog tipDialog;
    /**
     * Set by onTipSelected just before sendVerificationCode reads it; false adds nothing to the
     * request, true adds type=voice.
     */
    private boolean useVoiceCode;
    /**
     * Item texts for tipDialog, each a title and a description separated by a newline.
     */
    private List<String> tipTexts = new ArrayList<>();

    /**
     * Callers in this package pass 0 from ToLoginActivity, 1 and 3 from LoginActivity, and 2 after
     * any login whose response requires a password change.
     */
    @Extra("type")
    public int registerType;//0-注册，1-找回密码，2-修改密码，其他-手机号登录

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setTitle("");
        toolbar.setBackgroundResource(R.color.white);
        toolbar.setNavigationIcon(R.mipmap.back_icon1);
        viewBinding.getRoot().setBackgroundResource(R.color.white);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);

        tipDialog = new BottomListDialog(context);
        tipTexts.add("短信发送\n您的手机将收到一条验证码短信");
        tipTexts.add("语音播报\n您将会接到一个来电，验证码以语音方式播报");
        tipDialog.setItems(tipTexts, RegisterDialogListener.create(this));

        // Styles every item view except the last; index i also reads tipTexts.get(i), so the
        // dialog may have at most one item view more than tipTexts has entries.
        for (int i = 0; i < tipDialog.getItemViews().size() - 1; i++) {
            CommonUtils.setTextSpan((TextView) tipDialog.getItemViews().get(i), 11, 5, tipTexts.get(i).length(), R.color.color_ab);
        }

        CommonUtils.setTextSpan(viewBinding.agreementText, 12, 8, viewBinding.agreementText.getText().length(), R.color.mblue);

        SpannableString ss = new SpannableString("请输入手机号码");//定义hint的值
        // dip is false, so this is a pixel size converted from 13sp, shared by all four hints.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DisplayUtils.spToPx(context, 13.0F), false);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.phoneEdit.setHint(new SpannedString(ss));

        ss = new SpannableString("请输入校验码");//定义hint的值
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.codeEdit.setHint(new SpannedString(ss));

        ss = new SpannableString("请输入真实姓名");//定义hint的值
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.nameEdit.setHint(new SpannedString(ss));

        ss = new SpannableString("请输入密码");//定义hint的值
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.pwdEdit.setHint(new SpannedString(ss));

        viewBinding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    viewBinding.deleteAccountImage.setVisibility(View.VISIBLE);
                }else{
                    viewBinding.deleteAccountImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // ClearPhoneListener empties phoneEdit, and the watcher above then hides this icon again.
        viewBinding.deleteAccountImage.setOnClickListener(ClearPhoneListener.create(this));

        //注册，找回密码，修改密码，手机号登录
        switch (registerType) {
            // Find password: phone, code and new-password rows, with no name row or agreement.
            case 1:
                viewBinding.titleText.setText("找回密码");
                viewBinding.nameLayout.setVisibility(View.GONE);
                viewBinding.pwdLayout.setVisibility(View.VISIBLE);
                viewBinding.dividerView.setVisibility(View.VISIBLE);
                viewBinding.dividerView1.setVisibility(View.VISIBLE);
                viewBinding.agreementText.setVisibility(View.GONE);
                viewBinding.submitText.setText("确定");
                break;
            // Change password: the same rows as case 1; only the title differs.
            case 2:
                viewBinding.titleText.setText("修改密码");
                viewBinding.nameLayout.setVisibility(View.GONE);
                viewBinding.pwdLayout.setVisibility(View.VISIBLE);
                viewBinding.dividerView.setVisibility(View.VISIBLE);
                viewBinding.dividerView1.setVisibility(View.VISIBLE);
                viewBinding.agreementText.setVisibility(View.GONE);
                viewBinding.submitText.setText("确定");
                break;
            // Phone-code login, reached for 3 and any value other than 0, 1 or 2; the name and
            // password rows are hidden, leaving phone and code. Placing default before case 0 does
            // not change which case matches.
            default:
                viewBinding.titleText.setText("手机号登录");
                viewBinding.nameLayout.setVisibility(View.GONE);
                viewBinding.pwdLayout.setVisibility(View.GONE);
                viewBinding.dividerView.setVisibility(View.GONE);
                viewBinding.dividerView1.setVisibility(View.GONE);
                viewBinding.agreementText.setVisibility(View.GONE);
                viewBinding.submitText.setText("登录");
                break;
            // Register: the only mode that shows the name row and the agreement link.
            case 0:
                viewBinding.titleText.setText("注册账号");
                viewBinding.nameLayout.setVisibility(View.VISIBLE);
                viewBinding.pwdLayout.setVisibility(View.VISIBLE);
                viewBinding.dividerView.setVisibility(View.VISIBLE);
                viewBinding.dividerView1.setVisibility(View.VISIBLE);
                viewBinding.agreementText.setVisibility(View.VISIBLE);
                viewBinding.submitText.setText("注册");
                break;
        }

        viewBinding.getCodeText.setOnClickListener(SendCodeListener.create(this));

        viewBinding.submitText.setOnClickListener(SubmitListener.create(this));

        viewBinding.agreementText.setOnClickListener(RegisterClickListener.create(this));
    }

    /**
     * Position 0 chooses SMS and 1 chooses voice; any other position keeps the previous
     * useVoiceCode and still sends the request.
     */
    void onTipSelected(Dialog dialog, int position) {
        switch (position) {
            case 0://短信发送
                useVoiceCode = false;
                break;
            case 1://语音播报
                useVoiceCode = true;
                break;
        }
        sendVerificationCode();
    }

    void clearPhone(View v) {
        viewBinding.phoneEdit.setText("");
    }

    /**
     * Any phone not exactly 11 characters long stops here with a toast, e.g. a 10-character entry,
     * before the delivery choice is offered.
     */
    void onSendCodeClick(View v) {
        if (viewBinding.phoneEdit.getText().toString().length() != 11) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }
        tipDialog.show();
    }

    void onSubmitClick(View v) {
        // Types 0, 1 and 2 submit the form; 3 and above log in with the code.
        if (registerType < 3) {//注册，找回密码，修改密码
            submitRegistration();
        } else {//登录
            loginWithCode();
        }
    }

    void onAgreementClick(View v){
        openAgreement();
    }

    private void openAgreement() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("type", "register");
        // Asks for the agreement address and opens the returned String in WebViewActivity; the
        // error callback does nothing, so a failed request leaves the screen unchanged.
        ApiRequests.getStoreKey(ApiClient.identity(extras))
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        openAgreementPage((String) data);
                    }

                    public void openAgreementPage(String url) {
                        WebViewActivity.start(context, url, true);
                    }

                    @Override
                    public void _onError(String err) {

                    }
                });
    }

    /**
     * The length is checked again because this runs from the dialog and reads the field anew when
     * building the request.
     */
    private void sendVerificationCode() {//获取验证码
        if (viewBinding.phoneEdit.getText().toString().length() != 11) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }
        progressDialog.show();
        // The endpoint is picked by registerType: 0 cancelOrder, 1 confirmOrder, 2 payOrder,
        // anything else shareOrder, all with this same map.
        Map<String, Object> extras = new HashMap<>();
        extras.put("mobile", viewBinding.phoneEdit.getText().toString());
        if (useVoiceCode) {
            extras.put("type", "voice");
        }

        (registerType == 0 ? ApiRequests.cancelOrder(ApiClient.identity(extras))//注册
                : registerType == 1 ? ApiRequests.confirmOrder(ApiClient.identity(extras))//找回密码
                : registerType == 2 ? ApiRequests.payOrder(ApiClient.identity(extras))//修改密码
                : ApiRequests.shareOrder(ApiClient.identity(extras))).subscribe(new HttpResultSubscriber<Object>() {//验证码登录
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast("发送成功，请注意查收");
                progressDialog.dismiss();
            }

            @Override
            public void _onError(String err) {
                progressDialog.dismiss();
                ToastUtil.showToast(err);
            }
        });
    }

    /**
     * Validates in order phone length, code, name (register only) and password, stopping at the
     * first failure with a toast.
     */
    private void submitRegistration() {
        if (viewBinding.phoneEdit.getText().toString().length() != 11) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }

        if(StringUtils.isEmpty(viewBinding.codeEdit.getText().toString())){
            ToastUtil.showToast("请填写验证码");
            return;
        }

        if(registerType == 0 && StringUtils.isEmpty(viewBinding.nameEdit.getText().toString())){
            ToastUtil.showToast("请填写真实姓名");
            return;
        }

        if(StringUtils.isEmpty(viewBinding.pwdEdit.getText().toString())){
            ToastUtil.showToast("请填写密码");
            return;
        }

        // Only the md5Lower result of the password is put in the request.
        String password = SignUtil.md5Lower(viewBinding.pwdEdit.getText().toString());

        progressDialog.show();
        // The endpoint is picked by registerType: 0 refundOrder, 1 closeOrder, anything else
        // printOrder; the screens opened in this package reach here with 0, 1 or 2, so the last
        // branch serves 2.
        Map<String, Object> extras = new HashMap<>();
        extras.put("mobile", viewBinding.phoneEdit.getText().toString());
        extras.put("code", viewBinding.codeEdit.getText().toString());
        // The name is always sent; for types 1 and 2 its row is hidden, so it is normally empty.
        extras.put("name", viewBinding.nameEdit.getText().toString());
        extras.put("password", password);

        (registerType == 0 ? ApiRequests.refundOrder(ApiClient.identity(extras))//注册
                : registerType == 1 ? ApiRequests.closeOrder(ApiClient.identity(extras))//找回密码
                : ApiRequests.printOrder(ApiClient.identity(extras))).subscribe(new HttpResultSubscriber<Object>() {//修改密码
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast("操作成功");
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void _onError(String err) {
                progressDialog.dismiss();
                ToastUtil.showToast(err);
            }
        });
    }

    /**
     * Only the phone length is validated; the code is sent as typed. Success saves the token but,
     * unlike LoginActivity, not the user name.
     */
    private void loginWithCode() {//登录
        if (viewBinding.phoneEdit.getText().toString().length() != 11) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }
        progressDialog.show();
        Map<String, Object> extras = new HashMap<>();
        extras.put("mobile", viewBinding.phoneEdit.getText().toString());
        extras.put("code", viewBinding.codeEdit.getText().toString());
        ApiRequests.getUserInfo(ApiClient.identity(extras))
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        handleLoginSuccess((UserInfoBean) data);
                    }

                    public void handleLoginSuccess(UserInfoBean data) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(context, "登录成功");
                        //登录成功保存用户信息
                        AppPreference.setToken(data.token);
                        // Posting 0 closes LoginActivity and ToLoginActivity if they are
                        // registered; this activity does not subscribe, so it closes itself with
                        // finish below.
                        EventBus.getDefault().post(0);//登录成功的通知
                        // The change-password screen is a new RegisterActivity with type 2,
                        // started before this one finishes.
                        if (data.is_cpwd) {
                            //需要修改密码时，跳转到修改密码界面
                            Navigator.startActivityWithExtras(RegisterActivity.class, ExtraMap.getExtra("type", 2));
                        }
                        finish();
                    }

                    @Override
                    public void _onError(String err) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(err);
                    }
                });
    }

}
