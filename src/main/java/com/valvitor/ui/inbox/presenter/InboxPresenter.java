/*
 * Contract for loading one request's chat by provider type.
 */
package com.valvitor.ui.inbox.presenter;

import com.valvitor.base.Presenter;

public interface InboxPresenter extends Presenter<InboxView> {
    void getChatList(String requestId, String providerType);
}
