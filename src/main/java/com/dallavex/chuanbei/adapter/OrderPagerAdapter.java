/*
 * Pages order lists by payment status, one OrderListFragment per tab, all sharing the start and
 * end times passed to the constructor.
 */
package com.dallavex.chuanbei.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallavex.chuanbei.ui.analysis.OrderListFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles and statuses are parallel arrays; index i gives tab i its label and the status its
     * fragment loads, so both must keep five entries matching the fragments array.
     */
    private String[] titles = new String[] {"全部", "已付款", "部分退款", "已退款", "未支付"};
    private String[] statuses = new String[] {"all", "already", "part", "refund", "wait"};
    /**
     * Fragments are created on first request and then reused for that tab.
     */
    public  OrderListFragment[] fragments = new OrderListFragment[5];

    private long startTime;
    private long endTime;

    public OrderPagerAdapter(FragmentManager fm,long startTime,long endTime) {
        super(fm);
        this.startTime = startTime;
        this.endTime = endTime;

    }

    @Override
    public Fragment getItem(int position) {
        if(fragments[position] == null){
            // Each fragment gets the time range fixed at construction; changing it needs a new
            // adapter.
            fragments[position] = OrderListFragment.newInstance(statuses[position],startTime,endTime);
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
