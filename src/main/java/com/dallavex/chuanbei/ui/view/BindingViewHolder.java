/*
 * Wraps a data-binding object in a RecyclerView view holder, using the binding's root view as the
 * item view and keeping the binding available to adapters.
 */
package com.dallavex.chuanbei.ui.view;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

@SuppressWarnings("WeakerAccess")
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;


    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
