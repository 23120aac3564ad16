/*
 * Adds to the base presenter one request that loads the history of a provider type.
 */
package com.valvitor.ui.history.presenter;

import com.valvitor.base.Presenter;

public interface HistoryPresenter extends Presenter<HistoryView> {

    void getDetails(String type);
}
