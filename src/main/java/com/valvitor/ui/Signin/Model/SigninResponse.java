/*
 * Wraps the SigninDetails object that arrives under the reply's data key.
 */
package com.valvitor.ui.Signin.Model;

public class SigninResponse {
    public SigninDetails data;

    public SigninDetails getData() {
        return data;
    }

    public void setData(SigninDetails data) {
        this.data = data;
    }
}
