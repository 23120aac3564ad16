/*
 * Fare reply whose data object carries the request id, the amounts, the distance and both
 * addresses, all as strings. The wrapper and FareDetails are both Serializable, which lets the
 * whole reply be put in an Intent or Bundle. FareDetails must stay Serializable, because writing
 * the outer object fails with NotSerializableException if any field's type is not.
 */
package com.valvitor.ui.StartRide.model;

import java.io.Serializable;

public class ProviderGetFareResponse implements Serializable {
    public FareDetails data;

    public FareDetails getData() {
        return data;
    }

    public void setData(FareDetails data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built and serialized without an outer
     * ProviderGetFareResponse instance.
     */
    public static class FareDetails implements Serializable {
        public String request_id;
        /**
         * Amounts are strings, so any totals or formatting need parsing by the reader; this class
         * does no arithmetic on them.
         */
        public String bill_amount;
        public String distance_km;
        public String pickup_address;
        public String dest_address;
        public String price;
        public String tax;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getBill_amount() {
            return bill_amount;
        }

        public void setBill_amount(String bill_amount) {
            this.bill_amount = bill_amount;
        }

        public String getDistance_km() {
            return distance_km;
        }

        public void setDistance_km(String distance_km) {
            this.distance_km = distance_km;
        }

        public String getPickup_address() {
            return pickup_address;
        }

        public void setPickup_address(String pickup_address) {
            this.pickup_address = pickup_address;
        }

        public String getDest_address() {
            return dest_address;
        }

        public void setDest_address(String dest_address) {
            this.dest_address = dest_address;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }
    }
}
