/*
 * Holds a response body with two public fields, one UserDetailsHandy and a list of
 * HandyOrderResponse, each with a plain getter and setter.
 */
package com.valvitor.ui.handordertrack.model;

import java.util.ArrayList;

public class HandyManResponse{
	public UserDetailsHandy data;

	public UserDetailsHandy getData() {
		return data;
	}

	public void setData(UserDetailsHandy data) {
		this.data = data;
	}

	public ArrayList<HandyOrderResponse> data1;

	public ArrayList<HandyOrderResponse> getData1() {
		return data1;
	}

	public void setData1(ArrayList<HandyOrderResponse> data1) {
		this.data1 = data1;
	}

}
