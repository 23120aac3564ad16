/*
 * Answer of ApiInterface.getChatList: the stored messages of one request.
 */
package com.valvitor.ui.inbox.model;

import java.util.ArrayList;

public class ChatListResponse {
    /**
     * InboxImpl compares this case-insensitively with "true". Any other value means data is not
     * shown.
     */
    public String status;
    /**
     * Left null when absent, and handed to the view as-is.
     */
    public ArrayList<ChatList> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ChatList> getData() {
        return data;
    }

    public void setData(ArrayList<ChatList> data) {
        this.data = data;
    }
}
