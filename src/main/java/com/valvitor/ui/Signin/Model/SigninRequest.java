/*
 * Body of ApiInterface.getSignin, with the same keys the registration sends.
 */
package com.valvitor.ui.Signin.Model;

public class SigninRequest {
    /**
     * SigninActivity sends the phone trimmed but the password exactly as typed, spaces included;
     * it rejects only a password that is blank after trimming.
     */
    public String phone;
    public String password;
    /**
     * SigninActivity fills this from the FCM_TOKEN preference and sends an empty string when none
     * is stored.
     */
    public String device_token;
    public String device_type;
    /**
     * Taken from the PROVIDER_TYPE preference, the same key SigninActivity later uses to choose
     * which ids to save.
     */
    public String service_type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
