/*
 * Adds to the base presenter one request that loads history details by an id string.
 */
package com.valvitor.ui.history.presenter;

import com.valvitor.base.Presenter;

public interface HistoryPresenter extends Presenter<HistoryView> {

    void getDetails(String s);
}
