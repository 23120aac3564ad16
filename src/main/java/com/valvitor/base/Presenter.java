/*
 * Presenter contract: a view of BaseView type is attached to it.
 */
package com.valvitor.base;

public interface Presenter<V extends BaseView> {

    void attachView(V view);
}
