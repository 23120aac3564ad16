/*
 * View side of the inbox: it receives the loaded message list to display.
 */
package com.valvitor.ui.inbox.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.inbox.model.ChatList;

import java.util.ArrayList;

public interface InboxView extends BaseView {
    void showHistoryChat(ArrayList<ChatList> chatList);
}
