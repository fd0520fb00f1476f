/*
 * Hosts the four-tab main screen: a ViewPager whose pages are reached only through the bottom tab
 * buttons and selectTab, with the fragments cached in fields that the pager adapter fills and the
 * event handler calls into. initView registers the BluetoothReceiver, clears the shared device
 * list and starts discovery, and onDestroy unregisters the receiver. EventBus Integer events,
 * delivered on the main thread, refresh particular tabs or handle an expired login. URIs from the
 * launching intent, from later intents and from scan results are dispatched through UriRouter.
 * onResume checks the session state and requests runtime permissions once the user is logged in
 * with a valid branch.
 */
package com.dallavex.chuanbei.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.RxTransformers;
import com.dallavex.chuanbei.base.BaseFragment;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.MainBinding;
import com.dallavex.chuanbei.ui.tabs.HomeFragment;
import com.dallavex.chuanbei.ui.tabs.MineFragment;
import com.dallavex.chuanbei.ui.tabs.MoreFragment;
import com.dallavex.chuanbei.ui.tabs.OrderFragment;
import com.dallavex.chuanbei.util.BluetoothPrinter;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.PermissionHelper;
import com.dallavex.chuanbei.util.TtsManager;
import com.dallavex.chuanbei.util.ToastUtil;
import com.dallavex.chuanbei.util.UriRouter;
import com.dallavex.chuanbei.util.UserSession;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;

import com.api.ActivityNavigator;

@Router
public class MainActivity extends DataBindingActivity<MainBinding> implements View.OnClickListener {

  HomeFragment homeFragment;
  OrderFragment orderFragment;
  MineFragment mineFragment;
  MoreFragment moreFragment;
  MainPagerAdapter pagerAdapter;
  /**
   * Starts at 0, so the first back press is always outside the 3-second window and only shows the
   * exit toast.
   */
  private long lastBackPressTime;

  /**
   * The initial -1 makes the elapsed time huge, so the first expiry event always passes the
   * 2-second throttle in onEvent.
   */
  private long lastTipTime = -1;
  /**
   * Set to the current time in onResume when the login or branch check fails, and put back to -1
   * by onNewIntent.
   */
  private long lastResumeTime = -1;

  // 创建一个蓝牙广播接收器
  private BroadcastReceiver bluetoothReceiver = new BluetoothReceiver(this);

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here is paired with the unregister in onDestroy; without it, the @Subscriber
    // method receives no events.
    EventBus.getDefault().register(this);
    // Routes the launch intent's URI; onNewIntent does the same for intents delivered to an
    // already running instance.
    UriRouter.handleUri(context, getIntent().getData());
    LogUtils.logInfo("onCreate");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    context.unregisterReceiver(bluetoothReceiver);
    LogUtils.logInfo("onDestroy");
  }

  @Override public int getLayoutId() {
    setSwipeBack(false);
    return R.layout.activity_main;
  }

  @Override public void initView() {
    pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
    viewBinding.viewpager.setScanScroll(false);
    // With four pages, a limit of 4 keeps every page alive, so the cached fragment fields stay
    // valid for onEvent whichever tab is showing.
    viewBinding.viewpager.setOffscreenPageLimit(4);
    viewBinding.viewpager.setAdapter(pagerAdapter);

    viewBinding.homeTab.setOnClickListener(this);
    viewBinding.orderTab.setOnClickListener(this);
    viewBinding.mineTab.setOnClickListener(this);
    viewBinding.moreTab.setOnClickListener(this);

    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothDevice.ACTION_FOUND);// 发现设备
    filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);// 配对
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);// 状态改变
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);// 搜索结束
    context.registerReceiver(bluetoothReceiver, filter);

    // Clearing before discovery means the list holds only devices found in this scan, which the
    // receiver's discovery-finished branch relies on.
    BluetoothPrinter.pairedDevices.clear();
    // Without an adapter, no scan starts and the device list stays empty.
    if (BluetoothPrinter.bluetoothAdapter != null) BluetoothPrinter.bluetoothAdapter.startDiscovery();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent() calls return this newest intent instead of the original
    // launch intent.
    this.setIntent(intent);
    LogUtils.logInfo("onNewIntent");
    UriRouter.handleUri(context, intent.getData());
    lastResumeTime = -1;
  }

  /**
   * Codes: -1 login expired, 1 update check plus user info, 2 home data plus order list, 3 rebind
   * the mine views, 4 home count plus order list; any other value is only logged. The fragment
   * fields must already have been set by the pager adapter.
   */
  @Subscriber(mode = ThreadMode.MAIN) public void onEvent(Integer type) {
    LogUtils.logInfo(" onevent " + type);

    // -1 表示登录信息过期
    if (type == -1) {
      // Repeats within 2000 ms are dropped: with a tip at t=10000, an event at 11500 is ignored
      // and one at 12100 is handled.
      if ((System.currentTimeMillis() - lastTipTime) < 2 * 1000) {
        return;
      }
      lastTipTime = System.currentTimeMillis();
      // Handling waits 200 ms, and the transformer delivers it on the main thread before
      // handleLoginExpired touches views.
      Observable.timer(200, TimeUnit.MILLISECONDS)
          .compose(RxTransformers.mainThreadTransformer())
          .subscribe(this::handleLoginExpired);
    } else if (type == 1) {
      moreFragment.checkForUpdate();
      mineFragment.loadUserInfo();
    } else if (type == 2) {
      homeFragment.loadHomeData();
      orderFragment.refresh();
    } else if (type == 3) {
      mineFragment.bindViews();
    } else if (type == 4) {
      homeFragment.loadCount();
      orderFragment.refresh();
    }
  }

  /**
   * The Long argument is not used. Dismisses the More tab's update notice, then navigates back to
   * MainActivity.
   */
  private void handleLoginExpired(final Long type) {
    ToastUtil.showToast(context, "登录信息过期");
    moreFragment.dismissUpdateNotice();
    ActivityNavigator.navigate(MainActivity.class);
  }

  @Override protected void onResume() {
    LogUtils.logInfo("onResume");
    super.onResume();
    // The initialized flag is consumed once: it is reset, then this screen closes instead of
    // running the login checks.
    if (UserSession.initialized) {
      UserSession.initialized = false;
      finish();
    }
    else {
      if (UserSession.checkLogin()) {
        if (!UserSession.checkBranch()) {
          lastResumeTime = System.currentTimeMillis();
        }
        else {
          // Skipping the request while the permission dialog is open stops each resume from
          // stacking another request on top of it.
          if (!PermissionHelper.isDialogShowing()) {
            requestAppPermissions();
          }
        }
      }
      else {
        lastResumeTime = System.currentTimeMillis();
      }
    }
  }

  private void requestAppPermissions() {
    String[] permissions = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // Uses request code 1; granting creates the TtsManager instance, and denying shows a dialog
    // that points to the settings screen.
    PermissionHelper.requestActivityPermissions((Activity) context, 1, permissions, new PermissionHelper.PermissionCallback() {
      @Override public void onGranted() {
        TtsManager.getInstance();
      }

      @Override public void onDenied() {
        PermissionHelper.showSettingsDialog(MainActivity.this.context);
      }
    });
  }

  @Override public void onBackPressed() {
    handleBackPress();
  }

  private void handleBackPress() {

    // Two presses within 3 seconds exit. A press at t=100000 shows the toast and stores that time;
    // a press at 102000 (2000 ms later) finishes, while one at 104000 (4000 ms later) shows the
    // toast again.
    if (System.currentTimeMillis() - lastBackPressTime > 3 * 1000) {
      Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
      lastBackPressTime = System.currentTimeMillis();
    }
    else {
      finish();
    }
  }

  /**
   * All four tabs are first reset to the inactive icon and grey text, then one is highlighted; any
   * index other than 0–2 selects the More tab, page 3. Passing false switches pages without a
   * scroll animation.
   */
  private void selectTab(int index) {
    viewBinding.homeImg.setImageResource(R.mipmap.home0);
    viewBinding.orderImg.setImageResource(R.mipmap.order0);
    viewBinding.mineImg.setImageResource(R.mipmap.mine0);
    viewBinding.moreImg.setImageResource(R.mipmap.more0);

    viewBinding.homeTv.setTextColor(getResources().getColor(R.color.color_9));
    viewBinding.orderTv.setTextColor(getResources().getColor(R.color.color_9));
    viewBinding.mineTv.setTextColor(getResources().getColor(R.color.color_9));
    viewBinding.moreTv.setTextColor(getResources().getColor(R.color.color_9));
    switch (index) {
      case 0:
        viewBinding.homeImg.setImageResource(R.mipmap.home1);
        viewBinding.homeTv.setTextColor(getResources().getColor(R.color.color_3));
        viewBinding.viewpager.setCurrentItem(0, false);
        break;
      case 1:
        viewBinding.orderImg.setImageResource(R.mipmap.order1);
        viewBinding.orderTv.setTextColor(getResources().getColor(R.color.color_3));
        viewBinding.viewpager.setCurrentItem(1, false);
        break;
      case 2:
        viewBinding.mineImg.setImageResource(R.mipmap.mine1);
        viewBinding.mineTv.setTextColor(getResources().getColor(R.color.color_3));
        viewBinding.viewpager.setCurrentItem(2, false);
        break;
      default:
        viewBinding.moreImg.setImageResource(R.mipmap.more1);
        viewBinding.moreTv.setTextColor(getResources().getColor(R.color.color_3));
        viewBinding.viewpager.setCurrentItem(3, false);
        break;
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.home_tab:
        selectTab(0);
        break;
      case R.id.order_tab:
        selectTab(1);
        break;
      case R.id.mine_tab:
        selectTab(2);
        break;
      case R.id.more_tab:
        selectTab(3);
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results from CaptureActivity are handled; the "result" text is parsed as a
    // URI and routed, and any exception is caught and printed so bad scan text does not crash the
    // screen.
    if (resultCode == Activity.RESULT_OK && requestCode == CaptureActivity.REQUEST_CODE) {
      String result = data.getStringExtra("result");
      LogUtils.logInfo(result);
      try {
        UriRouter.handleUri(context, Uri.parse(result));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * An inner class, so it can write the activity's fragment fields directly.
   */
  public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Creates each fragment lazily and caches it in its field, so one instance per position is
     * handed out.
     */
    @Override public Fragment getItem(int position) {
      BaseFragment fragment;
      switch (position) {
        case 0:
          if (homeFragment == null) {
            homeFragment = new HomeFragment();
          }
          fragment = homeFragment;
          break;
        case 1:
          if (orderFragment == null) {
            orderFragment = new OrderFragment();
          }
          fragment = orderFragment;
          break;
        case 2:
          if (mineFragment == null) {
            mineFragment = new MineFragment();
          }
          fragment = mineFragment;
          break;
        default:
          if (moreFragment == null) {
            moreFragment = new MoreFragment();
          }
          fragment = moreFragment;
          break;
      }
      return fragment;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      // The fragment manager may hand back a restored fragment without calling getItem, so the
      // fields are taken from whatever instance is returned here.
      Object item = super.instantiateItem(container, position);
      // The position mapping here must match getItem and selectTab's page indices.
      switch (position) {
        case 0:
          homeFragment = (HomeFragment) item;
          break;
        case 1:
          orderFragment = (OrderFragment) item;
          break;
        case 2:
          mineFragment = (MineFragment) item;
          break;
        default:
          moreFragment = (MoreFragment) item;
          break;
      }
      return item;
    }

    @Override public int getCount() {
      // Fixed at four pages, matching the four tab buttons and the offscreen limit.
      return 4;
    }
  }
}
