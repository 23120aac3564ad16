/*
 * Callbacks a presenter uses to deliver a fetched HandyManResponse or a failure message.
 */
package com.valvitor.ui.handordertrack.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.handordertrack.model.HandyManResponse;

public interface HandyManOrderTrackingView extends BaseView {

    void sucessStatus(HandyManResponse body);

    void failure(String message);
}
