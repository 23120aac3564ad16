/*
 * Plain holder for an order-tracking reply: the UserDetails in data and the OrderedItems list in
 * data1, passed whole to OrderHistoryView.sucess.
 */
package com.valvitor.ui.orderhistory.presenter;

import com.valvitor.ui.orderhistory.adapter.OrderedItems;

import java.util.ArrayList;

public class OrderTrackingResponse{
    public UserDetails data;
    public ArrayList<OrderedItems> data1;

    public UserDetails getData() {
        return data;
    }

    public void setData(UserDetails data) {
        this.data = data;
    }

    public ArrayList<OrderedItems> getData1() {
        return data1;
    }

    public void setData1(ArrayList<OrderedItems> data1) {
        this.data1 = data1;
    }


}
