/*
 * A bottom sheet showing payment types in a three-column grid, seeded with two built-in entries
 * and refilled from the server's pay-type options. loadPayTypes stores the mode and refreshes the
 * list without showing it. show opens at once when the list is non-empty; otherwise it fetches
 * first and opens only if the server returns at least one entry. Tapping a cell reaches the
 * adapter through PayTypeItemClickListener and hands the chosen bean to the registered listener,
 * and the tap does not dismiss the dialog.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.api.ApiRequests;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.PayTypeBean;
import com.dallavex.chuanbei.ui.view.BindingViewHolder;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayTypeDialog extends Dialog{

    private View contentView;
    private RecyclerView recyclerView;
    /**
     * Set by loadPayTypes and 0 by default. 0 keeps the built-in types ahead of the fetched ones;
     * any other value shows only the fetched types.
     */
    private int mode;
    private List<PayTypeBean> payTypes = new ArrayList<>();
    private OnPayTypeSelectedListener listener;
    /**
     * Built once in the constructor and re-added on each mode-0 fetch, so the same objects are
     * reused.
     */
    private PayTypeBean alipayType;
    private PayTypeBean weixinType;
    private PayTypeAdapter adapter;
    /**
     * Full display width in pixels; also the basis for each cell's height in bindViewHolder.
     */
    private int screenWidth;

    public interface OnPayTypeSelectedListener{
        void onPayTypeSelected(PayTypeBean payType);
    }


    public PayTypeDialog(Context context) {
        super(context, R.style.bottom_dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new PayTypeAdapter();
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        screenWidth = d.getWidth();
        p.width = d.getWidth();
        // Height is 65% of the width: on a 1080-pixel-wide display the window is 702 pixels tall,
        // about two rows of 360-pixel cells.
        p.height = (int) (d.getWidth() * 0.65);
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);

        alipayType = new PayTypeBean();
        alipayType.name = "支付宝";
        alipayType.value = "alipay";
        alipayType.icon = "http://static.example/pay/alipay.png";
        // The list starts with these two entries, so show opens directly until a fetch empties the
        // list.
        payTypes.add(alipayType);
        weixinType = new PayTypeBean();
        weixinType.name = "微信";
        weixinType.value = "weixin";
        weixinType.icon = "http://static.example/pay/weixin.png";
        payTypes.add(weixinType);
    }

    public void setOnPayTypeSelectedListener(OnPayTypeSelectedListener listener){
        this.listener = listener;
    }

    public void loadPayTypes(int mode) {
        this.mode = mode;
        fetchPayTypes(false);
    }

    @Override
    public void show() {
        if(payTypes.size() == 0){
            // Only reached when a fetch cleared the list without adding anything, which happens
            // when mode is not 0 and the server returned no entries. This fetch then opens the
            // dialog only if it gets results.
            fetchPayTypes(true);
        }else{
            super.show();
        }
    }

    private void fetchPayTypes(boolean isShow){
        ApiRequests.getPayTypeOptions(new HashMap<>()).subscribe(new HttpResultSubscriber<List<PayTypeBean>>() {
            @Override
            public void onSuccess(List<PayTypeBean> beans) {
                // Replaces the whole list rather than merging, so repeated fetches do not
                // duplicate entries.
                payTypes.clear();
                if(mode == 0){
                    // mode 0 lists the built-in payment types before the fetched ones
                    payTypes.add(alipayType);
                    payTypes.add(weixinType);
                }

                payTypes.addAll(beans);
                adapter.notifyDataSetChanged();
                // Only the fetched count decides showing: in mode 0 with an empty response the
                // built-ins are listed but a pending show is skipped.
                if(beans.size() > 0){
                    if(isShow){
                        PayTypeDialog.this.show();
                    }
                }
            }

            @Override
            public void _onError(String message) {
                // Failures only show a toast; the list and the dialog's visibility stay as they
                // were.
                ToastUtil.showToast(message);
            }
        });
    }

    class PayTypeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((BindingViewHolder) holder, position);
        }

        public BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pay_type, parent, false));
        }

        public void bindViewHolder(BindingViewHolder holder, int position) {
            holder.binding.setVariable(12, payTypes.get(position));
            holder.binding.executePendingBindings();
            // Each cell is a third of the display width tall, the same fraction the three columns
            // give each cell's width.
            holder.itemView.getLayoutParams().height = screenWidth / 3;
            // A new click handler is set on every bind, so a recycled view always reports its
            // current position.
            holder.itemView.setOnClickListener(PayTypeItemClickListener.create(this, position));
        }

        @Override
        public int getItemCount() {
            return payTypes.size();
        }

        /**
         * Passes the bean at the clicked index; with no listener registered the tap does nothing.
         */
        void onItemClicked(int position, View view) {
            if(listener != null){
                listener.onPayTypeSelected(payTypes.get(position));
            }
        }
    }
}
