/*
 * Holds one job's summary for display: the admin's name and phone, the provider's name, the price,
 * the working type and hours, and a profile picture name. All seven fields are public Strings with
 * matching accessors, and any of them can be null until set. price and working_hour stay as text,
 * so any arithmetic on them needs parsing first.
 */
package com.valvitor.ui.handordertrack.model;

public class HandyOrderResponse {
    public String admin_name;
    public String provider_name;
    public String admin_phone;
    public String price;
    public String working_type;
    public String working_hour;
    /**
     * A bare string; no image URL is built from it here.
     */
    public String profile_pic;

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public void setAdmin_phone(String admin_phone) {
        this.admin_phone = admin_phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWorking_type() {
        return working_type;
    }

    public void setWorking_type(String working_type) {
        this.working_type = working_type;
    }

    public String getWorking_hour() {
        return working_hour;
    }

    public void setWorking_hour(String working_hour) {
        this.working_hour = working_hour;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }
}
