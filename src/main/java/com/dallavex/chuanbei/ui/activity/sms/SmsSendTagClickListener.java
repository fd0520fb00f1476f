/*
 * Click listener that binds one TagBean and its TextView to an SmsSendActivity$1 owner. On each
 * click it calls owner.onTagClick with that bean, that TextView and the clicked view. Since the
 * bean and TextView are fixed at creation, each tag needs its own instance from create().
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;
import android.widget.TextView;

import com.dallavex.chuanbei.bean.TagBean;

final class SmsSendTagClickListener implements View.OnClickListener {
    private final SmsSendActivity$1 owner;
    private final TagBean tagBean;
    private final TextView textView;

    private SmsSendTagClickListener(SmsSendActivity$1 owner, TagBean tagBean, TextView textView) {
        this.owner = owner;
        this.tagBean = tagBean;
        this.textView = textView;
    }

    public static View.OnClickListener create(SmsSendActivity$1 owner, TagBean tagBean, TextView textView) {
        return new SmsSendTagClickListener(owner, tagBean, textView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.onTagClick(this.tagBean, this.textView, view);
    }
}
