package com.valvitor.ui.Signin.Model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/* The signed-in provider: the "data" object of the signin/register answers, kept as one row per provider. */
@Entity
public class SigninDetails {

    @Id
    private Long id;
    @Index(unique = true)
    private String provider_id;
    private String status;
    private String message;
    private String currency;
    private String order_prefix;
    private int service_id;
    private int category_id;
    private int vehicle_id;

    @Generated(hash = 1406361562)
    public SigninDetails(Long id, String provider_id, String status, String message,
            String currency, String order_prefix, int service_id, int category_id,
            int vehicle_id) {
        this.id = id;
        this.provider_id = provider_id;
        this.status = status;
        this.message = message;
        this.currency = currency;
        this.order_prefix = order_prefix;
        this.service_id = service_id;
        this.category_id = category_id;
        this.vehicle_id = vehicle_id;
    }

    @Generated(hash = 1725467346)
    public SigninDetails() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvider_id() {
        return this.provider_id;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrder_prefix() {
        return this.order_prefix;
    }

    public void setOrder_prefix(String order_prefix) {
        this.order_prefix = order_prefix;
    }

    public int getService_id() {
        return this.service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getVehicle_id() {
        return this.vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
