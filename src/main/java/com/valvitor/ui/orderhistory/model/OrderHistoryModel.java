/*
 * An empty class with no fields or methods, holding nothing.
 */
package com.valvitor.ui.orderhistory.model;

public class OrderHistoryModel {
}
