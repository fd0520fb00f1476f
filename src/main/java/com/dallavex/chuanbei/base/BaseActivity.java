/*
 * Creates and attaches a presenter for activities that implement BaseView, then detaches it when
 * the activity is destroyed. The presenter class is read from the first type argument of the
 * subclass's direct generic superclass, so a concrete screen declared as extending
 * BaseActivity<SomePresenter, SomeBinding> gets a SomePresenter. initPresenter runs from
 * DataBindingActivity.onCreate before the toolbar and initView, so initView can already use the
 * presenter.
 */
package com.dallavex.chuanbei.base;

import android.databinding.ViewDataBinding;

import com.api.Instantiator;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends DataBindingActivity<B> {

    public P presenter;

    @Override
    protected void initPresenter() {
        // Without BaseView or a parameterized direct superclass, presenter stays null, which is
        // why onDestroy checks it.
        if (this instanceof BaseView && getClass().getGenericSuperclass() instanceof ParameterizedType) {
            if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments().length > 0) {
                try {
                    presenter = (P) Instantiator.createInstance((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                } catch (IllegalAccessException | InstantiationException e) {
                    throw new RuntimeException(e);
                }
                // setView stores this activity in the presenter and then calls its onAttached.
                presenter.setView(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetached();
        }
    }

}
