/*
 * Holds the parsed earnings reply: a success flag, total and today's earnings and today's trip
 * count, all as strings, plus a list of per-day entries. getToday_trip reads the today_trips
 * field.
 */
package com.valvitor.ui.Earnings;

import java.util.ArrayList;

public class EarningsResponse {
    private String success;

    public String getToday_earnings() {
        return today_earnings;
    }

    private String today_earnings;

    public String getToday_trip() {
        return today_trips;
    }

    private String today_trips;

    public String getSuccess() {
        return success;
    }

    public String getTotal_earnings() {
        return total_earnings;
    }

    private String total_earnings;

    private ArrayList<Earnings> earnings;

    public ArrayList<Earnings> getEarnings() {
        return this.earnings;
    }

    /**
     * One day's entry; total may be null, which the activity shows as a zero bar.
     */
    public  class Earnings {
        private String total;
        private String day;

        public String getTotal() {
            return this.total;
        }

        public String getDay() {
            return this.day;
        }}
}
