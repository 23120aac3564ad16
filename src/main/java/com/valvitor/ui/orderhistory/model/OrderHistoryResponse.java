/*
 * Plain holder for an order-history reply: one OrderHistoryModel in data and a list of
 * OrderHistoryList entries in data1, reachable by field or accessor.
 */
package com.valvitor.ui.orderhistory.model;

import java.util.ArrayList;

public class OrderHistoryResponse {
    public OrderHistoryModel data;
    public ArrayList<OrderHistoryList> data1;

    public OrderHistoryModel getData() {
        return data;
    }

    public void setData(OrderHistoryModel data) {
        this.data = data;
    }

    public ArrayList<OrderHistoryList> getData1() {
        return data1;
    }

    public void setData1(ArrayList<OrderHistoryList> data1) {
        this.data1 = data1;
    }


}
