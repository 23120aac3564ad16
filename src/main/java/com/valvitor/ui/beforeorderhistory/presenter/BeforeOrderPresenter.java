/*
 * Contract for a presenter that loads details for a given provider type string.
 */
package com.valvitor.ui.beforeorderhistory.presenter;

import com.valvitor.base.Presenter;

public interface BeforeOrderPresenter extends Presenter<BeforeOrderView> {
    void getDetails(String type);

}
