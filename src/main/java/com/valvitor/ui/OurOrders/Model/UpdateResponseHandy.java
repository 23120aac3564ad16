/*
 * Has no fields; only the call's success status is read.
 */
package com.valvitor.ui.OurOrders.Model;

public class UpdateResponseHandy {
}
