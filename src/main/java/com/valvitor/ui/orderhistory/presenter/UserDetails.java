/*
 * Holds a status, a message, an admin name, a creation time and a bill amount, all as plain
 * strings with getters and setters. Nothing is parsed or checked: created_at and bill_amount keep
 * whatever text was set. Formatting a date or adding amounts is therefore left to the caller,
 * which must convert the text first.
 */
package com.valvitor.ui.orderhistory.presenter;

public class UserDetails {
    public String status;
    public String message;
    public String admin_name;
    public String created_at;
    public String bill_amount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }
}
