package com.dallavex.chuanbei.ui.activity.card;

import android.os.Bundle;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.CardListBinding;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Lists the membership cards; a row opens CardDetailActivity through its binding.
 */
@Router
public class CardListActivity extends DataBindingActivity<CardListBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted after a card or its rules change, so the list reloads.
     */
    @Subscriber(tag = "cardList")
    public void onEvent(Integer flag) {
        viewBinding.trecyclerView.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    public void initView() {
        setTitle("会员卡");
        viewBinding.trecyclerView.getPresenter().setRepository(CardDataRepository.getInstance()).loadNextPage();
    }
}
