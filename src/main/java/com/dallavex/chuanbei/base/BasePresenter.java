/*
 * Base presenter that holds its view and an RxJava subscription group. setView stores the view
 * before calling onAttached, and onDetached unsubscribes everything in the group.
 */
package com.dallavex.chuanbei.base;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V> {
    protected V view;
    protected CompositeSubscription compositeSubscription=new CompositeSubscription();

    public void setView(V view) {
        this.view = view;
        onAttached();
    }

    public void onDetached(){
        compositeSubscription.unsubscribe();
    }

    public abstract void onAttached();
}
