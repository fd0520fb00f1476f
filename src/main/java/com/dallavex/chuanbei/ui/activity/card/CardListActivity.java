/*
 * Shows the membership cards in a paged list backed by CardDataRepository and keeps it current
 * through EventBus. onCreate registers the activity and onDestroy unregisters it, and any Integer
 * posted with the tag cardList refreshes the list. The add menu item opens CardEditActivity with a
 * new CardBean.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.api.ActivityNavigator;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.CardListBinding;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Lists the membership cards; a row opens CardDetailActivity through its binding, the add menu
 * opens CardEditActivity with a new card.
 */
@Router
public class CardListActivity extends DataBindingActivity<CardListBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus holds this activity only while it is
        // alive.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // A freshly built CardBean is passed as the cardBean extra, so CardEditActivity
                // starts from an empty card.
                ActivityNavigator.navigate(CardEditActivity.class, ExtraMap.getExtra("cardBean", new CardBean()));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    public void initView() {
        setTitle("会员卡");
        // The shared CardDataRepository instance supplies the pages; loadNextPage fetches the
        // first.
        viewBinding.trecyclerView.getPresenter().setRepository(CardDataRepository.getInstance()).loadNextPage();
    }
}
