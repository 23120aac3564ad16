/*
 * Contract for views driven by presenters: show and hide a progress indicator.
 */
package com.valvitor.base;

public interface BaseView {

    void showProgress();

    void hideProgress();
}
