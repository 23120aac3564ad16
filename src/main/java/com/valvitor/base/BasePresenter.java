/*
 * Keeps the attached view so subclasses can reach it through getView.
 */
package com.valvitor.base;

public class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
