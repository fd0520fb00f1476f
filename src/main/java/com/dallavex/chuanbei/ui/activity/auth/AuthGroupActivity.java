/*
 * Shows the permission groups in a paged list backed by AuthManagerDataSource and keeps the list
 * current through EventBus. onCreate registers the activity and onDestroy unregisters it, and any
 * Integer posted with the tag auth refreshes the list. The add menu item opens AuthEditActivity
 * with a null id.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.api.ActivityNavigator;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.ActivityAuthGroupBinding;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Lists the permission groups; a row opens AuthEditActivity with its id through the binding, the
 * add menu opens it in add mode.
 */
@Router
public class AuthGroupActivity extends DataBindingActivity<ActivityAuthGroupBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy bracket the activity's life, so
        // no event reaches a destroyed instance and the bus drops its reference afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by AuthEditActivity after a group is saved or deleted, so the list reloads.
     */
    @Subscriber(tag = "auth")
    public void onEvent(Integer action) {
        // Any Integer posted with this tag triggers the refresh, whatever its value.
        viewBinding.recyclerView.refresh();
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
                // A null id puts AuthEditActivity into add mode.
                ActivityNavigator.navigate(AuthEditActivity.class, ExtraMap.getExtra("id", null));
                break;
        }
        // The superclass still sees every item, including the add item handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_group;
    }

    @Override
    public void initView() {
        setTitle("权限组");
        viewBinding.recyclerView.getPresenter().setRepository(AuthManagerDataSource.getInstance()).loadNextPage();
    }
}
