/*
 * Holds one chat message: sender and receiver ids, the text, the provider, user and request it
 * belongs to, and a type. InboxAdapter compares from_id with the provider's own id to pick the
 * bubble side, and the other fields pass through unchanged. All seven fields are Strings and are
 * null until set.
 */
package com.valvitor.ui.inbox.model;

public class ChatList {
    public String from_id;
    public String message;
    public String provider_id;
    public String user_id;
    public String request_id;
    public String type;
    public String to_id;

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }
}
