/*
 * A food/mart order: the customer (users), the restaurant or shop and its position, the drop
 * address and position, the amounts and the ordered items. All of it travels in an Intent.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every nested type here implements Serializable. Elements of request_detail must be Serializable
 * too, because Java serialization throws NotSerializableException at the first object that is not.
 */
public class ProviderDetails implements Serializable {
    /**
     * This field and every field below are null unless set. Callers walking
     * result.users.user_profile or result.restaurant.provider_admin_profile need a null check at
     * each step.
     */
    public Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Amounts and coordinates stay exactly the Strings they were set to, because the class does no
     * parsing or arithmetic. Any total such as price plus tax plus delivery_fare is for the caller
     * to compute, and nothing here ties that total to bill_amount.
     */
    public static class Result implements Serializable {
        public String id;
        public String status;
        /**
         * Stored as text, so no date format is enforced here.
         */
        public String created_at;
        public String address;
        /**
         * These are separate from AdminProfile's lat and lng. Both pairs are strings, and
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on an
         * empty string.
         */
        public String lat;
        public String lng;
        public String price;
        public String bill_amount;
        public String tax;
        public String delivery_fare;
        public Users users;
        public Restaurant restaurant;
        /**
         * Declared as ArrayList, a concrete Serializable type, rather than as List. It stays null
         * until set, so check it before iterating.
         */
        public ArrayList<RequestDetailsFood> request_detail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBill_amount() {
            return bill_amount;
        }

        public void setBill_amount(String bill_amount) {
            this.bill_amount = bill_amount;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getDelivery_fare() {
            return delivery_fare;
        }

        public void setDelivery_fare(String delivery_fare) {
            this.delivery_fare = delivery_fare;
        }

        public Users getUsers() {
            return users;
        }

        public void setUsers(Users users) {
            this.users = users;
        }

        public Restaurant getRestaurant() {
            return restaurant;
        }

        public void setRestaurant(Restaurant restaurant) {
            this.restaurant = restaurant;
        }

        public ArrayList<RequestDetailsFood> getRequest_detail() {
            return request_detail;
        }

        public void setRequest_detail(ArrayList<RequestDetailsFood> request_detail) {
            this.request_detail = request_detail;
        }
    }

    /**
     * Customer: the phone sits at this level, while the id, name and picture name sit one level
     * down in user_profile.
     */
    public static class Users implements Serializable {
        public String phone;
        public UserProfile user_profile;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public UserProfile getUser_profile() {
            return user_profile;
        }

        public void setUser_profile(UserProfile user_profile) {
            this.user_profile = user_profile;
        }
    }

    /**
     * profile_pic holds only the stored string, and whoever displays it must turn it into an image
     * URL.
     */
    public static class UserProfile implements Serializable {
        public String id;
        public String name;
        public String profile_pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public void setProfile_pic(String profile_pic) {
            this.profile_pic = profile_pic;
        }
    }

    /**
     * Shop: the phone is here, and the address and coordinates are one level down in
     * provider_admin_profile. If that object is missing, the shop has no position.
     */
    public static class Restaurant implements Serializable {
        public String phone;
        public AdminProfile provider_admin_profile;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public AdminProfile getProvider_admin_profile() {
            return provider_admin_profile;
        }

        public void setProvider_admin_profile(AdminProfile provider_admin_profile) {
            this.provider_admin_profile = provider_admin_profile;
        }
    }

    /**
     * Position and address of the shop. lat and lng are strings like those of Result and need the
     * same parsing.
     */
    public static class AdminProfile implements Serializable {
        public String lat;
        public String lng;
        public String address;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
