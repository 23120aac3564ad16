/*
 * Holds the online-status reply that MainActivity receives in driverExist: a status string, a
 * duplicate-login string and the is_approve number.
 */
package com.valvitor.ui;

public class GetOnlineStatus {

    private String status;
    private String duplicate_login;
    /**
     * A plain int, so it reads 0 until set, never null.
     */
    private int is_approve;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDuplicate_login() {
        return duplicate_login;
    }

    public void setDuplicate_login(String duplicate_login) {
        this.duplicate_login = duplicate_login;
    }

    public int getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(int is_approve) {
        this.is_approve = is_approve;
    }
}
